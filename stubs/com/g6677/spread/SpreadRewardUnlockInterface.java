package com.g6677.spread;

import com.g6677.spread.data.GSpreadRewardDownloadDO;

// Stand-in for what the promotion service calls back when a promoted download unlocks a reward.
public interface SpreadRewardUnlockInterface
{
	void rewardUnlockSuccess(String productName, String localWallID);

	void didReceiveRewardResponse(GSpreadRewardDownloadDO reward);
}
