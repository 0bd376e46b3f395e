/*
 * Forwards show and readiness checks for one placement to the static UnityAds API; loading is left
 * to that SDK, so init has nothing to do.
 */
package com.prirara.ads.Interstitial;

import android.app.Activity;

import com.prirara.ads.AppsFlyerAgent;
import com.unity3d.ads.UnityAds;

public class UnityInterstitialAd implements InterstitialAd {
	private Activity activity;
	private String   placementId;
	private int      ecpm = 0;

	public UnityInterstitialAd(Activity activity, String placementId) {
		this.activity = activity;
		this.placementId = placementId;
	}

	@Override
	public void show() {
		UnityAds.show(activity, placementId);
		AppsFlyerAgent.getInstance().eventAdRequest(1, "unity", placementId);
	}

	@Override
	public boolean isAdReady() {
		// Returns false while the SDK is not initialized, whatever the placement.
		if (!UnityAds.isInitialized()) {
			return false;
		}
		return UnityAds.isReady(placementId);
	}

	@Override
	public void init() {

	}

	@Override
	public void setEcpm(int ecpm) {
		this.ecpm = ecpm;
	}
}
