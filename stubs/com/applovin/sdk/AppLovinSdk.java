// Stand-in for the AppLovin SDK (an ad network is not rebuilt): one SDK instance and its ad service.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
	private static final AppLovinSdk instance = new AppLovinSdk();
	private final AppLovinAdService adService = new AppLovinAdService();

	public static AppLovinSdk getInstance(Context context) {
		return instance;
	}

	public AppLovinAdService getAdService() {
		return adService;
	}
}
