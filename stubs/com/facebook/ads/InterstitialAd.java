// Stand-in for Facebook Audience Network (an ad network is not rebuilt): show displays a loaded
// interstitial, logs its impression and dismisses it.
package com.facebook.ads;

import android.content.Context;

/**
 * Has no destroy in this stub, unlike the SDK's interstitial.
 */
public class InterstitialAd extends Ad {
	public InterstitialAd(Context context, String placementId) {
		super(placementId);
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void show() {
		InterstitialAdListener listener = (InterstitialAdListener) this.listener;
		showLoaded(() -> {
			listener.onInterstitialDisplayed(this);
			listener.onLoggingImpression(this);
			listener.onInterstitialDismissed(this);
		});
	}
}
