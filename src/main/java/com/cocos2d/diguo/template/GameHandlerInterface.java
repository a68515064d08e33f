/*
 * The activity implements these: setADLayoutUp and showAD move and hide the banner, and
 * loadHandlerPostMethod runs its work later on the main looper.
 */
package com.cocos2d.diguo.template;

// What the game calls on the activity, through PubShareService.getInstance().getGameHandler().
public interface GameHandlerInterface
{
	void setADLayoutUp(boolean up);

	void loadHandlerPostMethod(Runnable r);

	void purchaseItemWithPuchaseID(String puchaseID);

	void showAD(boolean isShow);
}
