/*
 * Marks a product unlocked; commit writes synchronously and blocks the caller, and the flag is
 * only ever set to true.
 */
package com.cocos2d.diguo.template;

import android.content.Context;
import android.preference.PreferenceManager;

public class SHUtil
{
	// Saves the product's unlock flag in the app's SharedPreferences, so it outlives the process.
	public static void setIAPUnlock(String productName, Context context)
	{
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(productName, true).commit();
	}
}
