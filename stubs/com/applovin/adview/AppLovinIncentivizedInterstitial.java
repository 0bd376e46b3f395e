// Stand-in for the AppLovin SDK (an ad network is not rebuilt): a rewarded video for one zone. A
// preloaded ad is ready until shown; show plays it fully watched, posted to the main looper.
package com.applovin.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
	private final Handler     handler = new Handler(Looper.getMainLooper());
	private final String      zoneId;
	private final AppLovinSdk sdk;
	private AppLovinAd        preloadedAd;

	private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) {
		this.zoneId = zoneId;
		this.sdk = sdk;
	}

	public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
		return new AppLovinIncentivizedInterstitial(zoneId, sdk);
	}

	public void preload(AppLovinAdLoadListener listener) {
		sdk.getAdService().loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
			@Override
			public void adReceived(AppLovinAd ad) {
				preloadedAd = ad;
				listener.adReceived(ad);
			}

			@Override
			public void failedToReceiveAd(int errorCode) {
				listener.failedToReceiveAd(errorCode);
			}
		});
	}

	public boolean isAdReadyToDisplay() {
		return preloadedAd != null;
	}

	/**
	 * This stub ignores the activity and the reward listener, and every view ends fully watched at
	 * 100 percent. The SDK plays the ad in that activity and reports reward validation to the
	 * reward listener.
	 */
	public void show(Activity activity, AppLovinAdRewardListener rewardListener, AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener) {
		AppLovinAd ad = preloadedAd;
		if (ad == null) {
			return;
		}
		preloadedAd = null;
		handler.post(() -> {
			displayListener.adDisplayed(ad);
			playbackListener.videoPlaybackBegan(ad);
			playbackListener.videoPlaybackEnded(ad, 100, true);
			displayListener.adHidden(ad);
		});
	}
}
