/*
 * Drives each network's interstitial wrapper through load, show, close and reload on the main
 * looper. Each test asserts readiness, the shared load-finished flag, the states the app receives
 * and the exact AppsFlyer event lines in order. The keys in those event lines appear sorted. In
 * every expected sequence, ad_request is logged when show is called, just before ad_show.
 */
package com.prirara.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.prirara.ads.Interstitial.AmInterstitialAd;
import com.prirara.ads.Interstitial.AppLovinInterstitialAd;
import com.prirara.ads.Interstitial.FbInterstitialAd;
import com.prirara.ads.Interstitial.UnityInterstitialAd;
import com.prirara.ads.Reward.FbRewardAd;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class InterstitialAdTest extends AppTest {
	@Test
	public void admobInterstitialShowsReloadsAfterCloseAndReportsEvents() throws Exception {
		// The load is posted, so nothing finishes until the looper runs. The first successful fill
		// also sets the shared load-finished flag.
		AmInterstitialAd ad = new AmInterstitialAd(activity, "am-1");
		assertFalse(AdvertisingBox.isAdsLoadFinish());
		idle();
		assertTrue(AdvertisingBox.isAdsLoadFinish());
		assertTrue(ad.isAdReady());
		// Show opens and closes the ad on the looper, and the wrapper reloads after close. That
		// makes the ad ready again and produces the second fill event.
		ad.show();
		idle();
		assertTrue(ad.isAdReady());
		// No network path makes this callback, so the test plays it through the wrapper's own
		// listener to get the click event.
		this.<AdListener>listener(ad, "adListener").onAdLeftApplication();
		assertEquals(List.of(
				"ad_fill {ad_id=am-1, ad_message=SUCCEEDED, ad_network=admob, ad_result=1, ad_type=1}",
				"ad_request {ad_id=am-1, ad_network=admob, ad_type=1}",
				"ad_show {ad_id=am-1, ad_network=admob, ad_type=1}",
				"ad_fill {ad_id=am-1, ad_message=SUCCEEDED, ad_network=admob, ad_result=1, ad_type=1}",
				"ad_click {ad_id=am-1, ad_network=admob, ad_type=1}"), events());
	}

	@Test
	public void admobInterstitialWithNothingLoadedStartsADebugLoad() {
		AdvertisingBox.setDebugMode(true);
		AmInterstitialAd ad = new AmInterstitialAd(activity, "");
		idle();
		// isAdReady with nothing loaded starts a new load, hence the second load line. The looper
		// is not idled again, so that load's failure never runs and only one fill event is logged.
		// Debug mode adds the test device to both requests.
		assertFalse(ad.isAdReady());
		assertEquals(List.of(
				"interstitial loadAd  AdRequest testDevices=[CC29C56C881AEABF93E4EA502F5AA7B9]",
				"interstitial loadAd  AdRequest testDevices=[CC29C56C881AEABF93E4EA502F5AA7B9]"), log("GoogleMobileAds"));
		assertEquals(List.of("ad_fill {ad_id=, ad_message=error:1, ad_network=admob, ad_result=0, ad_type=1}"), events());
	}

	@Test
	public void facebookInterstitialShowsAndReloadsOnDismiss() {
		FbInterstitialAd ad = new FbInterstitialAd(activity, "fb-1");
		assertFalse(ad.isAdReady());
		idle();
		assertTrue(ad.isAdReady());
		ad.show();
		// show clears the loaded flag at once, before its posted callbacks run. The next idle runs
		// the dismiss, and with it the reload that fills.
		assertFalse(ad.isAdReady());
		idle();
		assertTrue(ad.isAdReady());
		assertEquals(List.of(
				"ad_fill {ad_id=fb-1, ad_message=SUCCEEDED, ad_network=facebook, ad_result=1, ad_type=1}",
				"ad_request {ad_id=fb-1, ad_network=facebook, ad_type=1}",
				"ad_show {ad_id=fb-1, ad_network=facebook, ad_type=1}",
				"ad_fill {ad_id=fb-1, ad_message=SUCCEEDED, ad_network=facebook, ad_result=1, ad_type=1}"), events());
	}

	@Test
	public void facebookInterstitialInvalidatedReloadsAndErrorSetsState4() {
		FbInterstitialAd ad = new FbInterstitialAd(activity, "fb-1");
		idle();
		// After an hour the loaded ad counts as invalidated. isAdReady then returns false and
		// starts a load that fills on the next idle. That gives two fill events and no request
		// event.
		idleFor(60 * 60 * 1000);
		assertFalse(ad.isAdReady());
		idle();
		assertTrue(ad.isAdReady());
		assertEquals(2, events().size());

		// An empty placement id fails with no fill. The wrapper reports this to the app as state 4
		// and to AppsFlyer with error: before the message.
		new FbInterstitialAd(activity, "");
		idle();
		assertEquals(List.of(4), states);
		assertEquals("ad_fill {ad_id=, ad_message=error:No fill, ad_network=facebook, ad_result=0, ad_type=1}", events().get(2));
	}

	@Test
	public void appLovinInterstitialShowsOnALaterScreenAndWaitsForTheNextAd() {
		ActivityController<Activity> earlier = Robolectric.buildActivity(Activity.class).setup();
		AppLovinInterstitialAd first = new AppLovinInterstitialAd(earlier.get(), "zone-a");
		// The first wrapper's activity is destroyed before the looper runs, yet both zones still
		// fill.
		earlier.destroy();
		AppLovinInterstitialAd second = new AppLovinInterstitialAd(activity, "zone-b");
		idle();
		assertTrue(first.isAdReady() && second.isAdReady());
		assertTrue(AdvertisingBox.isAdsLoadFinish());
		second.show();
		// Runs only the posted show task, so readiness is checked after the ad hides but before
		// the reload it triggered has filled.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertFalse(second.isAdReady());
		idle();
		assertTrue(second.isAdReady());
		assertEquals(List.of(
				"ad_fill {ad_id=zone-a, ad_message=SUCCEEDED, ad_network=appLovin, ad_result=1, ad_type=1}",
				"ad_fill {ad_id=zone-b, ad_message=SUCCEEDED, ad_network=appLovin, ad_result=1, ad_type=1}",
				"ad_request {ad_id=zone-b, ad_network=applovin, ad_type=1}",
				"ad_show {ad_id=zone-b, ad_network=appLovin, ad_type=1}",
				"ad_fill {ad_id=zone-b, ad_message=SUCCEEDED, ad_network=appLovin, ad_result=1, ad_type=1}"), events());
	}

	@Test
	public void unityInterstitialIsReadyOnceTheAppInitializedUnityAds() {
		UnityInterstitialAd ad = new UnityInterstitialAd(activity, "video");
		// Not ready until the app itself initializes UnityAds. setUpApp cleared that flag first.
		assertFalse(ad.isAdReady());
		UnityAds.initialize(activity, "1234567", true);
		idle();
		assertTrue(ad.isAdReady());
		ad.show();
		assertEquals(List.of("show video"), log("UnityAds"));
		// Unity yields only the request event here, with no fill or show events.
		assertEquals(List.of("ad_request {ad_id=video, ad_network=unity, ad_type=1}"), events());
	}

	@Test
	public void debugModeGivesFacebookTestIdsAndAdmobTheTestDevice() {
		// In debug mode, each Facebook fill id is the placement id joined with # to a test-ad tag,
		// which differs between interstitial and rewarded video. The AdMob request gains a test
		// device.
		AdvertisingBox.setDebugMode(true);
		new FbInterstitialAd(activity, "fb-1");
		new FbRewardAd(activity, "fbr-1");
		new AmInterstitialAd(activity, "am-1");
		idle();
		assertEquals(List.of("interstitial loadAd am-1 AdRequest testDevices=[CC29C56C881AEABF93E4EA502F5AA7B9]"), log("GoogleMobileAds"));
		assertEquals(List.of(
				"ad_fill {ad_id=VID_HD_16_9_46S_APP_INSTALL#fb-1, ad_message=SUCCEEDED, ad_network=facebook, ad_result=1, ad_type=1}",
				"ad_fill {ad_id=VID_HD_16_9_15S_LINK#fbr-1, ad_message=SUCCEEDED, ad_network=facebook, ad_result=1, ad_type=2}",
				"ad_fill {ad_id=am-1, ad_message=SUCCEEDED, ad_network=admob, ad_result=1, ad_type=1}"), events());
	}
}
