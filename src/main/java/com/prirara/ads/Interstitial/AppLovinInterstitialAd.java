package com.prirara.ads.Interstitial;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

/**
 * Wraps one AppLovin zone. The last received ad is kept in loadedAd and shown through a dialog
 * on this instance's activity.
 */
public class AppLovinInterstitialAd implements InterstitialAd {
	private Activity                  activity;
	private String                    zoneId;
	private AppLovinAdLoadListener    adLoadListener;
	private AppLovinAdDisplayListener adDisplayListener;
	private AppLovinAd                loadedAd;
	private int                       ecpm = 0;

	/**
	 * Each instance has its own dialog, created with its own activity.
	 */
	private AppLovinInterstitialAdDialog interstitialDialog;

	public AppLovinInterstitialAd(Activity activity, String zoneId) {
		// The listeners are built before activity and zoneId are assigned. They only read those
		// fields when called back, which happens after init.
		adLoadListener = new AppLovinAdLoadListener() {
			@Override
			public void adReceived(AppLovinAd appLovinAd) {
				loadedAd = appLovinAd;
				Logger.d("AppLovinInterstitialAd", "appLovin InterstitialAd adReceived id=" + AppLovinInterstitialAd.this.zoneId);
				AdvertisingBox.setAdsLoadFinish();
				AppsFlyerAgent.getInstance().eventAdFill(1, 1, "appLovin", AppLovinInterstitialAd.this.zoneId, "SUCCEEDED");
			}

			@Override
			public void failedToReceiveAd(int errorCode) {
				Logger.d("AppLovinInterstitialAd", "appLovin failedToReceiveAd id=" + AppLovinInterstitialAd.this.zoneId + " err:" + errorCode);
				AppsFlyerAgent.getInstance().eventAdFill(0, 1, "appLovin", AppLovinInterstitialAd.this.zoneId, "error:" + errorCode);
			}
		};
		adDisplayListener = new AppLovinAdDisplayListener() {

			@Override
			public void adDisplayed(AppLovinAd appLovinAd) {
				Logger.d("AppLovinInterstitialAd", "appLovin adDisplayed id= " + AppLovinInterstitialAd.this.zoneId);
				AppsFlyerAgent.getInstance().eventAdShow(1, "appLovin", AppLovinInterstitialAd.this.zoneId);
			}

			@Override
			public void adHidden(AppLovinAd appLovinAd) {
				Logger.d("AppLovinInterstitialAd", "appLovin adHidden id=" + AppLovinInterstitialAd.this.zoneId);
				// Drops the ad just shown and asks for the next one.
				loadedAd = null;
				AppLovinSdk.getInstance(AppLovinInterstitialAd.this.activity.getApplicationContext()).getAdService().loadNextAdForZoneId(AppLovinInterstitialAd.this.zoneId, adLoadListener);
			}
		};
		this.activity = activity;
		this.zoneId = zoneId;
		init();
	}

	@Override
	public void show() {
		// The listener is set on every show, before the dialog renders the ad.
		interstitialDialog.setAdDisplayListener(adDisplayListener);
		interstitialDialog.showAndRender(loadedAd);
		AppsFlyerAgent.getInstance().eventAdRequest(1, "applovin", zoneId);
	}

	@Override
	public boolean isAdReady() {
		// True once the dialog exists and an ad has been received that has not been shown and hidden.
		return interstitialDialog != null && loadedAd != null;
	}

	@Override
	public void init() {
		// Only the first init of this instance creates the dialog.
		if (interstitialDialog == null) {
			interstitialDialog = com.applovin.adview.AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
		}
		AppLovinSdk.getInstance(activity.getApplicationContext()).getAdService().loadNextAdForZoneId(zoneId, adLoadListener);
	}

	@Override
	public void setEcpm(int ecpm) {
		this.ecpm = ecpm;
	}
}
