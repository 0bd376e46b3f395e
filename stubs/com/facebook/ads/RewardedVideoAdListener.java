// Stand-in for Facebook Audience Network (an ad network is not rebuilt): the rewarded video's callbacks.
package com.facebook.ads;

public interface RewardedVideoAdListener {
	void onRewardedVideoCompleted();

	void onLoggingImpression(Ad ad);

	void onRewardedVideoClosed();

	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);
}
