/*
 * A Robolectric base class for the wrapper tests. Before each test it resets static flags by
 * reflection, builds a fresh Activity, points AppsFlyerAgent at it and records every ads state in
 * a list. The network classes post their callbacks to the main looper, so tests drain it with idle
 * or idleFor before they assert. Events and SDK output are read back from the Android log by tag.
 */
package com.prirara.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * An app's side of the wrappers: an Activity that hands AppsFlyerAgent its Context and registers
 * for ads states. Static state left by an earlier test is cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Activity            activity;
	/**
	 * Collects states in arrival order. JUnit builds a new test instance per test, so each test
	 * starts with an empty list.
	 */
	protected final List<Integer> states = new ArrayList<>();

	@Before
	public void setUpApp() throws Exception {
		// Reflection is needed because AdvertisingBox has no way to clear this flag. Without this
		// reset, one test's load would leave isAdsLoadFinish true for the next test.
		setStatic(AdvertisingBox.class, "adsLoadFinish", false);
		// Cleared the same way, so a Unity test starts with UnityAds uninitialized.
		setStatic(UnityAds.class, "initialized", false);
		AdvertisingBox.setDebugMode(false);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppsFlyerAgent.getInstance().init(activity);
		AdvertisingBox.getInstance().setAdsStateListener(states::add);
	}

	protected static void idle() {
		// Runs every task that is due now on the main looper, including tasks posted while it
		// runs. Delayed tasks wait.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long millis) {
		// Advances the clock and runs the tasks that fall due in that span, so delayed reloads can
		// be timed to the millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static List<String> log(String tag) {
		// Returns only the message text of each log entry under the tag, in logging order.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	protected static List<String> events() {
		return log("AppsFlyer");
	}

	/** A wrapper's own listener, to play a callback that the stand-ins never make. */
	@SuppressWarnings("unchecked")
	protected static <T> T listener(Object wrapper, String name) throws Exception {
		Field field = wrapper.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(wrapper);
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
