/*
 * Wraps one Facebook Audience Network interstitial placement. The constructor fixes the placement
 * id, prefixed in debug mode, and then calls init. init creates the SDK object with the stored
 * context, attaches the listener and starts the first load. From then on the listener drives
 * reloading: a dismissed ad loads again. An error sets AdvertisingBox state 4 and reports a failed
 * fill. isAdReady turns away ads that the SDK marks invalidated and starts a replacement load for
 * them.
 */
package com.prirara.ads.Interstitial;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class FbInterstitialAd implements InterstitialAd {
	private com.facebook.ads.InterstitialAd interstitialAd;
	private Context                context;
	private int                    ecpm;
	private String                 placementId;
	private InterstitialAdListener interstitialListener = new InterstitialAdListener() {
		@Override
		public void onInterstitialDisplayed(Ad ad) {
			Logger.d("FbInterstitialAd", "onInterstitialDisplayed id=" + placementId);
			AppsFlyerAgent.getInstance().eventAdShow(1, "facebook", placementId);
		}

		@Override
		public void onInterstitialDismissed(Ad ad) {
			Logger.d("FbInterstitialAd", "onInterstitialDismissed id=" + placementId);
			// Reloads the ad that was just dismissed so that the next show has content.
			ad.loadAd();
		}

		@Override
		public void onError(Ad ad, AdError adError) {
			Logger.d("FbInterstitialAd", "onError id=" + placementId + "  err:" + adError.getErrorMessage());
			// No reload starts on error, and isAdReady only reloads an ad that is loaded, so after
			// an error the next load comes from another call to init.
			AdvertisingBox.getInstance().setAdsState(4);
			AppsFlyerAgent.getInstance().eventAdFill(0, 1, "facebook", placementId, "error:" + adError.getErrorMessage());
		}

		@Override
		public void onAdLoaded(Ad ad) {
			Logger.d("FbInterstitialAd", "fb InterstitialAd onAdLoaded id=" + placementId);
			AdvertisingBox.setAdsLoadFinish();
			AppsFlyerAgent.getInstance().eventAdFill(1, 1, "facebook", placementId, "SUCCEEDED");
		}

		@Override
		public void onAdClicked(Ad ad) {
			Logger.d("FbInterstitialAd", "onAdClicked id=" + placementId);
			AppsFlyerAgent.getInstance().eventAdClick(1, "facebook", placementId);
		}

		@Override
		public void onLoggingImpression(Ad ad) {

		}
	};

	@Override
	public void show() {
		interstitialAd.show();
		Logger.d("FbInterstitialAd", "show: id=" + placementId);
		AppsFlyerAgent.getInstance().eventAdRequest(1, "facebook", placementId);
	}

	/**
	 * Three outcomes. If nothing is loaded, it returns false and does nothing else. If the ad is
	 * loaded but invalidated, it starts a new load and returns false. If the ad is loaded and
	 * valid, it returns true.
	 */
	@Override
	public boolean isAdReady() {
		if (interstitialAd.isAdLoaded()) {
			if (interstitialAd.isAdInvalidated()) {
				interstitialAd.loadAd();
				Logger.d("FbInterstitialAd", "isAdReady: loadAd >>> id=" + placementId);
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public void init() {
		Logger.d("FbInterstitialAd", "init: placementId:" + placementId);
		interstitialAd = new com.facebook.ads.InterstitialAd(context, placementId);
		interstitialAd.setAdListener(interstitialListener);
		interstitialAd.loadAd();
	}

	@Override
	public void setEcpm(int ecpm) {
		this.ecpm = ecpm;
	}

	/**
	 * init runs last because it reads placementId, which must already hold its final value.
	 */
	public FbInterstitialAd(Context context, String placementId) {
		this.context = context;
		if (AdvertisingBox.getDebugMode()) { // request Facebook test ads in debug mode
			// The prefixed string becomes the placement id for every later load, event and log
			// line.
			this.placementId = "VID_HD_16_9_46S_APP_INSTALL#" + placementId;
		} else {
			this.placementId = placementId;
		}
		init();
	}
}
