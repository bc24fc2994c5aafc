/*
 * Checks that the layout inflates Ball views and that Ball places itself by fractions. x is a
 * fraction of its own width, and y is a fraction of the game layout's height.
 */
package com.ralsabex.doublecandy.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralsabex.doublecandy.Device;
import com.ralsabex.doublecandy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BallTest {

	@Test
	public void layoutBallsTakeTheirPositionAsFractionsOfTheirWidthAndTheScreenHeight() {
		Activity activity = Device.launch().get();
		for (int id : new int[] { R.id.logo_ball_orange, R.id.logo_ball_blue, R.id.ball_blue, R.id.ball_orange_small, R.id.ball_blue_small }) {
			assertTrue(activity.findViewById(id) instanceof Ball);
		}
		Ball ball = activity.findViewById(R.id.ball_orange);
		float screenHeight = activity.findViewById(R.id.layout_game).getHeight();
		ball.setXFraction(0.5f);
		ball.setYFraction(0.25f);
		assertEquals(0.5f * ball.getWidth(), ball.getX(), 0.001f);
		// For example, in a layout 800 pixels high, 0.25 puts the ball at y 200.
		assertEquals(0.25f * screenHeight, ball.getY(), 0.001f);
		assertEquals(0.5f, ball.getXFraction(), 0.001f);
		assertEquals(0.25f, ball.getYFraction(), 0.001f);
	}

	@Test
	public void ballNotYetLaidOutIsParkedOffScreen() {
		// This ball is made in code and never attached, so layout gives it no size.
		Ball ball = new Ball(Device.launch().get());
		ball.setXFraction(0.5f);
		assertEquals(-9999f, ball.getX(), 0f);
		assertEquals(-9999f, ball.getXFraction(), 0f);
	}
}
