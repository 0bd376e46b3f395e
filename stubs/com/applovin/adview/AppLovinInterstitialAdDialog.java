// Stand-in for the AppLovin SDK (an ad network is not rebuilt): showAndRender displays the ad and hides
// it again, posted to the main looper. Like any dialog, it shows nothing once its activity is destroyed.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAdDialog {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Context context;
	private AppLovinAdDisplayListener displayListener;

	AppLovinInterstitialAdDialog(Context context) {
		this.context = context;
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
		this.displayListener = displayListener;
	}

	public void showAndRender(AppLovinAd ad) {
		if (context instanceof Activity && ((Activity) context).isDestroyed()) {
			return;
		}
		AppLovinAdDisplayListener listener = displayListener;
		handler.post(() -> {
			listener.adDisplayed(ad);
			listener.adHidden(ad);
		});
	}
}
