/*
 * Drives each network's rewarded wrapper through load, show, reward, close and reload. Each test
 * asserts the ordered states the app's listener receives and the AppsFlyer event lines. Facebook's
 * delayed reloads and error retries are timed to the millisecond by advancing the main looper's
 * clock.
 */
package com.prirara.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.prirara.ads.Reward.AmRewardAd;
import com.prirara.ads.Reward.AppLovinRewardAd;
import com.prirara.ads.Reward.FbRewardAd;

import org.junit.Test;

import java.util.List;

public class RewardAdTest extends AppTest {
	@Test
	public void admobRewardedGivesTheAppItsStatesAndAppsFlyerEveryEvent() throws Exception {
		AmRewardAd ad = new AmRewardAd(activity, "amr-1");
		idle();
		assertTrue(ad.isAdReady());
		ad.show();
		idle();
		// One idle runs the whole show. AdMob reports 5 when the video opens, 1 on reward and 3 on
		// close, in that order.
		assertEquals(List.of(5, 1, 3), states);
		// Ready again because closing reloads, and that load filled within the same idle.
		assertTrue(ad.isAdReady());
		this.<com.google.android.gms.ads.reward.RewardedVideoAdListener>listener(ad, "rewardedListener").onRewardedVideoAdLeftApplication();
		assertEquals(List.of(
				"ad_fill {ad_id=amr-1, ad_message=SUCCEEDED:, ad_network=admob, ad_result=1, ad_type=2}",
				"ad_request {ad_id=amr-1, ad_network=admob, ad_type=2}",
				"ad_show {ad_id=amr-1, ad_network=admob, ad_type=2}",
				"ad_reward {ad_id=amr-1}",
				"ad_fill {ad_id=amr-1, ad_message=SUCCEEDED:, ad_network=admob, ad_result=1, ad_type=2}",
				"ad_click {ad_id=amr-1, ad_network=admob, ad_type=2}"), events());

		ad.onPause(activity);
		ad.onResume(activity);
		ad.onDestroy(activity);
		// The first two GoogleMobileAds lines are the initial load and the reload after close, so
		// the lifecycle lines sit at indexes 2 to 4.
		assertEquals(List.of("rewarded pause", "rewarded resume", "rewarded destroy"), log("GoogleMobileAds").subList(2, 5));
	}

	@Test
	public void admobRewardedFailedLoadSetsState2() {
		// An empty unit id fails to load, which reaches the app as state 2.
		new AmRewardAd(activity, "");
		idle();
		assertEquals(List.of(2), states);
		assertEquals(List.of("ad_fill {ad_id=, ad_message=error:1, ad_network=admob, ad_result=0, ad_type=2}"), events());
	}

	@Test
	public void facebookRewardedRewardsAndReloads2000msAfterClose() {
		FbRewardAd ad = new FbRewardAd(activity, "fbr-1");
		idle();
		assertTrue(ad.isAdReady());
		ad.show();
		idle();
		// Facebook gives 1 on completion and 3 on close, with no 5.
		assertEquals(List.of(1, 3), states);
		idleFor(1999);
		// The reload is delayed by 2000 ms from close. At 1999 ms nothing has loaded, and the
		// remaining 1 ms runs the load and its fill.
		assertFalse(ad.isAdReady());
		idleFor(1);
		assertTrue(ad.isAdReady());
		assertEquals(List.of(
				"ad_fill {ad_id=fbr-1, ad_message=SUCCEEDED, ad_network=facebook, ad_result=1, ad_type=2}",
				"ad_request {ad_id=fbr-1, ad_network=facebook, ad_type=2}",
				"ad_show {ad_id=fbr-1, ad_network=facebook, ad_type=2}",
				"ad_reward {ad_id=fbr-1}",
				"ad_fill {ad_id=fbr-1, ad_message=SUCCEEDED, ad_network=facebook, ad_result=1, ad_type=2}"), events());
	}

	@Test
	public void facebookRewardedRetriesAfter60000msForNoFillAnd15000msForOtherErrors() throws Exception {
		new FbRewardAd(activity, "");
		idle();
		assertEquals(List.of(4), states);
		idleFor(59999);
		// Each failed attempt logs one fill event. The first is logged on the initial idle, and
		// the no-fill retry only once 60000 ms have passed.
		assertEquals(1, events().size());
		idleFor(1);
		assertEquals(2, events().size());
		assertEquals("ad_fill {ad_id=, ad_message=No fill, ad_network=facebook, ad_result=0, ad_type=2}", events().get(1));

		FbRewardAd other = new FbRewardAd(activity, "fbr-2");
		idle();
		// Plays an error with a code other than no fill on a loaded wrapper, which schedules the
		// shorter 15000 ms retry.
		this.<RewardedVideoAdListener>listener(other, "rewardListener").onError(null, new AdError(2001, "Internal"));
		int before = events().size();
		idleFor(14999);
		assertEquals(before, events().size());
		idleFor(1);
		// The retry reloads the non-empty placement, so its fill succeeds.
		assertEquals("ad_fill {ad_id=fbr-2, ad_message=SUCCEEDED, ad_network=facebook, ad_result=1, ad_type=2}", events().get(before));
	}

	@Test
	public void facebookRewardedLoadsNoQueuedReloadAfterDestroy() {
		FbRewardAd ad = new FbRewardAd(activity, "fbr-1");
		idle();
		ad.show();
		idle();
		ad.onDestroy(activity);
		idleFor(2000);
		// After destroy, the reload queued by close never calls back. Events stay at the four
		// logged before it: fill, request, show and reward.
		assertEquals(4, events().size());
	}

	@Test
	public void appLovinRewardedRewardsAFullyWatchedVideoAndPreloadsAgain() {
		AppLovinRewardAd ad = new AppLovinRewardAd(activity, "zone-r");
		idle();
		assertTrue(ad.isAdReady());
		ad.show();
		// Show hands out the preloaded ad and clears it at once, so the wrapper stays not ready
		// until the next preload fills.
		assertFalse(ad.isAdReady());
		idle();
		// A fully watched video gives 5 then 1, and no 3 follows the hide.
		assertEquals(List.of(5, 1), states);
		assertTrue(ad.isAdReady());
		assertEquals(List.of(
				"ad_fill {ad_id=zone-r, ad_message=SUCCEEDED, ad_network=appLovin, ad_result=1, ad_type=2}",
				"ad_request {ad_id=zone-r, ad_network=applovin, ad_type=2}",
				"ad_show {ad_id=zone-r, ad_network=applovin, ad_type=2}",
				"ad_reward {ad_id=zone-r}",
				"ad_fill {ad_id=zone-r, ad_message=SUCCEEDED, ad_network=appLovin, ad_result=1, ad_type=2}"), events());
	}

	@Test
	public void appLovinRewardedFailedLoadAndPartialViewGiveNoReward() throws Exception {
		AppLovinRewardAd ad = new AppLovinRewardAd(activity, "");
		idle();
		// Plays a 40 percent, not fully watched ending on a wrapper whose load failed. The failed
		// load gave 2 and the partial view gives 3, with no reward event.
		this.<AppLovinAdVideoPlaybackListener>listener(ad, "videoPlaybackListener").videoPlaybackEnded(new AppLovinAd(""), 40, false);
		assertEquals(List.of(2, 3), states);
		assertEquals(List.of("ad_fill {ad_id=, ad_message=error:204, ad_network=appLovin, ad_result=0, ad_type=2}"), events());
	}
}
