// Stand-in for the AppsFlyer SDK, whose server can't be had here: each in-app event is written to
// the Android log under the tag "AppsFlyer", with its values in key order.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class AppsFlyerLib {
	private static final AppsFlyerLib instance = new AppsFlyerLib();

	public static AppsFlyerLib getInstance() {
		return instance;
	}

	public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
		Log.i("AppsFlyer", eventName + " " + new TreeMap<>(eventValues));
	}
}
