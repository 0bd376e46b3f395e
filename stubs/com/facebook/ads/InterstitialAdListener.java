// Stand-in for Facebook Audience Network (an ad network is not rebuilt): the interstitial's callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
