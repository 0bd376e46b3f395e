/*
 * Wraps the AdMob rewarded video for one ad unit. init gets the SDK's rewarded video object for
 * the activity, attaches the listener and loads, and the listener loads again after each close.
 * Next to its AppsFlyerAgent events (type 2, network "admob"), the code writes numeric states to
 * AdvertisingBox: 5 on show, 1 on reward, 3 on close and 2 on a failed load. The pause, resume and
 * destroy hooks forward to the SDK object.
 */
package com.prirara.ads.Reward;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class AmRewardAd implements RewardAd {
	private RewardedVideoAd rewardedVideoAd;
	private Activity        activity;
	private String          adUnitId;
	private int             ecpm;
	private RewardedVideoAdListener rewardedListener = new RewardedVideoAdListener () {
		@Override
		public void onRewardedVideoAdLoaded() {
			Logger.d("AmRewardAd", "onRewardedVideoAdLoaded");
			AppsFlyerAgent.getInstance().eventAdFill(1, 2, "admob", adUnitId, "SUCCEEDED:");
		}

		@Override
		public void onRewardedVideoAdOpened() {
			Logger.d("AmRewardAd", "onRewardedVideoAdOpened");
			AppsFlyerAgent.getInstance().eventAdShow(2, "admob", adUnitId);
		}

		@Override
		public void onRewardedVideoStarted() {
			Logger.d("AmRewardAd", "onRewardedVideoStarted");
		}

		@Override
		public void onRewardedVideoAdClosed() {
			Logger.d("AmRewardAd", "onRewardedVideoAdClosed");
			// The reload starts before state 3 is written, and both happen on every close,
			// rewarded or not.
			loadAd();
			AdvertisingBox.getInstance().setAdsState(3);
		}

		@Override
		public void onRewarded(RewardItem rewardItem) {
			Logger.d("AmRewardAd", "onRewarded");
			AdvertisingBox.getInstance().setAdsState(1);
			AppsFlyerAgent.getInstance().eventAdReward(adUnitId);
		}

		@Override
		public void onRewardedVideoAdLeftApplication() {
			Logger.d("AmRewardAd", "onRewardedVideoAdLeftApplication");
			AppsFlyerAgent.getInstance().eventAdClick(2, "admob", adUnitId);
		}

		@Override
		public void onRewardedVideoAdFailedToLoad(int err) {
			Logger.d("AmRewardAd", "onRewardedVideoAdFailedToLoad" + " error:" + err);
			// A failed load sets state 2 but starts no retry; the next load comes from init or
			// from a later close.
			AdvertisingBox.getInstance().setAdsState(2);
			AppsFlyerAgent.getInstance().eventAdFill(0, 2, "admob", adUnitId, "error:" + err);
		}

		@Override
		public void onRewardedVideoCompleted() {
			Logger.d("AmRewardAd", "onRewardedVideoCompleted");
		}
	};


	public AmRewardAd(Activity activity, String adUnitId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
		this.init();
	}

	@Override
	public void show() {
		rewardedVideoAd.show();
		AdvertisingBox.getInstance().setAdsState(5);
		Logger.d("AmRewardAd", "reward show: admob");
		AppsFlyerAgent.getInstance().eventAdRequest(2, "admob", adUnitId);
	}

	/**
	 * Unlike the interstitial wrappers, a false result here starts no new load.
	 */
	@Override
	public boolean isAdReady() {
		return rewardedVideoAd.isLoaded();
	}

	@Override
	public void init() {
		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
		rewardedVideoAd.setRewardedVideoAdListener(rewardedListener);
		loadAd();
	}

	/**
	 * The unit id is passed with each load call instead of being set once on the SDK object.
	 */
	private void loadAd() {
		AdRequest adRequest;
		if (AdvertisingBox.getDebugMode()) { // register the test device in debug mode
			adRequest = new AdRequest.Builder().addTestDevice("CCDCEB887CBA81376171E3C3F0FDA1E7").build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		rewardedVideoAd.loadAd(adUnitId, adRequest);
	}

	@Override
	public void setEcpm(int ecpm) {
		this.ecpm = ecpm;
	}

	/**
	 * Forwards the activity passed in, which can differ from the one kept from construction.
	 */
	@Override
	public void onPause(Activity activity) {
		if (rewardedVideoAd != null) {
			rewardedVideoAd.pause(activity);
		}
	}

	@Override
	public void onResume(Activity activity) {
		if (rewardedVideoAd != null) {
			rewardedVideoAd.resume(activity);
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		if (rewardedVideoAd != null) {
			rewardedVideoAd.destroy(activity);
		}
	}
}
