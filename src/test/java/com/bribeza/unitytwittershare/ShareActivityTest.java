/*
 * Checks that shareOnTwitter opens a twitter.com tweet link with encoded text and url, pinned to
 * the Twitter app only once it handles https links.
 */
package com.bribeza.unitytwittershare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest
{
	@Test
	public void pinsTweetToTwitterApp() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme("https");
		// Each pass registers one more https handler and then shares, so the first share sees only
		// the browser and the second sees both.
		for (String pkg : new String[] {"org.browser", "com.twitter.android"})
		{
			ComponentName name = new ComponentName(pkg, "Main");
			shadowOf(app.getPackageManager()).addActivityIfNotPresent(name);
			shadowOf(app.getPackageManager()).addIntentFilterForActivity(name, filter);
			ShareActivity.shareOnTwitter(app, "https://x.io/?b=1", "Hi & #1");
		}
		// The most recent start comes back first, so this is the second share.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals("com.twitter.android", started.getPackage());
		// Spaces become +, & becomes %26 and # becomes %23.
		assertEquals("https://twitter.com/intent/tweet?text=Hi+%26+%231&url=https%3A%2F%2Fx.io%2F%3Fb%3D1",
				started.getDataString());
		// With only the browser present, the first share was left unpinned.
		assertNull(shadowOf(app).getNextStartedActivity().getPackage());
	}
}
