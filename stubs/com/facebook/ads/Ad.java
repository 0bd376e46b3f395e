// Stand-in for Facebook Audience Network (an ad network is not rebuilt), like the network in test
// mode: a load for a non-empty placement id fills, an empty one fails with no fill, and a loaded
// ad is invalidated an hour after it loaded. Each callback is posted to the main looper, and a
// destroyed ad makes no more callbacks.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

public abstract class Ad {
	private static final long VALID_MILLIS = 60 * 60 * 1000;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String  placementId;
	private long          loadedAt;
	protected boolean     loaded;
	protected boolean     destroyed;
	protected AdListener  listener;

	Ad(String placementId) {
		this.placementId = placementId;
	}

	public void loadAd() {
		post(() -> {
			if (TextUtils.isEmpty(placementId)) {
				listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
			} else {
				loaded = true;
				loadedAt = SystemClock.elapsedRealtime();
				listener.onAdLoaded(this);
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public boolean isAdInvalidated() {
		return SystemClock.elapsedRealtime() - loadedAt >= VALID_MILLIS;
	}

	void showLoaded(Runnable callbacks) {
		if (loaded) {
			loaded = false;
			post(callbacks);
		}
	}

	void post(Runnable callback) {
		handler.post(() -> {
			if (!destroyed) {
				callback.run();
			}
		});
	}
}
