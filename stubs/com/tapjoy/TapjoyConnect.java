package com.tapjoy;

import android.content.Context;
import android.util.Log;

// Stand-in for Tapjoy's SDK. The user's point balance, kept on Tapjoy's server, starts here from the
// system property tapjoy.points (default 0) when the app connects.
public class TapjoyConnect
{
	private static TapjoyConnect instance;

	private int points = Integer.getInteger("tapjoy.points", 0);

	public static void requestTapjoyConnect(Context context, String appId, String secretKey)
	{
		instance = new TapjoyConnect();
		Log.d("Tapjoy", "connected: " + appId + ", balance " + instance.points);
	}

	public static TapjoyConnect getTapjoyConnectInstance() { return instance; }

	public void setUserID(String userId) { Log.d("Tapjoy", "setUserID: " + userId); }

	/**
	 * Answers at once on the calling thread; Tapjoy asks its server and answers later.
	 */
	public void getTapPoints(TapjoyNotifier notifier) { notifier.getUpdatePoints("coins", points); }

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier)
	{
		if (amount > points)
		{
			notifier.getSpendPointsResponseFailed("balance " + points + " is short of " + amount);
			return;
		}
		points -= amount;
		Log.d("Tapjoy", "spent " + amount + ", balance " + points);
		notifier.getSpendPointsResponse("coins", points);
	}
}
