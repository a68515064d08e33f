/*
 * Calling removeAD before the game library is loaded throws UnsatisfiedLinkError.
 */
package com.cocos2d.diguo.template;

// Calls into the game, implemented by the game library.
public class DDJni
{
	public static native void removeAD();
}
