/*
 * Holds four fixed strings, each returned by its getter.
 */
package com.g6677.spread.data;

// Stand-in for the promotion service's promoted app.
public class GSpreadNormalDO
{
	private final String appName, appAddress, appID, appLocalUrl;

	public GSpreadNormalDO(String appName, String appAddress, String appID, String appLocalUrl)
	{
		this.appName = appName;
		this.appAddress = appAddress;
		this.appID = appID;
		this.appLocalUrl = appLocalUrl;
	}

	public String getAppName() { return appName; }

	public String getAppAddress() { return appAddress; }

	public String getAppID() { return appID; }

	public String getAppLocalUrl() { return appLocalUrl; }
}
