package com.g6677.spread.util;

import android.content.Context;
import android.provider.Settings;

// Stand-in for the promotion service's device helper.
public class SpreadUtil
{
	public static String getDeviceID(Context context)
	{
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
