// Stand-in for Facebook Audience Network (an ad network is not rebuilt): show plays a loaded
// video through (impression, completed) and closes it.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends Ad {
	private RewardedVideoAdListener listener;

	public RewardedVideoAd(Context context, String placementId) {
		super(placementId);
	}

	public void setAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	@Override
	void onAdLoaded() {
		listener.onAdLoaded(this);
	}

	@Override
	void onError(AdError error) {
		listener.onError(this, error);
	}

	public void show() {
		showLoaded(() -> {
			listener.onLoggingImpression(this);
			listener.onRewardedVideoCompleted();
			listener.onRewardedVideoClosed();
		});
	}

	public void destroy() {
		destroyed = true;
		loaded = false;
	}
}
