/*
 * Wraps one Facebook Audience Network rewarded video placement and keeps it loaded without help
 * from the caller. init creates a Handler on the main looper and the SDK object, then loads. After
 * a close, the listener schedules a reload 2 seconds later; after an error, it schedules one 15 or
 * 60 seconds later depending on the error code. Reward, close and error write AdvertisingBox
 * states 1, 3 and 4, next to AppsFlyerAgent events with type 2. onDestroy releases the SDK object
 * and sets the field to null, and every pending reload checks that field before loading.
 */
package com.prirara.ads.Reward;

import android.app.Activity;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class FbRewardAd implements RewardAd {
	private RewardedVideoAd rewardedVideoAd;
	private Handler         handler;
	private Activity        activity;
	private String          placementId;
	private int             ecpm;
	/**
	 * Written on each error and read by reloadAfterError right after; true selects the 60 second
	 * wait.
	 */
	private boolean         useLongRetryDelay;
	private RewardedVideoAdListener rewardListener = new RewardedVideoAdListener() {
		@Override
		public void onRewardedVideoCompleted() {
			Logger.d("FbRewardAd", "Rewarded video completed!");
			AdvertisingBox.getInstance().setAdsState(1);
			AppsFlyerAgent.getInstance().eventAdReward(placementId);
		}

		@Override
		public void onLoggingImpression(Ad ad) {
			Logger.d("FbRewardAd", "Rewarded video ad impression logged!");
			AppsFlyerAgent.getInstance().eventAdShow(2, "facebook", placementId);
		}

		@Override
		public void onRewardedVideoClosed() {
			Logger.d("FbRewardAd", "Rewarded video ad closed!");
			AdvertisingBox.getInstance().setAdsState(3);
			reloadAfterClose();
		}

		@Override
		public void onError(Ad ad, AdError error) {
			Logger.d("FbRewardAd", "onError id=" + placementId + "  err:" + error.getErrorMessage());
			AdvertisingBox.getInstance().setAdsState(4);
			AppsFlyerAgent.getInstance().eventAdFill(0, 2, "facebook", placementId, error.getErrorMessage());
			// wait longer before retrying after no-fill or too-frequent-load errors
			if (error.getErrorCode() == AdError.NO_FILL_ERROR_CODE || error.getErrorCode() == AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE) {
				// For example, a no-fill error sets true and leads to a 60000 ms wait, while any
				// other code sets false and leads to 15000 ms.
				useLongRetryDelay = true;
			} else {
				useLongRetryDelay = false;
			}
			reloadAfterError();
		}

		@Override
		public void onAdLoaded(Ad ad) {
			Logger.d("FbRewardAd", "Rewarded video ad is loaded and ready to be displayed!");
			AppsFlyerAgent.getInstance().eventAdFill(1, 2, "facebook", placementId, "SUCCEEDED");
		}

		@Override
		public void onAdClicked(Ad ad) {
			Logger.d("FbRewardAd", "Rewarded video ad clicked!");
			AppsFlyerAgent.getInstance().eventAdClick(2, "facebook", placementId);
		}
	};

	public FbRewardAd(Activity activity, String placementId) {
		this.activity = activity;
		if (AdvertisingBox.getDebugMode()) { // request Facebook test ads in debug mode
			this.placementId = "VID_HD_16_9_15S_LINK#" + placementId;
		} else {
			this.placementId = placementId;
		}
		// init runs last because it reads the final placementId and the activity.
		init();
	}

	@Override
	public void show() {
		rewardedVideoAd.show();
		Logger.d("FbRewardAd", "show: id=" + placementId);
		AppsFlyerAgent.getInstance().eventAdRequest(2, "facebook", placementId);
	}

	/**
	 * Three outcomes. If nothing is loaded, it returns false. If the ad is loaded but invalidated,
	 * it starts a new load and returns false. If the ad is loaded and valid, it returns true.
	 */
	@Override
	public boolean isAdReady() {
		if (rewardedVideoAd.isAdLoaded()) {
			if (rewardedVideoAd.isAdInvalidated()) {
				rewardedVideoAd.loadAd();
				Logger.d("FbRewardAd", "isAdReady: loadAd >>> id=" + placementId);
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
		Logger.d("FbRewardAd", "init: placementId:" + placementId);
		// The Handler is tied to the activity's main looper, so delayed tasks already run on the
		// UI thread, and the inner runOnUiThread then runs its body at once.
		handler = new Handler(activity.getMainLooper());
		rewardedVideoAd = new RewardedVideoAd(activity, placementId);
		rewardedVideoAd.setAdListener(rewardListener);
		rewardedVideoAd.loadAd();
	}

	@Override
	public void setEcpm(int ecpm) {
		this.ecpm = ecpm;
	}

	/**
	 * Posts a reload 2000 ms after a close; if onDestroy runs during the wait, the null field
	 * makes the task do nothing.
	 */
	private void reloadAfterClose() {
		handler.postDelayed(new Runnable() {
			public void run() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (rewardedVideoAd != null) {
							rewardedVideoAd.loadAd();
						}
					}
				});
			}
		}, 2000);
	}

	private void reloadAfterError() {
		// The flag set by the last onError picks the wait: 60000 ms when it is true, 15000 ms
		// otherwise.
		long delay = useLongRetryDelay ? 60000 : 15000;
		handler.postDelayed(new Runnable() {
			public void run() {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (rewardedVideoAd != null) {
							rewardedVideoAd.loadAd();
						}
					}
				});
			}
		}, delay);
	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {
		// Setting the field to null lets pending reload tasks see that the ad was destroyed and
		// skip loading.
		if (rewardedVideoAd != null) {
			rewardedVideoAd.destroy();
			rewardedVideoAd = null;
		}
	}


}
