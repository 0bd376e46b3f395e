// Stand-in for Google Mobile Ads (an ad network is not rebuilt), like the network in test mode:
// a load for a non-empty unit id fills, an empty one fails; show plays a loaded video through to
// its reward and closes it. Each callback is posted to the main looper; lifecycle calls and loads
// are written to the log, and a destroyed object makes no more callbacks.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private boolean                 loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest adRequest) {
		Log.d("GoogleMobileAds", "rewarded loadAd " + adUnitId + " " + adRequest);
		handler.post(() -> {
			if (listener == null) {
				return;
			}
			if (TextUtils.isEmpty(adUnitId)) {
				listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			} else {
				loaded = true;
				listener.onRewardedVideoAdLoaded();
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
			if (listener == null) {
				return;
			}
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewardedVideoCompleted();
			listener.onRewarded(new RewardItem());
			listener.onRewardedVideoAdClosed();
		});
	}

	/**
	 * Pause and resume only log in this stub, while the SDK pauses and resumes the ad.
	 */
	public void pause(Context context) {
		Log.d("GoogleMobileAds", "rewarded pause");
	}

	public void resume(Context context) {
		Log.d("GoogleMobileAds", "rewarded resume");
	}

	public void destroy(Context context) {
		Log.d("GoogleMobileAds", "rewarded destroy");
		listener = null;
		loaded = false;
	}
}
