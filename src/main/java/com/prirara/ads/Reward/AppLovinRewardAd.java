/*
 * Wraps one AppLovin incentivized interstitial zone. The constructor builds three listeners and
 * then calls init, which creates the SDK object and preloads. The display listener preloads again
 * whenever an ad is hidden. The playback listener decides the reward: a fully watched video sets
 * AdvertisingBox state 1 and reports a reward, and any other ending sets state 3. show sets state
 * 5, so a typical view moves from 5 to either 1 or 3. The lifecycle hooks do nothing for this
 * network.
 */
package com.prirara.ads.Reward;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class AppLovinRewardAd implements RewardAd {
	private AppLovinIncentivizedInterstitial incentivizedAd;
	private Activity                         activity;
	private String                           zoneId;
	private int                              ecpm = 0;
	private AppLovinAdLoadListener           adLoadListener;
	private AppLovinAdDisplayListener        adDisplayListener;
	private AppLovinAdVideoPlaybackListener  videoPlaybackListener;

	public AppLovinRewardAd(Activity activity, String zoneId) {
		// The listeners are assigned before init runs because init passes adLoadListener to
		// preload, and show uses the other two.
		this.adLoadListener = new AppLovinAdLoadListener() {
			@Override
			public void adReceived(AppLovinAd appLovinAd) {
				Logger.d("AppLovinRewardAd", "appLovin Rewarded adReceived!");
				AppsFlyerAgent.getInstance().eventAdFill(1, 2, "appLovin", AppLovinRewardAd.this.zoneId, "SUCCEEDED");
			}

			@Override
			public void failedToReceiveAd(int errorCode) {
				Logger.d("AppLovinRewardAd", "appLovin Rewarded failedToReceiveAd error:" + errorCode);
				// A failed preload sets state 2 and starts no retry here; the next preload comes
				// from init or from a hidden ad.
				AdvertisingBox.getInstance().setAdsState(2);
				AppsFlyerAgent.getInstance().eventAdFill(0, 2, "appLovin", AppLovinRewardAd.this.zoneId, "error:" + errorCode);
			}
		};
		this.adDisplayListener = new AppLovinAdDisplayListener() {
			@Override
			public void adDisplayed(AppLovinAd appLovinAd) {

			}

			@Override
			public void adHidden(AppLovinAd appLovinAd) {
				// Reuses the same load listener, so the result of a reload is reported like the
				// first load.
				incentivizedAd.preload(adLoadListener);
			}
		};
		this.videoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
			@Override
			public void videoPlaybackBegan(AppLovinAd appLovinAd) {
				Logger.d("AppLovinRewardAd", "videoPlaybackBegan " + appLovinAd.getZoneId());
				AppsFlyerAgent.getInstance().eventAdShow(2, "applovin", zoneId);
			}

			@Override
			public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
				Logger.d("AppLovinRewardAd", "videoPlaybackEnded " + appLovinAd.getZoneId() + " wasFullyViewed:" + fullyWatched);
				if (fullyWatched) {
					AdvertisingBox.getInstance().setAdsState(1);
					AppsFlyerAgent.getInstance().eventAdReward(zoneId);
				} else {
					AdvertisingBox.getInstance().setAdsState(3);
				}
			}
		};
		this.activity = activity;
		this.zoneId = zoneId;
		this.init();
	}


	@Override
	public void show() {
		// The null goes in the reward listener slot; rewards are handled by the playback listener
		// instead.
		incentivizedAd.show(activity, null, videoPlaybackListener, adDisplayListener);
		AdvertisingBox.getInstance().setAdsState(5);
		Logger.d("AppLovinRewardAd", "reward show: applovin");
		AppsFlyerAgent.getInstance().eventAdRequest(2, "applovin", zoneId);
	}

	@Override
	public boolean isAdReady() {
		return incentivizedAd.isAdReadyToDisplay();
	}

	@Override
	public void init() {
		// Each call creates a new incentivized object for the zone and preloads it, replacing the
		// one held before.
		incentivizedAd = AppLovinIncentivizedInterstitial.create(zoneId, AppLovinSdk.getInstance(activity));
		incentivizedAd.preload(adLoadListener);
	}

	@Override
	public void setEcpm(int ecpm) {
		this.ecpm = ecpm;
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}
}
