// Stand-in for Google Mobile Ads (an ad network is not rebuilt): the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

/**
 * Empty in this stub. The SDK's RewardItem has getType and getAmount.
 */
public class RewardItem {
}
