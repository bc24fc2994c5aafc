package com.ralsabex.doublecandy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsabex.doublecandy.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the game as a device does, with Robolectric as its host, then plays each item of -Dtaps
 * in turn: a number lets that many milliseconds pass, a view id's name is a tap at that view's
 * centre, and press:ID, off:ID and release:ID press it, move the touch off it and release it. At
 * the end it prints the visible texts and the started intents, and saves the screen to
 * target/screen.png. Its name does not end in Test, so the test run leaves it out:
 * mvn -q test -Dtest=Start -Dtaps=btn_start,700,layout_game,3000
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		MainActivity activity = Device.launch().get();

		for (String tap : System.getProperty("taps", "").split(",")) {
			tap = tap.trim();
			if (tap.matches("\\d+")) {
				Device.pass(Long.parseLong(tap));
			} else if (!tap.isEmpty()) {
				String[] touch = tap.split(":");
				View view = activity.findViewById(activity.getResources().getIdentifier(touch[touch.length - 1], "id",
						activity.getPackageName()));
				if (touch.length == 1) {
					Device.tap(view);
				} else if (touch[0].equals("press")) {
					Device.touch(view, MotionEvent.ACTION_DOWN, 0);
				} else if (touch[0].equals("off")) {
					Device.touch(view, MotionEvent.ACTION_MOVE, view.getHeight());
				} else {
					Device.touch(view, MotionEvent.ACTION_UP, 0);
				}
			}
		}

		View root = activity.getWindow().getDecorView();
		printTexts(root);
		// The shadow hands the started intents back newest first.
		Deque<Intent> started = new ArrayDeque<>();
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
			started.push(intent);
		}
		for (Intent intent : started) {
			System.out.println("started: " + intent.getAction() + " " + intent.getData() + " " + intent.getExtras());
		}
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to target/screen.png");
	}

	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown() && view.getId() != View.NO_ID) {
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
					+ ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
