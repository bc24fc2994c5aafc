/*
 * Drives the menu of a freshly launched MainActivity through Device: taps on its buttons and
 * lifecycle steps through the controller. The results are read from started intents, view state
 * and logcat. click waits after each tap because a button clicks only once its press animation has
 * shrunk back.
 */
package com.ralsabex.doublecandy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralsabex.doublecandy.Device;
import com.ralsabex.doublecandy.R;
import com.ralsabex.doublecandy.utils.FontsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The menu of MainActivity: its start, its buttons and the sign-in behind them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private ActivityController<MainActivity> mController;
	private MainActivity mActivity;

	@Before
	public void setUp() {
		mController = Device.launch();
		mActivity = mController.get();
	}

	private void click(int id) {
		Device.tap(mActivity.findViewById(id));
		// The 150 ms cover that shrink, so the click has fired before the test looks for an
		// intent.
		Device.pass(150);
	}

	@Test
	public void launchShowsTheMenuWithSpinningLogoFontsAdsAndCrashReports() {
		assertTrue(mActivity.findViewById(R.id.layout_menu).isShown());
		assertFalse(mActivity.findViewById(R.id.layout_game).isShown());

		View logo = mActivity.findViewById(R.id.logo_ball_orange);
		Device.pass(500);
		float rotation = logo.getRotation();
		// After 500 ms, both logo balls have turned by the same angle.
		assertNotEquals(0f, rotation, 0f);
		assertEquals(rotation, mActivity.findViewById(R.id.logo_ball_blue).getRotation(), 0f);
		mController.windowFocusChanged(false);
		rotation = logo.getRotation();
		Device.pass(500);
		// Losing window focus stops the spin, so the angle holds through another 500 ms.
		assertEquals(rotation, logo.getRotation(), 0f);

		Typeface font = FontsUtils.getInstance().getFont("fonts/josefinsansbold.ttf");
		for (int id : new int[] { R.id.tv_start, R.id.tv_rate, R.id.tv_leaderboards, R.id.tv_achievements,
				R.id.tv_instruction, R.id.tv_score, R.id.tv_final_score, R.id.tv_high_score, R.id.tv_games_played }) {
			// assertSame requires each text view to hold the very Typeface object that FontsUtils
			// hands out for this font.
			assertSame(font, ((TextView) mActivity.findViewById(id)).getTypeface());
		}

		assertTrue(Device.logged("Ads", "banner loaded"));
		assertTrue(Device.logged("Ads", "interstitial interstitial_placeholder loaded"));
		assertTrue(Device.logged("Crashlytics", "started"));
		assertTrue(Device.logged("Crashlytics", "MainActivity.onWindowFocusChanged() received focus"));
		// There is no line under DC because, with crash reports on, LogUtils sends its lines to
		// Crashlytics instead, as LogUtilsTest shows.
		assertTrue(ShadowLog.getLogsForTag("DC").isEmpty());
	}

	@Test
	public void rateOpensTheStorePage() {
		click(R.id.btn_rate);
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.ralsabex.doublecandy", intent.getDataString());
	}

	@Test
	public void rateOpensTheWebStorePageWhereNoAppTakesTheMarketLink() {
		String page = "http://play.google.com/store/apps/details?id=com.ralsabex.doublecandy";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		// With checkActivities on, Robolectric fails a start whose intent no activity resolves.
		// Only the web page resolves, to the browser registered above, so the market link fails
		// and the web page is started instead.
		shadowOf(mActivity.getApplication()).checkActivities(true);
		click(R.id.btn_rate);
		assertEquals(page, shadowOf(mActivity).getNextStartedActivity().getDataString());
	}

	@Test
	public void leaderboardsSignsInThenOpensTheHighScoreLeaderboard() {
		click(R.id.btn_leaderboards);
		assertTrue(mActivity.getGameHelper().isSignedIn());
		// The first tap only signs in and opens nothing.
		assertNull(shadowOf(mActivity).getNextStartedActivity());
		click(R.id.btn_leaderboards);
		ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
		// The leaderboard screen is started for a result with request code 5001 and carries the
		// leaderboard's id.
		assertEquals(5001, started.requestCode);
		assertEquals("leaderboard_high_score", started.intent.getStringExtra("leaderboard_id"));
	}

	@Test
	public void achievementsSignsInThenOpensTheAchievements() {
		click(R.id.btn_achievements);
		assertTrue(mActivity.getGameHelper().isSignedIn());
		assertNull(shadowOf(mActivity).getNextStartedActivity());
		click(R.id.btn_achievements);
		ShadowActivity.IntentForResult started = shadowOf(mActivity).getNextStartedActivityForResult();
		assertEquals(5001, started.requestCode);
		// Achievements use the same request code, and their intent is told apart by its unlocked
		// extra.
		assertTrue(started.intent.hasExtra("unlocked"));
	}

	@Test
	public void signInBeginsOnlyFromTheUserAndEndsWithTheActivity() {
		// Launch alone leaves the helper signed out, so the start of the activity here makes no
		// connecting attempt.
		assertFalse(mActivity.getGameHelper().isSignedIn());
		mActivity.getGameHelper().beginUserInitiatedSignIn();
		assertTrue(mActivity.getGameHelper().isSignedIn());
		assertTrue(mActivity.getGameHelper().getApiClient().isConnected());
		mController.pause().stop();
		assertFalse(mActivity.getGameHelper().isSignedIn());
		mController.restart().start().resume();
		// A restart does not bring the sign-in back; only the user can begin one again.
		assertFalse(mActivity.getGameHelper().isSignedIn());
	}

	@Test
	public void buttonGrowsWhilePressedAndClicksAfterShrinkingBack() {
		View rate = mActivity.findViewById(R.id.btn_rate);
		Device.touch(rate, MotionEvent.ACTION_DOWN, 0);
		Device.pass(250);
		// After the button is held for 250 ms, it has grown to 1.1 times its size.
		assertEquals(1.1f, rate.getScaleX(), 0.001f);
		Device.touch(rate, MotionEvent.ACTION_UP, 0);
		// There is no click yet at release, because it waits for the shrink back.
		assertNull(shadowOf(mActivity).getNextStartedActivity());
		Device.pass(150);
		assertEquals(1f, rate.getScaleX(), 0.001f);
		assertEquals("market", shadowOf(mActivity).getNextStartedActivity().getScheme());
	}

	@Test
	public void buttonReleasedAfterMovingOffDoesNotClick() {
		View rate = mActivity.findViewById(R.id.btn_rate);
		Device.touch(rate, MotionEvent.ACTION_DOWN, 0);
		Device.pass(100);
		// A move by the button's height puts the touch just below the button.
		Device.touch(rate, MotionEvent.ACTION_MOVE, rate.getHeight());
		Device.touch(rate, MotionEvent.ACTION_UP, rate.getHeight());
		Device.pass(300);
		assertEquals(1f, rate.getScaleX(), 0.001f);
		// Released off the button, it shrinks back within 300 ms without starting anything.
		assertNull(shadowOf(mActivity).getNextStartedActivity());
	}
}
