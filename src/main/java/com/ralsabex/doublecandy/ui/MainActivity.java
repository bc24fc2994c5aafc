/*
 * Runs a tap game with a menu layout and a game layout that crossfade into each other. After the
 * first layout pass, view sizes are used to build the animators and the Circle models of two big
 * balls and one falling or rising small ball. A tap on the game layout either starts a round, when
 * the instruction text is showing, or turns the big balls half a turn. Per-frame update listeners
 * move the Circles with the animations and test the small ball against both big ones: a matching
 * colour scores and launches the next ball, a mismatch calls gameOver. The flags mScreen, mSwitch,
 * mAnimated and mPaused carry state between these callbacks.
 */
package com.ralsabex.doublecandy.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.ralsabex.doublecandy.R;
import com.ralsabex.doublecandy.gpgs.BaseGameActivity;
import com.ralsabex.doublecandy.math.Circle;
import com.ralsabex.doublecandy.ui.listeners.ScaleTouchListener;
import com.ralsabex.doublecandy.utils.FontsUtils;
import com.ralsabex.doublecandy.utils.LogUtils;
import com.ralsabex.doublecandy.utils.PrefUtils;

public class MainActivity extends BaseGameActivity implements View.OnClickListener {
	/**
	 * Values for mScreen. crossfade sets it, and onBackPressed and the crossfade listeners switch
	 * on it.
	 */
	private static final int SCREEN_MENU = 0;
	private static final int SCREEN_GAME = 1;
	private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
	private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
	/**
	 * A tension of 4 makes the motion overshoot its end value further than the default does. It is
	 * used for the instruction slide and the result pop-ins.
	 */
	private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);
	private static final int RC_RESOLVE = 5000;
	/**
	 * Request code passed to startActivityForResult for the leaderboard and achievement screens.
	 */
	private static final int RC_UNUSED = 5001;
	/**
	 * Which layout was last chosen through crossfade. It is set at the start of the fade, not when
	 * the fade ends.
	 */
	private int mScreen = SCREEN_MENU;

	/**
	 * The logo and big-ball sets are built in the global layout callback, so they are null until
	 * the first layout pass. The collision sets are built directly in initContentView.
	 */
	private AnimatorSet mLogoAnimator;
	private AnimatorSet mBallsRightAnimator;
	private AnimatorSet mBallsLeftAnimator;
	private AnimatorSet mCollisionOrangeAnimator;
	private AnimatorSet mCollisionBlueAnimator;
	/**
	 * These move a small ball down from above the screen or up from below it. animateBallSmall
	 * retargets them to the blue or orange view before each start.
	 */
	private ObjectAnimator mTranslateYDown;
	private ObjectAnimator mTranslateYUp;

	private View mLayoutMenu;

	private View mLayoutGame;

	private InterstitialAd mInterstitial;

	private AdView mAdView;

	private View mBallOrange;
	private View mBallBlue;
	private View mBallOrangeSmall;
	private View mBallBlueSmall;

	private View mCollisionOrange;

	private View mCollisionBlue;
	/**
	 * Collision models for the two big balls and for the small ball on its downward and upward
	 * paths. Update listeners move their centres on every frame.
	 */
	private Circle mBallOrangeCircle;
	private Circle mBallBlueCircle;
	private Circle mTranslateYDownCircle;
	private Circle mTranslateYUpCircle;

	/**
	 * Display size in pixels, from getDefaultDisplay().getSize().
	 */
	private float mScreenWidth;

	private float mScreenHeight;

	/**
	 * Width of a big ball, read after layout. Half of it, by integer division, is both the Circle
	 * radius and the distance of each big ball's centre from the screen centre.
	 */
	private int mBallSize;

	/**
	 * Width of a small ball. Half of it offsets translationY to the ball's centre and is the
	 * radius of the path Circles.
	 */
	private int mBallSmallSize;

	private View mLogoBallOrange;

	private View mLogoBallBlue;

	private int mLogoBallSize;

	private View mStart;

	private View mRate;

	private View mLeaderboards;

	private View mAchievements;

	private TextView mTvInstruction;
	private TextView mTvScore;
	private TextView mTvFinalScore;
	private TextView mTvHighScore;
	private TextView mTvGamesPlayed;

	private MediaPlayer mSoundMenu;
	private MediaPlayer mSoundBallOrange;
	private MediaPlayer mSoundBallBlue;

	/**
	 * Loaded from preferences and incremented in gameOver. It is read again when the last result
	 * animation ends, to decide whether to show the interstitial.
	 */
	private int mGamesPlayed;
	/**
	 * Colour of the small ball on the up path and on the down path: 0 is blue, 1 is orange.
	 * animateBallSmall sets them, and both the listeners and the collision checks read them.
	 */
	private int mColorUp;
	private int mColorDown;
	private int mScore;
	/**
	 * False while the big balls rest at 0 degrees and true at 180. It picks which half-turn
	 * animator a tap starts.
	 */
	private boolean mSwitch;
	/**
	 * While true, taps on the game layout are ignored. It is set during the instruction slide-out,
	 * during the result pop-ins and while an interstitial is open.
	 */
	private boolean mAnimated;
	/**
	 * True between onPause and onResume, which stops the interstitial from being shown while the
	 * activity is in the background.
	 */
	private boolean mPaused;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Crash reporting starts first, and the sign-in attempt limit is set before super.onCreate
		// runs. With zero automatic attempts, this class requests sign-in only from the
		// leaderboard and achievement buttons.
		initCrashReport();
		getGameHelper().setMaxAutoSignInAttempts(0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// This must follow setContentView, because initContentView looks up every view by id.
		initContentView();
	}

	@Override
	public void onBackPressed() {
		// From the game, back returns to the menu instead of leaving. Cancelling the animators
		// also fires their onAnimationEnd listeners, which hide the small ball and the collision
		// splash. A turn of the big balls is ended instead, so they rest where mSwitch says.
		switch (mScreen) {
		case (SCREEN_GAME):
			crossfade(mLayoutMenu, mLayoutGame, SCREEN_MENU);
			// A round left this way never reaches gameOver, so no score or games-played count is
			// stored for it.
			mTranslateYDown.cancel();
			mTranslateYUp.cancel();
			mCollisionOrangeAnimator.cancel();
			mCollisionBlueAnimator.cancel();
			if (mBallsLeftAnimator.isStarted()) {
				mBallsLeftAnimator.end();
			}
			if (mBallsRightAnimator.isStarted()) {
				mBallsRightAnimator.end();
			}
			break;
		default:
			super.onBackPressed();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			LogUtils.d("received focus");
			// Before Jelly Bean the window flag hides the status bar; from Jelly Bean on, the
			// decor view's system UI flag does.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			}
			// The logo spins only while the window has focus and is cancelled when focus is lost.
			mLogoAnimator.start();
		} else {
			mLogoAnimator.cancel();
			LogUtils.d("lost focus");
		}
		// Low profile is ORed into the current flags, so the fullscreen flag set just above is
		// kept.
		getWindow().getDecorView().setSystemUiVisibility(
				getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LOW_PROFILE);
	}

	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		// If a small ball is in flight, the round is dropped through onBackPressed, which returns
		// to the menu. The null checks cover a pause that happens before the first layout has
		// built the animators.
		if (mTranslateYDown != null) {
			if (mTranslateYDown.isStarted() || mTranslateYDown.isRunning()) {
				onBackPressed();
			}
		}

		if (mTranslateYUp != null) {
			if (mTranslateYUp.isStarted() || mTranslateYUp.isRunning()) {
				onBackPressed();
			}
		}
		// Read when the games-played pop-in ends, to hold back the interstitial.
		mPaused = true;
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
		mPaused = false;
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		// The three MediaPlayers created in initContentView are released here and are not used
		// again.
		mSoundMenu.release();
		mSoundBallBlue.release();
		mSoundBallOrange.release();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each menu button plays the menu sound before acting.
		case (R.id.btn_start):
			mSoundMenu.start();
			// crossfade resets the score texts as the menu fades, then slides the instruction in
			// once the game layout shows.
			crossfade(mLayoutGame, mLayoutMenu, SCREEN_GAME);
			break;
		case (R.id.btn_rate):
			mSoundMenu.start();
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// To count with Play market backstack, After pressing back button,
			// to taken back to our
			// application, we need to add following flags to intent.
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
					| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			// If no app handles the market scheme, the same listing is opened through the store's
			// web address instead.
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
						+ getPackageName())));
			}
			break;
		case (R.id.btn_leaderboards):
			mSoundMenu.start();
			// When signed in, this opens the leaderboard screen. Otherwise it starts sign-in, and
			// since onSignInSucceeded does nothing, the user has to tap the button again.
			if (isSignedIn()) {
				startActivityForResult(
						Games.Leaderboards.getLeaderboardIntent(getApiClient(),
								getString(R.string.leaderboard_high_score)), RC_UNUSED);
			} else {
				beginUserInitiatedSignIn();
			}
			break;
		case (R.id.btn_achievements):
			mSoundMenu.start();
			if (isSignedIn()) {
				startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), RC_UNUSED);
			} else {
				beginUserInitiatedSignIn();
			}
			break;
		case (R.id.layout_game):
			// Taps are dropped while mAnimated is set, so a tap cannot start a second round or
			// turn the balls during the slide-out or the result pop-ins.
			if (!mAnimated) {
				// A visible instruction means no round is running: it shows after the game screen
				// opens and after gameOver. The tap slides it up, and the first small ball is
				// launched only when that slide ends.
				if (mTvInstruction.getVisibility() == View.VISIBLE) {
					ObjectAnimator translate = ObjectAnimator.ofFloat(mTvInstruction, "translationY", -200);
					translate.setInterpolator(OVERSHOOT_INTERPOLATOR);
					translate.setDuration(300);
					translate.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationStart(Animator animation) {
							mAnimated = true;
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							animateBallSmall();
							mAnimated = false;
							mTvInstruction.setVisibility(View.GONE);
							mTvScore.setVisibility(View.VISIBLE);
						}

					});
					translate.start();
					// Reset score and set initial animation duration...
					mScore = 0;
					mTvScore.setText(Integer.toString(mScore));
					mTranslateYDown.setDuration(1800);
					mTranslateYUp.setDuration(1800);
					mTvFinalScore.setVisibility(View.INVISIBLE);
					mTvHighScore.setVisibility(View.INVISIBLE);
					mTvGamesPlayed.setVisibility(View.INVISIBLE);
				} else {
					// During a round, a tap turns both balls half a turn in the direction that
					// mSwitch picks. A tap while a turn is still running is ignored, not queued.
					if (!mSwitch) {
						if (!mBallsRightAnimator.isStarted() && !mBallsRightAnimator.isRunning()) {
							mBallsRightAnimator.start();
						}
					} else {
						if (!mBallsLeftAnimator.isStarted() && !mBallsLeftAnimator.isRunning()) {
							mBallsLeftAnimator.start();
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Both sign-in callbacks are empty, so the buttons act only on the next tap.
	 */
	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	/**
	 * Called from onCreate before super.onCreate, so reporting is set up before the base class and
	 * the layout code run.
	 */
	private void initCrashReport() {
		Crashlytics.start(this);
		LogUtils.enableCrashReport();
	}

	private void initContentView() {
		// Each player is created once and started again for every sound. onDestroy releases them.
		mSoundMenu = MediaPlayer.create(this, R.raw.sound_menu);
		mSoundBallBlue = MediaPlayer.create(this, R.raw.sound_blue);
		mSoundBallOrange = MediaPlayer.create(this, R.raw.sound_orange);

		Typeface typefaceJosefineSansBold = FontsUtils.getInstance(this).getFont("fonts/josefinsansbold.ttf");

		mLayoutMenu = findViewById(R.id.layout_menu);
		mLayoutGame = findViewById(R.id.layout_game);

		// Set initial state of screens
		mLayoutMenu.setVisibility(View.VISIBLE);
		// The game layout is INVISIBLE rather than GONE, so it is still measured and laid out. Its
		// ball views then have widths when the global layout callback reads them.
		mLayoutGame.setVisibility(View.INVISIBLE);

		mLogoBallBlue = findViewById(R.id.logo_ball_blue);
		mLogoBallOrange = findViewById(R.id.logo_ball_orange);

		mStart = findViewById(R.id.btn_start);
		mRate = findViewById(R.id.btn_rate);
		mLeaderboards = findViewById(R.id.btn_leaderboards);
		mAchievements = findViewById(R.id.btn_achievements);

		// Assign OnClickListener to buttons
		mStart.setOnClickListener(this);
		mRate.setOnClickListener(this);
		mLeaderboards.setOnClickListener(this);
		mAchievements.setOnClickListener(this);
		findViewById(R.id.layout_game).setOnClickListener(this);
		mStart.setOnTouchListener(new ScaleTouchListener(mStart, this));
		mRate.setOnTouchListener(new ScaleTouchListener(mRate, this));
		mLeaderboards.setOnTouchListener(new ScaleTouchListener(mLeaderboards, this));
		mAchievements.setOnTouchListener(new ScaleTouchListener(mAchievements, this));

		// Assign Josefinsans Bold font to buttons' labels
		TextView tvStart = (TextView) findViewById(R.id.tv_start);
		tvStart.setTypeface(typefaceJosefineSansBold);
		TextView tvRate = (TextView) findViewById(R.id.tv_rate);
		tvRate.setTypeface(typefaceJosefineSansBold);
		TextView tvLeaderboards = (TextView) findViewById(R.id.tv_leaderboards);
		tvLeaderboards.setTypeface(typefaceJosefineSansBold);
		TextView tvAchievements = (TextView) findViewById(R.id.tv_achievements);
		tvAchievements.setTypeface(typefaceJosefineSansBold);

		// Admob
		mAdView = (AdView) findViewById(R.id.adView);
		// Both ad requests mark the emulator and one fixed device as test devices.
		mAdView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("C121FA20022563831EB5A1AB3B66CF71").build());

		// The interstitial is loaded up front so it may be ready by the first game over. gameOver
		// requests a new one whenever none is loaded.
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		mInterstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("C121FA20022563831EB5A1AB3B66CF71").build());

		// Get screen size and set screen dimensions
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		mScreenWidth = size.x;
		mScreenHeight = size.y;

		LogUtils.i("Screen w: %s h: %s", mScreenWidth, mScreenHeight);

		// Game specyfic TextViews
		mTvInstruction = (TextView) findViewById(R.id.tv_instruction);
		mTvInstruction.setTypeface(typefaceJosefineSansBold);
		mTvScore = (TextView) findViewById(R.id.tv_score);
		mTvScore.setTypeface(typefaceJosefineSansBold);
		mTvFinalScore = (TextView) findViewById(R.id.tv_final_score);
		mTvFinalScore.setTypeface(typefaceJosefineSansBold);
		mTvHighScore = (TextView) findViewById(R.id.tv_high_score);
		mTvHighScore.setTypeface(typefaceJosefineSansBold);
		mTvGamesPlayed = (TextView) findViewById(R.id.tv_games_played);
		mTvGamesPlayed.setTypeface(typefaceJosefineSansBold);

		mBallOrange = findViewById(R.id.ball_orange);
		mBallBlue = findViewById(R.id.ball_blue);
		mBallOrangeSmall = findViewById(R.id.ball_orange_small);
		mBallBlueSmall = findViewById(R.id.ball_blue_small);

		mCollisionOrange = findViewById(R.id.collisionOrange);
		mCollisionBlue = findViewById(R.id.collisionBlue);

		// Splash around the orange ball on a catch. It grows from 0.1 to 1.2 scale over 500 ms
		// while fading from opaque to clear in 300 ms, so it is already invisible for the last 200
		// ms of growth.
		mCollisionOrangeAnimator = new AnimatorSet();
		ObjectAnimator collisionOrangeScaleYAnim = ObjectAnimator.ofFloat(mCollisionOrange, "scaleY", 0.1f, 1.2f);
		collisionOrangeScaleYAnim.setDuration(500);
		collisionOrangeScaleYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

		ObjectAnimator collisionOrangeScaleXAnim = ObjectAnimator.ofFloat(mCollisionOrange, "scaleX", 0.1f, 1.2f);
		collisionOrangeScaleXAnim.setDuration(500);
		collisionOrangeScaleXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

		ObjectAnimator collisionOrangeAlphaAnim = ObjectAnimator.ofFloat(mCollisionOrange, "alpha", 1f, 0f);
		collisionOrangeAlphaAnim.setDuration(300);
		collisionOrangeAlphaAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

		// The splash is shown at start and set GONE at end. A cancel also reaches onAnimationEnd,
		// so onBackPressed hides it too.
		mCollisionOrangeAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				mCollisionOrange.setAlpha(0f);
				mCollisionOrange.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mCollisionOrange.setVisibility(View.GONE);
			}
		});
		mCollisionOrangeAnimator.playTogether(collisionOrangeScaleYAnim, collisionOrangeScaleXAnim,
				collisionOrangeAlphaAnim);

		// Same splash for the blue ball, with the same timings and visibility handling.
		mCollisionBlueAnimator = new AnimatorSet();
		ObjectAnimator collisionBlueScaleYAnim = ObjectAnimator.ofFloat(mCollisionBlue, "scaleY", 0.1f, 1.2f);
		collisionBlueScaleYAnim.setDuration(500);
		collisionBlueScaleYAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

		ObjectAnimator collisionBlueScaleXAnim = ObjectAnimator.ofFloat(mCollisionBlue, "scaleX", 0.1f, 1.2f);
		collisionBlueScaleXAnim.setDuration(500);
		collisionBlueScaleXAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

		ObjectAnimator collisionBlueAlphaAnim = ObjectAnimator.ofFloat(mCollisionBlue, "alpha", 1f, 0f);
		collisionBlueAlphaAnim.setDuration(300);
		collisionBlueAlphaAnim.setInterpolator(DECCELERATE_INTERPOLATOR);

		mCollisionBlueAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				mCollisionBlue.setAlpha(0f);
				mCollisionBlue.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mCollisionBlue.setVisibility(View.GONE);
			}
		});
		mCollisionBlueAnimator.playTogether(collisionBlueScaleYAnim, collisionBlueScaleXAnim, collisionBlueAlphaAnim);

		// This runs after a layout pass, when view widths are known. Everything that needs sizes
		// is built here, and the listener removes itself at the end so it runs only once.
		getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				mLogoBallSize = mLogoBallOrange.getWidth();
				// The orange logo ball turns about its bottom centre and the blue one about its
				// top centre.
				mLogoBallOrange.setPivotX(mLogoBallSize / 2);
				mLogoBallOrange.setPivotY(mLogoBallSize);
				mLogoBallBlue.setPivotX(mLogoBallSize / 2);
				mLogoBallBlue.setPivotY(0);

				mLogoAnimator = new AnimatorSet();
				// Each logo ball turns two full turns in 4 s. Reverse mode then runs it back, so
				// it swings back and forth without end.
				ObjectAnimator rotationLogoBallOrange = ObjectAnimator.ofFloat(mLogoBallOrange, "rotation", 0, 720);
				rotationLogoBallOrange.setRepeatCount(ValueAnimator.INFINITE);
				rotationLogoBallOrange.setRepeatMode(ValueAnimator.REVERSE);
				rotationLogoBallOrange.setInterpolator(new AccelerateDecelerateInterpolator());
				rotationLogoBallOrange.setDuration(4000);

				ObjectAnimator rotationLogoBallBlue = ObjectAnimator.ofFloat(mLogoBallBlue, "rotation", 0, 720);
				rotationLogoBallBlue.setRepeatCount(ValueAnimator.INFINITE);
				rotationLogoBallBlue.setRepeatMode(ValueAnimator.REVERSE);
				rotationLogoBallBlue.setInterpolator(new AccelerateDecelerateInterpolator());
				rotationLogoBallBlue.setDuration(4000);

				mLogoAnimator.playTogether(rotationLogoBallOrange, rotationLogoBallBlue);
				// Obtain default ball size for later use
				mBallSize = mBallOrange.getWidth();
				mBallSmallSize = mBallOrangeSmall.getWidth();

				// Set rotation pivots of the big balls
				mBallOrange.setPivotX(mBallSize / 2);
				mBallOrange.setPivotY(mBallSize);
				mBallBlue.setPivotX(mBallSize / 2);
				mBallBlue.setPivotY(0);

				// A tap rotates both balls from 0 to 180. On end mSwitch becomes true, so the next
				// tap plays the left set from 180 to 360. Back ends a rotation at once, so mSwitch
				// still matches where the balls come to rest.
				mBallsRightAnimator = new AnimatorSet();
				mBallsRightAnimator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						mSwitch = true;
					}
				});
				// Each 250 ms turn also drives the update listeners, so the Circle models follow
				// the drawn balls frame by frame.
				ObjectAnimator rotationRightBallOrange = ObjectAnimator.ofFloat(mBallOrange, "rotation", 0, 180);
				rotationRightBallOrange.setDuration(250);
				rotationRightBallOrange.addUpdateListener(mRotateOrangeUpdateListener);

				ObjectAnimator rotationRightBallBlue = ObjectAnimator.ofFloat(mBallBlue, "rotation", 0, 180);
				rotationRightBallBlue.setDuration(250);
				rotationRightBallBlue.addUpdateListener(mRotateBlueUpdateListener);

				mBallsRightAnimator.playTogether(rotationRightBallOrange, rotationRightBallBlue);

				mBallsLeftAnimator = new AnimatorSet();
				mBallsLeftAnimator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						mSwitch = false;
					}
				});
				// The left set starts at 180, where the right set stops. 360 looks the same as 0,
				// and the next right turn starts again from 0.
				ObjectAnimator rotationLeftBallOrange = ObjectAnimator.ofFloat(mBallOrange, "rotation", 180, 360);
				rotationLeftBallOrange.setDuration(250);
				rotationLeftBallOrange.addUpdateListener(mRotateOrangeUpdateListener);
				ObjectAnimator rotationLeftBallBlue = ObjectAnimator.ofFloat(mBallBlue, "rotation", 180, 360);
				rotationLeftBallBlue.setDuration(250);
				rotationLeftBallBlue.addUpdateListener(mRotateBlueUpdateListener);

				mBallsLeftAnimator.playTogether(rotationLeftBallOrange, rotationLeftBallBlue);

				// The down path runs from just above the top edge to mBallSize above mid-screen.
				// With a 1920 px screen, a 200 px big ball and a 60 px small ball, it runs from
				// -60 to 760. Its Circle centre, translationY + 30, then moves from -30 to 790,
				// while the upper big ball's centre sits at 960 - 100 = 860.
				mTranslateYDown = ObjectAnimator.ofFloat(mBallOrangeSmall, "translationY", -mBallSmallSize,
						.5f * mScreenHeight - mBallSize);
				mTranslateYDown.setDuration(1800);
				mTranslateYDown.addUpdateListener(mTranslateYDownUpdateListener);
				mTranslateYDown.addListener(mTranslateYDownListener);

				// The up path runs from the bottom edge to mBallSize below mid-screen, less the
				// small size. With the same sizes it runs from 1920 to 960 + 200 - 60 = 1100, and
				// the Circle centre moves from 1950 to 1130, against the lower big ball's centre
				// at 960 + 100 = 1060.
				mTranslateYUp = ObjectAnimator.ofFloat(mBallOrangeSmall, "translationY", mScreenHeight,
						.5f * mScreenHeight + mBallSize - mBallSmallSize);
				mTranslateYUp.setDuration(1800);
				mTranslateYUp.addListener(mTranslateYUpListener);
				mTranslateYUp.addUpdateListener(mTranslateYUpUpdateListener);

				// The initial models come from the laid-out view positions. On the first turn, the
				// rotation listeners replace x and y with points around the screen centre.
				mBallOrangeCircle = new Circle(mBallOrange.getX() + mBallSize / 2, mBallOrange.getY() + mBallSize / 2,
						mBallSize / 2);
				mBallBlueCircle = new Circle(mBallBlue.getX() + mBallSize / 2, mBallBlue.getY() + mBallSize / 2,
						mBallSize / 2);

				// The small-ball models sit on the vertical centre line at the start of their
				// path. After that, only y changes, in the translate update listeners.
				mTranslateYDownCircle = new Circle(mScreenWidth / 2, -mBallSmallSize, mBallSmallSize / 2);
				mTranslateYUpCircle = new Circle(mScreenWidth / 2, mScreenHeight, mBallSmallSize / 2);

				LogUtils.d("INIT sw: %s sh: %s", mScreenWidth, mScreenHeight);
				LogUtils.d("INIT Bl: %s Bs: %s", mBallSize, mBallSmallSize);
				LogUtils.d("INIT BallO %s", mBallOrangeCircle.toString());
				LogUtils.d("INIT BallB %s", mBallBlueCircle.toString());
				// removeOnGlobalLayoutListener exists from Jelly Bean on; older releases only have
				// the deprecated name.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			}
		});
	}

	/**
	 * This places the orange Circle's centre half a ball size r from the screen centre, at angle
	 * 90 - rotation. At rotation 0, cos 90 = 0 and sin 90 = 1, so the centre is (w/2, h/2 - r),
	 * above the centre. At 180, sin(-90) = -1, so the centre is (w/2, h/2 + r), below it. y is
	 * subtracted because screen y grows downward.
	 */
	private ValueAnimator.AnimatorUpdateListener mRotateOrangeUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		public void onAnimationUpdate(ValueAnimator animation) {
			float angle = (Float) animation.getAnimatedValue("rotation");
			mBallOrangeCircle.setX((float) (mScreenWidth / 2 + (mBallSize / 2) * Math.cos(Math.toRadians(-angle + 90))));
			mBallOrangeCircle.setY((float) (mScreenHeight / 2 - (mBallSize / 2) * Math.sin(Math.toRadians(-angle + 90))));
		}
	};

	/**
	 * Blue uses -rotation - 90, the point opposite orange. At 0 its centre is at h/2 + r, below
	 * the centre; at 180, sin(-270) = 1 puts it at h/2 - r. Each half-turn therefore swaps which
	 * colour faces up and which faces down.
	 */
	private ValueAnimator.AnimatorUpdateListener mRotateBlueUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		public void onAnimationUpdate(ValueAnimator animation) {
			float angle = (Float) animation.getAnimatedValue("rotation");
			mBallBlueCircle.setX((float) (mScreenWidth / 2 + (mBallSize / 2) * Math.cos(Math.toRadians(-angle - 90))));
			mBallBlueCircle.setY((float) (mScreenHeight / 2 - (mBallSize / 2) * Math.sin(Math.toRadians(-angle - 90))));
		}
	};

	/**
	 * Shows the small view of the down-path colour when the path starts and hides it when the path
	 * ends. The end also fires on cancel, which is how a ball that hit a big ball disappears.
	 */
	private Animator.AnimatorListener mTranslateYDownListener = new AnimatorListenerAdapter() {
		@Override
		public void onAnimationStart(Animator animation) {
			switch (mColorDown) {
			case 0:
				mBallBlueSmall.setVisibility(View.VISIBLE);
				break;
			case 1:
				mBallOrangeSmall.setVisibility(View.VISIBLE);
				break;
			}
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			switch (mColorDown) {
			case 0:
				mBallBlueSmall.setVisibility(View.GONE);
				break;
			case 1:
				mBallOrangeSmall.setVisibility(View.GONE);
				break;
			}
		}
	};

	/**
	 * Same as the down-path listener, but keyed on mColorUp, because the up path has its own
	 * colour field.
	 */
	private Animator.AnimatorListener mTranslateYUpListener = new AnimatorListenerAdapter() {
		@Override
		public void onAnimationStart(Animator animation) {
			switch (mColorUp) {
			case 0:
				mBallBlueSmall.setVisibility(View.VISIBLE);
				break;
			case 1:
				mBallOrangeSmall.setVisibility(View.VISIBLE);
				break;
			}
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			switch (mColorUp) {
			case 0:
				mBallBlueSmall.setVisibility(View.GONE);
				break;
			case 1:
				mBallOrangeSmall.setVisibility(View.GONE);
				break;
			}
		}
	};

	/**
	 * One coin flip picks the direction and another picks the colour, so each of the four
	 * direction and colour pairs has probability 1/4. The colour code is stored before start
	 * because the start listener reads it to show the right view.
	 */
	private void animateBallSmall() {
		// Randomly set small ball color and start animation of appropriate animator
		if (Math.random() >= .5) {
			if (Math.random() >= .5) {
				mColorDown = 0;
				mTranslateYDown.setTarget(mBallBlueSmall);
			} else {
				mColorDown = 1;
				mTranslateYDown.setTarget(mBallOrangeSmall);
			}
			mTranslateYDown.start();
		} else {
			if (Math.random() >= .5) {
				mColorUp = 0;
				mTranslateYUp.setTarget(mBallBlueSmall);
			} else {
				mColorUp = 1;
				mTranslateYUp.setTarget(mBallOrangeSmall);
			}
			mTranslateYUp.start();
		}
	}

	/**
	 * Each frame sets the down Circle's y to the ball's centre, translationY plus half its size,
	 * and tests it against both big-ball Circles. On contact the animator is cancelled. A matching
	 * colour plays the sound, starts the splash, scores and launches the next ball; a mismatch
	 * ends the game. Blue is checked before orange.
	 */
	private ValueAnimator.AnimatorUpdateListener mTranslateYDownUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		public void onAnimationUpdate(ValueAnimator animation) {
			float pos = (Float) animation.getAnimatedValue("translationY") + (mBallSmallSize / 2);
			mTranslateYDownCircle.setY(pos);
			if (mTranslateYDownCircle.overlaps(mBallBlueCircle)) {
				LogUtils.d("Overlaping Blue: BallB %s Balls %s", mBallBlueCircle.toString(),
						mTranslateYDownCircle.toString());
				// The cancel comes first, so its end listener hides this ball while mColorDown
				// still names it, before animateBallSmall may choose a new colour and restart this
				// same animator.
				mTranslateYDown.cancel();
				// 0 - blue, 1 - orange
				switch (mColorDown) {
				case (0):
					mSoundBallBlue.start();
					mCollisionBlueAnimator.start();
					// increaseScore runs before animateBallSmall, so a shortened duration already
					// applies to the next launch.
					increaseScore();
					animateBallSmall();
					break;
				case (1):
					gameOver();
					break;
				}
			}
			if (mTranslateYDownCircle.overlaps(mBallOrangeCircle)) {
				LogUtils.d("Overlaping Orange: BallO %s Balls %s", mBallOrangeCircle.toString(),
						mTranslateYDownCircle.toString());
				mTranslateYDown.cancel();
				// 0 - blue, 1 - orange
				switch (mColorDown) {
				case (0):
					gameOver();
					break;
				case (1):
					mSoundBallOrange.start();
					mCollisionOrangeAnimator.start();
					increaseScore();
					animateBallSmall();
					break;
				}
			}
		}
	};

	/**
	 * Mirror of the down-path check for the rising ball, using mColorUp and the up-path Circle,
	 * with the same cancel-first order.
	 */
	private ValueAnimator.AnimatorUpdateListener mTranslateYUpUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
		public void onAnimationUpdate(ValueAnimator animation) {
			float pos = (Float) animation.getAnimatedValue("translationY") + (mBallSmallSize / 2);
			mTranslateYUpCircle.setY(pos);
			if (mTranslateYUpCircle.overlaps(mBallBlueCircle)) {
				LogUtils.d("Overlaping Blue: BallB %s %s S: %s", mBallBlueCircle.x, mBallBlueCircle.y, pos);
				mTranslateYUp.cancel();
				// 0 - blue, 1 - orange
				switch (mColorUp) {
				case (0):
					mSoundBallBlue.start();
					mCollisionBlueAnimator.start();
					increaseScore();
					animateBallSmall();
					break;
				case (1):
					gameOver();
					break;
				}
			}
			if (mTranslateYUpCircle.overlaps(mBallOrangeCircle)) {
				LogUtils.d("Overlaping Orange: BallO %s %s S: %s", mBallOrangeCircle.x, mBallOrangeCircle.y, pos);
				mTranslateYUp.cancel();
				// 0 - blue, 1 - orange
				switch (mColorUp) {
				case (0):
					gameOver();
					break;
				case (1):
					mSoundBallOrange.start();
					mCollisionOrangeAnimator.start();
					increaseScore();
					animateBallSmall();
					break;
				}
			}
		}
	};

	/**
	 * Shortens both path durations at fixed scores. The checks are for equality, so each step
	 * applies once as the score reaches it and holds until the next step. For example, the 5th
	 * catch sets 1700 ms, catches 6 to 9 keep it, and the 10th sets 1600 ms; from 200 on the
	 * duration stays at 1100 ms.
	 */
	private void increaseScore() {
		mScore++;
		mTvScore.setText(Integer.toString(mScore));
		switch (mScore) {
		case (5):
			mTranslateYDown.setDuration(1700);
			mTranslateYUp.setDuration(1700);
			break;
		case (10):
			mTranslateYDown.setDuration(1600);
			mTranslateYUp.setDuration(1600);
			break;
		case (15):
			mTranslateYDown.setDuration(1500);
			mTranslateYUp.setDuration(1500);
			break;
		case (30):
			mTranslateYDown.setDuration(1400);
			mTranslateYUp.setDuration(1400);
			break;
		case (50):
			mTranslateYDown.setDuration(1350);
			mTranslateYUp.setDuration(1350);
			break;
		case (75):
			mTranslateYDown.setDuration(1300);
			mTranslateYUp.setDuration(1300);
			break;
		case (100):
			mTranslateYDown.setDuration(1250);
			mTranslateYUp.setDuration(1250);
			break;
		case (150):
			mTranslateYDown.setDuration(1200);
			mTranslateYUp.setDuration(1200);
			break;
		case (200):
			mTranslateYDown.setDuration(1100);
			mTranslateYUp.setDuration(1100);
			break;
		}
	}

	/**
	 * Records the round and shows the results. It compares the score with the stored high score,
	 * updates the games-played count and unlocks reached achievements when signed in. It then
	 * slides the instruction back and pops the three result texts in at 0, 200 and 300 ms.
	 */
	private void gameOver() {
		mTvFinalScore.setText(getString(R.string.tv_final_score, mScore));
		int highScore = PrefUtils.getHighScore(this);
		// Only a new local best is stored and sent to the leaderboard; otherwise the stored best
		// is shown.
		if (mScore > highScore) {
			mTvHighScore.setText(getString(R.string.tv_high_score, mScore));
			PrefUtils.setHighScore(this, mScore);
			if (isSignedIn()) {
				Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_high_score), mScore);
			}
		} else {
			mTvHighScore.setText(getString(R.string.tv_high_score, highScore));
		}
		// The count comes from preferences, not from the field, so it carries across restarts. It
		// is written back after being incremented.
		mGamesPlayed = PrefUtils.getGamesPlayed(this);
		mGamesPlayed++;
		mTvGamesPlayed.setText(getString(R.string.tv_games_played, mGamesPlayed));
		PrefUtils.setGamesPlayed(this, mGamesPlayed);
		// Each game over unlocks every threshold reached so far. For example, a score of 32
		// unlocks the 5, 15 and 30 point achievements.
		if (isSignedIn()) {
			if (mScore >= 5) {
				Games.Achievements.unlock(getApiClient(),
						getString(R.string.achievement_5_points));
			}
			if (mScore >= 15) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_15_points));
			}
			if (mScore >= 30) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_30_points));
			}
			if (mScore >= 50) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_50_points));
			}
			if (mScore >= 75) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_75_points));
			}
			if (mScore >= 100) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_100_points));
			}
			if (mScore >= 150) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_150_points));
			}
			if (mScore >= 200) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_200_points));
			}
			if (mGamesPlayed >= 10) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_10_games_played));
			}
			if (mGamesPlayed >= 25) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_25_games_played));
			}
			if (mGamesPlayed >= 50) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_50_games_played));
			}
			if (mGamesPlayed >= 75) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_75_games_played));
			}
			if (mGamesPlayed >= 100) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_100_games_played));
			}
			if (mGamesPlayed >= 150) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_150_games_played));
			}
			if (mGamesPlayed >= 200) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_200_games_played));
			}
			if (mGamesPlayed >= 300) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_300_games_played));
			}
		}

		// With no loaded interstitial, a new one is requested. The listener keeps mAnimated set
		// while an ad is open, so taps behind it are ignored.
		if (!mInterstitial.isLoaded()) {
			mInterstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("C121FA20022563831EB5A1AB3B66CF71").build());
			mInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdOpened() {
					mAnimated = true;
				}

				@Override
				public void onAdClosed() {
					mAnimated = false;
				}
			});
		}

		// The instruction slides back in from above. Its visibility is what the next tap checks to
		// start a new round.
		ObjectAnimator translate = ObjectAnimator.ofFloat(mTvInstruction, "translationY",
				-200, getResources().getDimensionPixelSize(R.dimen.spacing_48));
		translate.setInterpolator(OVERSHOOT_INTERPOLATOR);

		translate.setDuration(300);
		translate.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				mTvInstruction.setVisibility(View.VISIBLE);
				mTvScore.setVisibility(View.GONE);
			}
		});
		translate.start();

		// The final score pops in at once. Its Y animator also sets mAnimated, which blocks taps
		// until the games-played pop-in ends.
		AnimatorSet animatorSetFinalScore = new AnimatorSet();
		ObjectAnimator bounceAnimXFinalScore = ObjectAnimator.ofFloat(mTvFinalScore, "scaleX", 0.2f, 1f);
		bounceAnimXFinalScore.setDuration(300);
		bounceAnimXFinalScore.setInterpolator(OVERSHOOT_INTERPOLATOR);

		ObjectAnimator bounceAnimYFinalScore = ObjectAnimator.ofFloat(mTvFinalScore, "scaleY", 0.2f, 1f);
		bounceAnimYFinalScore.setDuration(300);
		bounceAnimYFinalScore.setInterpolator(OVERSHOOT_INTERPOLATOR);
		bounceAnimYFinalScore.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				mTvFinalScore.setVisibility(View.VISIBLE);
				mAnimated = true;
			}
		});

		animatorSetFinalScore.play(bounceAnimXFinalScore).with(bounceAnimYFinalScore);
		animatorSetFinalScore.start();

		AnimatorSet animatorSetHighScore = new AnimatorSet();
		ObjectAnimator bounceAnimXHighScore = ObjectAnimator.ofFloat(mTvHighScore, "scaleX", 0.2f, 1f);
		bounceAnimXHighScore.setDuration(300);
		bounceAnimXHighScore.setInterpolator(OVERSHOOT_INTERPOLATOR);

		ObjectAnimator bounceAnimYHighScore = ObjectAnimator.ofFloat(mTvHighScore, "scaleY", 0.2f, 1f);
		bounceAnimYHighScore.setDuration(300);
		bounceAnimYHighScore.setInterpolator(OVERSHOOT_INTERPOLATOR);
		bounceAnimYHighScore.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				mTvHighScore.setVisibility(View.VISIBLE);
			}
		});

		animatorSetHighScore.play(bounceAnimXHighScore).with(bounceAnimYHighScore);
		// The high score appears 200 ms after the final score, and games played 300 ms after it.
		animatorSetHighScore.setStartDelay(200);
		animatorSetHighScore.start();

		AnimatorSet animatorSetGamesPlayed = new AnimatorSet();
		ObjectAnimator bounceAnimXGamesPlayed = ObjectAnimator.ofFloat(mTvGamesPlayed, "scaleX", 0.2f, 1f);
		bounceAnimXGamesPlayed.setDuration(300);
		bounceAnimXGamesPlayed.setInterpolator(OVERSHOOT_INTERPOLATOR);

		ObjectAnimator bounceAnimYGamesPlayed = ObjectAnimator.ofFloat(mTvGamesPlayed, "scaleY", 0.2f, 1f);
		bounceAnimYGamesPlayed.setDuration(300);
		bounceAnimYGamesPlayed.setInterpolator(OVERSHOOT_INTERPOLATOR);
		bounceAnimYGamesPlayed.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				mTvGamesPlayed.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// An ad shows every third game (the 3rd, 6th, 9th and so on), only when one is
				// loaded and the activity is not paused. mAnimated is cleared here, 600 ms after
				// gameOver (a 300 ms delay plus 300 ms), unless an opened ad's listener sets it
				// again.
				if ((mGamesPlayed % 3 == 0) && (mInterstitial.isLoaded()) && (!mPaused)) {
					mInterstitial.show();
				}
				mAnimated = false;
			}
		});

		animatorSetGamesPlayed.play(bounceAnimXGamesPlayed).with(bounceAnimYGamesPlayed);
		animatorSetGamesPlayed.setStartDelay(300);
		animatorSetGamesPlayed.start();
	}

	/**
	 * Fades viewToShow in and viewToHide out over 500 ms, recording the target screen first so the
	 * hide listener reads the new mScreen. A view keeps one animate() animator whose listener
	 * persists. The fade-in therefore clears the hide listener left from when that view was faded
	 * out; otherwise its end would set the view GONE again.
	 */
	private void crossfade(final View viewToShow, final View viewToHide, final int screen) {

		mScreen = screen;

		// Set the content view to 0% opacity but visible, so that it is visible
		// (but fully transparent) during the animation.
		viewToShow.setAlpha(0f);
		viewToShow.setVisibility(View.VISIBLE);
		// Animate the target view to 100% opacity, and clear any animation
		// listener set on the view.
		viewToShow.animate().alpha(1f).setDuration(500).setListener(null);

		// Animate the view to hide to 0% opacity. After the animation ends,
		// set its visibility to GONE as an optimization step (it won't
		// participate in layout passes, etc.)
		viewToHide.animate().alpha(0f).setDuration(500).setListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				// On entering the game, the score resets and all game texts start hidden while the
				// menu fades out.
				switch (mScreen) {
				case (SCREEN_GAME):
					mScore = 0;
					mTvInstruction.setVisibility(View.GONE);
					mTvScore.setVisibility(View.GONE);
					mTvScore.setText(Integer.toString(mScore));
					mTvFinalScore.setVisibility(View.INVISIBLE);
					mTvHighScore.setVisibility(View.INVISIBLE);
					mTvGamesPlayed.setVisibility(View.INVISIBLE);
					break;
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				viewToHide.setVisibility(View.GONE);
				switch (mScreen) {
				// On returning to the menu, the game texts go back to hidden, so a later Start
				// opens on a clean screen.
				case (SCREEN_MENU):
					mTvInstruction.setVisibility(View.GONE);
					mTvScore.setVisibility(View.GONE);
					mTvFinalScore.setVisibility(View.INVISIBLE);
					mTvHighScore.setVisibility(View.INVISIBLE);
					mTvGamesPlayed.setVisibility(View.INVISIBLE);
					break;
				case (SCREEN_GAME):
					// The instruction drops in from -200 to the spacing_48 dimension with an
					// overshoot. A tap once it shows starts the round.
					ObjectAnimator translate = ObjectAnimator.ofFloat(mTvInstruction, "translationY",
							-200, getResources().getDimensionPixelSize(R.dimen.spacing_48));
					translate.setInterpolator(OVERSHOOT_INTERPOLATOR);
					translate.setDuration(300);
					translate.start();
					mTvInstruction.setVisibility(View.VISIBLE);
					break;
				}
			}
		});
	}
}
