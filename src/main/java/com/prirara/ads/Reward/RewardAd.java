/*
 * Shares the interstitial contract and adds pause, resume and destroy hooks that take the
 * Activity.
 */
package com.prirara.ads.Reward;

import android.app.Activity;

/**
 * A rewarded wrapper for one ad network. The app forwards its Activity's lifecycle to it.
 */
public interface RewardAd {
	void show();

	boolean isAdReady();

	void init();

	void setEcpm(int ecpm);

	void onPause(Activity activity);

	void onResume(Activity activity);

	void onDestroy(Activity activity);
}
