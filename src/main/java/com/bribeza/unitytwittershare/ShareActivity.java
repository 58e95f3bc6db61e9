/*
 * Turns the text and link into a web tweet-intent URL and opens it with a VIEW intent, pinned to
 * the first installed handler whose package starts with "com.twitter" when there is one.
 */
package com.bribeza.unitytwittershare;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ShareActivity
{
	public static void shareOnTwitter(Context c, String link, String text)
	{
		String tweetUrl = "https://twitter.com/intent/tweet?text=%s&url=%s";

		try
		{
			// Percent-encoding keeps spaces or ampersands in either value from breaking the query.
			// If encoding throws, the template keeps its literal %s placeholders.
			tweetUrl = String.format(tweetUrl,
        					URLEncoder.encode(text, "utf-8"),
        					URLEncoder.encode(link, "utf-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		Uri uri = Uri.parse(tweetUrl);

		Intent shareActionIntent = new Intent(Intent.ACTION_VIEW, uri);
		// Needed when c is not an Activity, such as an application context.
		shareActionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

	    // Send the intent directly to the Twitter app, if installed
	    final List<ResolveInfo> matches = c.getPackageManager().queryIntentActivities(shareActionIntent, 0);

	    for (ResolveInfo info : matches)
	    {
	        // With no match the intent stays unpinned, and the system picks any handler, such as a
	        // browser.
	        if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter"))
	        {
	        	shareActionIntent.setPackage(info.activityInfo.packageName);
	        	Log.i("_tweet", info.activityInfo.packageName);
	            break;
	        }
	    }

		c.startActivity(shareActionIntent);
	}
}
