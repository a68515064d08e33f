/*
 * The activity stores itself once with setGameHandler on the single instance built at class load;
 * getGameHandler gives null before that, and a later call replaces it.
 */
package com.cocos2d.diguo.template;

// Joins the game to the activity: the game reaches the activity through the game handler, and the
// native methods, implemented by the game library, pass what the activity learnt to the game.
public class PubShareService
{
	private static final PubShareService instance = new PubShareService();

	private GameHandlerInterface gameHandler;

	public static PubShareService getInstance()
	{
		return instance;
	}

	public void setGameHandler(GameHandlerInterface handler)
	{
		gameHandler = handler;
	}

	public GameHandlerInterface getGameHandler()
	{
		return gameHandler;
	}

	/**
	 * These have no Java body, so each one needs the game library loaded first.
	 */
	public native void changeTotalMoney(int money);

	public native void productPurchaseSucceeded(String productName);

	public native void didReceiveRewardResponse(boolean success, String iconUrl, String appName, String appAddress, String appID, String appLocalUrl);

	public native void didFailToReceiveRewardResponse();
}
