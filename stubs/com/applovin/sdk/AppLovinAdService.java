// Stand-in for the AppLovin SDK (an ad network is not rebuilt), like the network in test mode: a load for
// a non-empty zone receives an ad for that zone, an empty zone fails with no fill. Each callback
// is posted to the main looper.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AppLovinAdService {
	public static final int NO_FILL = 204;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
		handler.post(() -> {
			if (TextUtils.isEmpty(zoneId)) {
				listener.failedToReceiveAd(NO_FILL);
			} else {
				listener.adReceived(new AppLovinAd(zoneId));
			}
		});
	}
}
