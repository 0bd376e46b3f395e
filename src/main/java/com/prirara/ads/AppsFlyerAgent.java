/*
 * Turns ad lifecycle calls into AppsFlyer in-app events. Each event carries a value map with the
 * ad type, network name and ad id. Fill events add the result and message, and reward events carry
 * only the id. init must run before any event, since every event is logged with the stored
 * Context.
 */
package com.prirara.ads;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends each ad event as one AppsFlyer in-app event. Types: 1 interstitial, 2 rewarded.
 */
public class AppsFlyerAgent {
	private static final AppsFlyerAgent instance = new AppsFlyerAgent();
	private Context context;

	public static AppsFlyerAgent getInstance() {
		return instance;
	}

	public void init(Context context) {
		// Keeps the application Context rather than the caller's, so an Activity passed in is not
		// held after it is destroyed.
		this.context = context.getApplicationContext();
	}

	public void eventAdRequest(int type, String network, String id) {
		logEvent("ad_request", type, network, id);
	}

	public void eventAdFill(int result, int type, String network, String id, String message) {
		Map<String, Object> values = logValues(type, network, id);
		values.put("ad_result", result);
		values.put("ad_message", message);
		AppsFlyerLib.getInstance().logEvent(context, "ad_fill", values);
	}

	public void eventAdShow(int type, String network, String id) {
		logEvent("ad_show", type, network, id);
	}

	public void eventAdClick(int type, String network, String id) {
		logEvent("ad_click", type, network, id);
	}

	public void eventAdReward(String id) {
		Map<String, Object> values = new HashMap<>();
		values.put("ad_id", id);
		AppsFlyerLib.getInstance().logEvent(context, "ad_reward", values);
	}

	private void logEvent(String name, int type, String network, String id) {
		AppsFlyerLib.getInstance().logEvent(context, name, logValues(type, network, id));
	}

	/**
	 * Builds a fresh mutable map on each call, so eventAdFill can add its two keys without
	 * touching any other event.
	 */
	private Map<String, Object> logValues(int type, String network, String id) {
		Map<String, Object> values = new HashMap<>();
		values.put("ad_type", type);
		values.put("ad_network", network);
		values.put("ad_id", id);
		return values;
	}
}
