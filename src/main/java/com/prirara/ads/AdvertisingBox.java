/*
 * A process-wide hub that the wrappers and the app share. Debug mode and the load-finished flag
 * are static, so every caller sees one value. The state listener sits on the singleton, so
 * wrappers reach it through getInstance.
 */
package com.prirara.ads;

/**
 * The app's side of the wrappers: it switches debug mode, registers for ads states and reads
 * whether an ad has finished loading.
 * States: 1 rewarded, 2 rewarded load failed, 3 closed without reward or partial view,
 * 4 Facebook error, 5 rewarded ad shown.
 */
public class AdvertisingBox {
	public interface AdsStateListener {
		void onAdsState(int state);
	}

	private static final AdvertisingBox instance = new AdvertisingBox();
	private static boolean debugMode;
	/**
	 * Only ever set to true in this class. Nothing here clears it once a load has finished.
	 */
	private static boolean adsLoadFinish;
	private AdsStateListener adsStateListener;

	public static AdvertisingBox getInstance() {
		return instance;
	}

	public static boolean getDebugMode() {
		return debugMode;
	}

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void setAdsLoadFinish() {
		adsLoadFinish = true;
	}

	public static boolean isAdsLoadFinish() {
		return adsLoadFinish;
	}

	public void setAdsStateListener(AdsStateListener listener) {
		this.adsStateListener = listener;
	}

	/**
	 * Hands each state to the app's listener as it comes, so 1 then 3 both arrive.
	 */
	public void setAdsState(int state) {
		// A state sent before any listener is registered is dropped, not queued.
		if (adsStateListener != null) {
			adsStateListener.onAdsState(state);
		}
	}
}
