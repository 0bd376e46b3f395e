/*
 * Implemented once per network, so callers can treat every interstitial wrapper alike.
 */
package com.prirara.ads.Interstitial;

/**
 * An interstitial wrapper for one ad network: the app polls isAdReady and calls show.
 */
public interface InterstitialAd {
	void show();

	boolean isAdReady();

	void init();

	void setEcpm(int ecpm);
}
