// Stand-in for Unity Ads (an ad network is not rebuilt): initialize with a non-empty game id marks
// it initialized, posted to the main looper; every non-empty placement is then ready, and show
// plays it by writing it to the log.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class UnityAds {
	private static boolean initialized;

	public static void initialize(Context context, String gameId, boolean testMode) {
		new Handler(Looper.getMainLooper()).post(() -> initialized = !TextUtils.isEmpty(gameId));
	}

	public static boolean isInitialized() {
		return initialized;
	}

	/**
	 * No loaded ad needed here, unlike Unity Ads.
	 */
	public static boolean isReady(String placementId) {
		return initialized && !TextUtils.isEmpty(placementId);
	}

	/**
	 * Only logs; Unity Ads shows an ad.
	 */
	public static void show(Activity activity, String placementId) {
		Log.i("UnityAds", "show " + placementId);
	}
}
