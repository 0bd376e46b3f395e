/*
 * Wraps one AdMob interstitial unit. The constructor stores the activity and unit id and calls
 * init, which builds the SDK object, attaches the listener and starts the first load. After that
 * the listener keeps an ad queued by loading again whenever one is closed. The load, fail, open
 * and leave-app callbacks each send an AppsFlyerAgent event with type 1 and network "admob", and a
 * successful load also calls AdvertisingBox.setAdsLoadFinish. isAdReady starts a new load whenever
 * it finds no ad.
 */
package com.prirara.ads.Interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class AmInterstitialAd implements InterstitialAd {
	private Activity        activity;
	private String          adUnitId;
	private com.google.android.gms.ads.InterstitialAd admobInterstitial;
	private int             ecpm   = 0;
	/**
	 * Created as a field initializer, before the constructor body runs, so init can attach it; the
	 * callbacks read adUnitId only when they fire, after the constructor has set it.
	 */
	private AdListener adListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			Logger.d("AmInterstitialAd", "abmob InterstitialAd onAdLoaded id=" + adUnitId);
			AdvertisingBox.setAdsLoadFinish();
			AppsFlyerAgent.getInstance().eventAdFill(1, 1, "admob", adUnitId, "SUCCEEDED");
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			Logger.d("AmInterstitialAd", "onAdFailedToLoad id=" + adUnitId);
			AppsFlyerAgent.getInstance().eventAdFill(0, 1, "admob", adUnitId, "error:" + errorCode);
		}

		@Override
		public void onAdOpened() {
			Logger.d("AmInterstitialAd", "onAdOpened id=" + adUnitId);
			AppsFlyerAgent.getInstance().eventAdShow(1, "admob", adUnitId);
		}

		@Override
		public void onAdClosed() {
			Logger.d("AmInterstitialAd", "onAdClosed id=" + adUnitId);
			// Loading again on close means each display is followed by a fresh request without the
			// caller calling init.
			loadAd();
		}

		@Override
		public void onAdLeftApplication() {
			Logger.d("AmInterstitialAd", "onAdLeftApplication id=" + adUnitId);
			AppsFlyerAgent.getInstance().eventAdClick(1, "admob", adUnitId);
		}
	};

	public AmInterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
		this.init();
	}

	/**
	 * Does not check isLoaded itself, so readiness must come from isAdReady first.
	 */
	@Override
	public void show() {
		admobInterstitial.show();
		Logger.d("AmInterstitialAd", "AMInterstitial show: id=" + adUnitId);
		AppsFlyerAgent.getInstance().eventAdRequest(1, "admob", adUnitId);
	}

	/**
	 * A false result has a side effect: it starts a new load, so polling this method also
	 * re-requests the ad.
	 */
	@Override
	public boolean isAdReady() {
		if (admobInterstitial.isLoaded()) {
			return true;
		} else {
			loadAd();
			Logger.d("AmInterstitialAd", "AMInterstitial show: loadAd >>> id=" + adUnitId);
			return false;
		}
	}

	@Override
	public void init() {
		admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
		admobInterstitial.setAdUnitId(adUnitId);
		admobInterstitial.setAdListener(adListener);
		loadAd();
	}

	/**
	 * Builds a new request on every call, so a change in debug mode takes effect on the next load.
	 */
	private void loadAd() {
		AdRequest adRequest;
		if (AdvertisingBox.getDebugMode()) { // register the test device in debug mode
			adRequest = new AdRequest.Builder().addTestDevice("CCDCEB887CBA81376171E3C3F0FDA1E7").build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		admobInterstitial.loadAd(adRequest);
	}

	@Override
	public void setEcpm(int ecpm) {
		this.ecpm = ecpm;
	}
}
