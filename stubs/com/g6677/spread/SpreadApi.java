package com.g6677.spread;

import android.app.Activity;
import android.util.Log;

// Stand-in for the promotion service: its server isn't here, so there is no promotion to show and
// no download to report; each call logs.
public class SpreadApi
{
	private static final SpreadApi instance = new SpreadApi();
	private static Activity activity;

	public static SpreadApi getInstance() { return instance; }

	public static void startSpread(Activity spreadActivity)
	{
		activity = spreadActivity;
		Log.d("Spread", "startSpread: " + activity.getPackageName());
	}

	public static void showUpdateAlert() { Log.d("Spread", "showUpdateAlert: none for " + activity.getPackageName()); }

	public static void showNormalAlert() { Log.d("Spread", "showNormalAlert: none for " + activity.getPackageName()); }

	public static void showNormalAlertAgain(Activity spreadActivity) { Log.d("Spread", "showNormalAlertAgain: none for " + spreadActivity.getPackageName()); }

	public void sendRewardDownloadSuccessRequest() { Log.d("Spread", "sendRewardDownloadSuccessRequest: none"); }
}
