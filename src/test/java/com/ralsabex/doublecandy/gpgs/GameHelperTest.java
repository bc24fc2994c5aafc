/*
 * Checks, through a helper on a bare activity, that the cap on automatic sign-in counts attempts
 * across stops: with a maximum of 1, the first start connects and reports success once, and a
 * second start after a stop does not connect.
 */
package com.ralsabex.doublecandy.gpgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {

	private int mSucceeded;

	@Test
	public void startSignsInByItselfOnlyWhileAttemptsAreBelowTheMaximum() {
		GameHelper helper = new GameHelper(Robolectric.buildActivity(Activity.class).get());
		helper.setMaxAutoSignInAttempts(1);
		helper.setup(new GameHelper.GameHelperListener() {
			@Override
			public void onSignInFailed() {
			}

			@Override
			public void onSignInSucceeded() {
				mSucceeded++;
			}
		});
		helper.onStart();
		assertTrue(helper.isSignedIn());
		assertEquals(1, mSucceeded);
		helper.onStop();
		assertFalse(helper.isSignedIn());
		// The counter is already at the maximum of 1, so this start does not connect.
		helper.onStart();
		assertFalse(helper.isSignedIn());
		assertEquals(1, mSucceeded);
	}
}
