package com.g6677.spread.util;

// Stand-in for the promotion service's texts: the text for a key, or the key itself.
public class LanguageUtil
{
	public static String getStringByKey(String key)
	{
		return "ok".equals(key) ? "OK" : key;
	}
}
