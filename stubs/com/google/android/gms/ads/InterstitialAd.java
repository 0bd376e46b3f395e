// Stand-in for Google Mobile Ads (an ad network is not rebuilt), like the network in test mode:
// a load for a non-empty unit id fills, an empty one fails; show opens and closes a loaded ad.
// Each callback is posted to the main looper; each load is written to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String     adUnitId;
	private AdListener adListener = new AdListener() {
	};
	private boolean    loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		Log.d("GoogleMobileAds", "interstitial loadAd " + adUnitId + " " + adRequest);
		handler.post(() -> {
			if (TextUtils.isEmpty(adUnitId)) {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			} else {
				loaded = true;
				adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		handler.post(() -> {
			adListener.onAdOpened();
			adListener.onAdClosed();
		});
	}
}
