// Stand-in for Facebook Audience Network (an ad network is not rebuilt): show plays a loaded
// video through (impression, completed) and closes it.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends Ad {
	public RewardedVideoAd(Context context, String placementId) {
		super(placementId);
	}

	public void setAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void show() {
		RewardedVideoAdListener listener = (RewardedVideoAdListener) this.listener;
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
