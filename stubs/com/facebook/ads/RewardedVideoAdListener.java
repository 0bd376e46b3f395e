// Stand-in for Facebook Audience Network (an ad network is not rebuilt): the rewarded video's callbacks.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
	void onRewardedVideoCompleted();

	void onRewardedVideoClosed();
}
