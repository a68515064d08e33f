package com.flurry.android;

import android.content.Context;
import android.util.Log;

// Stand-in for Flurry's analytics: no server here, so each call logs.
public class FlurryAgent
{
	public static void setCatalogIntentName(String intentName) { Log.d("Flurry", "setCatalogIntentName: " + intentName); }

	public static void enableAppCircle() { Log.d("Flurry", "enableAppCircle"); }

	public static void onStartSession(Context context, String apiKey) { Log.d("Flurry", "onStartSession: " + apiKey); }

	public static void onEndSession(Context context) { Log.d("Flurry", "onEndSession"); }
}
