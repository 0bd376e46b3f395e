// Stand-in for the AppLovin SDK (an ad network is not rebuilt): showAndRender displays the ad and hides
// it again, posted to the main looper.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AppLovinAdDisplayListener displayListener;

	public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
		this.displayListener = displayListener;
	}

	public void showAndRender(AppLovinAd ad) {
		AppLovinAdDisplayListener listener = displayListener;
		handler.post(() -> {
			listener.adDisplayed(ad);
			listener.adHidden(ad);
		});
	}
}
