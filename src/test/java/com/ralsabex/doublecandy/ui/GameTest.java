/*
 * Plays a freshly launched MainActivity through Device as a player would, with taps on the game
 * area and time passed in steps. The views, the preferences and logcat are then read back.
 * startGame brings up the game screen, and play drives a whole round through frame, which reads
 * the small and big balls' positions to decide whether to tap.
 */
package com.ralsabex.doublecandy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.ralsabex.doublecandy.Device;
import com.ralsabex.doublecandy.R;
import com.ralsabex.doublecandy.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** A round, the score and the game over, played through MainActivity as a player does. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private ActivityController<MainActivity> mController;
	private MainActivity mActivity;
	private View mGame;
	private TextView mScore;
	private TextView mInstruction;

	@Before
	public void setUp() {
		mController = Device.launch();
		mActivity = mController.get();
		mGame = mActivity.findViewById(R.id.layout_game);
		mScore = mActivity.findViewById(R.id.tv_score);
		mInstruction = mActivity.findViewById(R.id.tv_instruction);
	}

	private void startGame() {
		Device.tap(mActivity.findViewById(R.id.btn_start));
		// The 1000 ms cover the fade from the menu into the game.
		Device.pass(1000);
	}

	private void signIn() {
		Device.tap(mActivity.findViewById(R.id.btn_leaderboards));
		// The first tap on this button only signs in, and the 200 ms cover the button's shrink
		// that comes before its click.
		Device.pass(200);
	}

	/**
	 * One frame of a player: taps when the big ball that faces the small ball has the other colour
	 * (to score) or the same one (to lose), unless the big balls are still turning.
	 */
	private void frame(boolean toScore) {
		View orangeSmall = mActivity.findViewById(R.id.ball_orange_small);
		View small = orangeSmall.isShown() ? orangeSmall : mActivity.findViewById(R.id.ball_blue_small);
		// Only 0 or 180 count as still; any other angle means the big balls are turning, and no
		// tap is made then.
		float rotation = mActivity.findViewById(R.id.ball_orange).getRotation() % 360;
		if (small.isShown() && (rotation == 0 || rotation == 180)) {
			// A small ball in the upper half with rotation 0 faces orange; rotation 180 swaps the
			// big balls, so the same half then faces blue.
			boolean facingOrange = (small.getTranslationY() < mGame.getHeight() / 2f) == (rotation == 0);
			if ((facingOrange == (small == orangeSmall)) != toScore) {
				Device.tap(mGame);
			}
		}
		Device.pass(15);
	}

	/** Plays a round to the given score and loses it; returns the times at which the score went up. */
	private List<Long> play(int target) {
		List<Long> scored = new ArrayList<>();
		// The first tap ends the instruction and starts the round, and the 400 ms let it begin.
		Device.tap(mGame);
		Device.pass(400);
		// The loop stops when the instruction shows again, which is the game over, or after 3000
		// frames.
		for (int frames = 0; frames < 3000 && !mInstruction.isShown(); frames++) {
			// The player aims to score until target points are in, then aims to lose, so play(0)
			// loses the first ball.
			frame(scored.size() < target);
			if (Integer.parseInt(mScore.getText().toString()) > scored.size()) {
				// The times come from the clock that Device.pass moves, so the gaps between them
				// are in played milliseconds.
				scored.add(SystemClock.uptimeMillis());
			}
		}
		Device.pass(700);
		return scored;
	}

	private String text(int id) {
		return ((TextView) mActivity.findViewById(id)).getText().toString();
	}

	@Test
	public void startFadesInTheGameWithTheInstruction() {
		Device.tap(mActivity.findViewById(R.id.btn_start));
		Device.pass(150);
		// The menu sound is a private field, read by reflection, and it must be playing 150 ms
		// after the tap.
		MediaPlayer menuSound = ReflectionHelpers.getField(mActivity, "mSoundMenu");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(menuSound).getState());
		Device.pass(1000);
		assertEquals(View.GONE, mActivity.findViewById(R.id.layout_menu).getVisibility());
		assertTrue(mGame.isShown());
		assertEquals(1f, mGame.getAlpha(), 0f);
		assertTrue(mInstruction.isShown());
		assertEquals(mActivity.getResources().getDimensionPixelSize(R.dimen.spacing_48), mInstruction.getTranslationY(), 0f);
		assertEquals("0", mScore.getText().toString());
	}

	@Test
	public void roundScoresWhenTheColoursMeetAndTapsSwapTheBalls() {
		startGame();
		Device.tap(mGame);
		Device.pass(400);
		assertFalse(mInstruction.isShown());
		assertTrue(mScore.isShown());
		assertEquals("0", mScore.getText().toString());
		View orangeSmall = mActivity.findViewById(R.id.ball_orange_small);
		View blueSmall = mActivity.findViewById(R.id.ball_blue_small);
		assertTrue(orangeSmall.isShown() != blueSmall.isShown());

		Device.tap(mGame);
		// One tap turns both big balls half a turn within 300 ms.
		Device.pass(300);
		assertEquals(180f, mActivity.findViewById(R.id.ball_orange).getRotation(), 0f);
		assertEquals(180f, mActivity.findViewById(R.id.ball_blue).getRotation(), 0f);

		// The loop allows at most 200 frames of 15 ms each, about 3 s of play, to get the first
		// point.
		for (int frames = 0; frames < 200 && "0".equals(mScore.getText().toString()); frames++) {
			frame(true);
		}
		assertEquals("1", mScore.getText().toString());
		MediaPlayer orangeSound = ReflectionHelpers.getField(mActivity, "mSoundBallOrange");
		MediaPlayer blueSound = ReflectionHelpers.getField(mActivity, "mSoundBallBlue");
		// A point plays the sound of one ball colour and shows one collision view.
		assertTrue(shadowOf(orangeSound).getState() == ShadowMediaPlayer.State.STARTED
				|| shadowOf(blueSound).getState() == ShadowMediaPlayer.State.STARTED);
		assertTrue(mActivity.findViewById(R.id.collisionOrange).isShown()
				|| mActivity.findViewById(R.id.collisionBlue).isShown());
		assertTrue(orangeSmall.isShown() || blueSmall.isShown());
	}

	@Test
	public void ballsSpeedUpAtFivePoints() {
		startGame();
		List<Long> scored = play(6);
		assertEquals(6, scored.size());
		// Indexes 3, 4 and 5 hold the times of the fourth, fifth and sixth points, so the gap
		// after five points must be at least 45 ms shorter.
		long before = scored.get(4) - scored.get(3);
		long after = scored.get(5) - scored.get(4);
		assertTrue(before + " then " + after, before - after >= 45);
	}

	@Test
	public void gameOverShowsTheScoresAndTheNextTapStartsARound() {
		startGame();
		assertEquals(1, play(1).size());
		assertEquals(mActivity.getString(R.string.tv_final_score, 1), text(R.id.tv_final_score));
		assertEquals(mActivity.getString(R.string.tv_high_score, 1), text(R.id.tv_high_score));
		assertEquals(mActivity.getString(R.string.tv_games_played, 1), text(R.id.tv_games_played));
		assertTrue(mActivity.findViewById(R.id.tv_games_played).isShown());
		assertEquals(1, PrefUtils.getHighScore(mActivity));
		assertEquals(1, PrefUtils.getGamesPlayed(mActivity));
		assertTrue(mInstruction.isShown());

		Device.tap(mGame);
		Device.pass(400);
		assertFalse(mInstruction.isShown());
		assertEquals("0", mScore.getText().toString());
		assertFalse(mActivity.findViewById(R.id.tv_final_score).isShown());
	}

	@Test
	public void highScoreIsStoredAndSubmittedOnlyWhenBeaten() {
		signIn();
		startGame();
		play(0);
		// A round of 0 does not beat the stored high score of 0, so nothing is submitted.
		assertFalse(Device.logged("Games", "submitted"));
		play(1);
		assertTrue(Device.logged("Games", "score 1 submitted to leaderboard_high_score"));
		play(0);
		assertEquals(mActivity.getString(R.string.tv_high_score, 1), text(R.id.tv_high_score));
		assertEquals(1, PrefUtils.getHighScore(mActivity));
		// Each of the three rounds counts as a game played, whether or not it beat the score.
		assertEquals(3, PrefUtils.getGamesPlayed(mActivity));
	}

	@Test
	public void achievementsAtOrBelowTheScoreAndGamesPlayedUnlockWhenSignedIn() {
		// With nine games already played, the first round here makes ten, played while signed out.
		PrefUtils.setGamesPlayed(mActivity, 9);
		startGame();
		play(0);
		assertFalse(Device.logged("Games", "achievement"));
		Device.back(mActivity);
		Device.pass(600);
		signIn();
		startGame();
		play(5);
		// After sign-in, the 10-games achievement reached in the earlier round unlocks along with
		// the one for 5 points; 15 points and 25 games, not reached, stay locked.
		assertTrue(Device.logged("Games", "achievement unlocked achievement_5_points"));
		assertTrue(Device.logged("Games", "achievement unlocked achievement_10_games_played"));
		assertFalse(Device.logged("Games", "achievement_15_points"));
		assertFalse(Device.logged("Games", "achievement_25_games_played"));
	}

	@Test
	public void interstitialShowsOnEveryThirdGameAndIsLoadedAgainAfterwards() {
		// With two games already played, the first round here is the third and shows the
		// interstitial and the fourth does not; setting five makes the next round the sixth, which
		// shows it again.
		PrefUtils.setGamesPlayed(mActivity, 2);
		startGame();
		play(0);
		assertEquals(1, shown());
		play(0);
		assertEquals(1, shown());
		PrefUtils.setGamesPlayed(mActivity, 5);
		play(0);
		assertEquals(2, shown());
	}

	private long shown() {
		return ShadowLog.getLogsForTag("Ads").stream().filter(item -> item.msg.contains("shown")).count();
	}

	@Test
	public void backDuringARoundReturnsToTheMenuAndBackOnTheMenuLeaves() {
		startGame();
		Device.tap(mGame);
		Device.pass(600);
		// Back in the middle of a turn of the big balls.
		Device.tap(mGame);
		Device.pass(100);
		Device.back(mActivity);
		Device.pass(600);
		assertTrue(mActivity.findViewById(R.id.layout_menu).isShown());
		assertFalse(mGame.isShown());
		assertNoSmallBall();
		// The turn cut short by back still ends at 180 degrees.
		assertEquals(180f, mActivity.findViewById(R.id.ball_orange).getRotation(), 0f);
		Device.pass(3000);
		// Even 3000 ms later, the abandoned round has not been counted as a game.
		assertEquals(0, PrefUtils.getGamesPlayed(mActivity));
		assertFalse(mActivity.isFinishing());
		Device.back(mActivity);
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void pausingDuringARoundAbandonsIt() {
		startGame();
		Device.tap(mGame);
		Device.pass(600);
		mController.pause();
		Device.pass(3000);
		mController.resume();
		assertTrue(mActivity.findViewById(R.id.layout_menu).isShown());
		assertNoSmallBall();
		assertEquals(0, PrefUtils.getGamesPlayed(mActivity));
	}

	private void assertNoSmallBall() {
		assertNotEquals(View.VISIBLE, mActivity.findViewById(R.id.ball_orange_small).getVisibility());
		assertNotEquals(View.VISIBLE, mActivity.findViewById(R.id.ball_blue_small).getVisibility());
	}
}
