package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

// Stand-in for the Chartboost SDK: no ad server here, so each call logs and no interstitial shows.
public class Chartboost
{
	private static final Chartboost instance = new Chartboost();

	public static Chartboost sharedChartboost() { return instance; }

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) { Log.d("Chartboost", "onCreate: app " + appId); }

	public void startSession() { Log.d("Chartboost", "startSession"); }

	public void cacheInterstitial() { Log.d("Chartboost", "cacheInterstitial"); }

	public void onStart(Activity activity) { Log.d("Chartboost", "onStart"); }

	public void onStop(Activity activity) { Log.d("Chartboost", "onStop"); }

	/**
	 * Always false here; Chartboost returns true when the press closed its ad.
	 */
	public boolean onBackPressed() { return false; }
}
