package com.ralsabex.doublecandy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ralsabex.doublecandy.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The host's part of a device, under Robolectric: it lets the media player play, starts the game
 * and gives its window focus, lets time pass frame by frame, touches the screen and reads logcat.
 */
public final class Device {

	private Device() {
	}

	/** Starts MainActivity as the launcher does, laid out and with the window's focus. */
	public static ActivityController<MainActivity> launch() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// From here on frames come only as time passes, as on a device.
		ShadowChoreographer.setPaused(true);
		controller.windowFocusChanged(true);
		return controller;
	}

	/** Lets the given milliseconds pass on the main looper, one frame at a time. */
	public static void pass(long millis) {
		long frame = ShadowChoreographer.getFrameDelay().toMillis();
		for (long passed = 0; passed < millis; passed += frame) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(frame, millis - passed)));
		}
	}

	/** A touch event at the view's centre, moved by dy pixels, dispatched to the window's root view. */
	public static void touch(View view, int action, float dy) {
		int[] location = new int[2];
		view.getLocationInWindow(location);
		long time = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(time, time, action, location[0] + view.getWidth() / 2f,
				location[1] + view.getHeight() / 2f + dy, 0);
		view.getRootView().dispatchTouchEvent(event);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The back key, pressed and released. */
	public static void back(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether logcat holds a line under the tag that contains the text. */
	public static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
	}

	/** A press and a release at the view's centre. */
	public static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 0);
		touch(view, MotionEvent.ACTION_UP, 0);
	}
}
