// Stand-in for Google Mobile Ads (an ad network is not rebuilt): one shared rewarded-video object.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
	private static final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd();

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return rewardedVideoAd;
	}
}
