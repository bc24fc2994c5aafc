/*
 * Checks that Circle's overlap test is strict.
 */
package com.ralsabex.doublecandy.math;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CircleTest {

	@Test
	public void overlapsOnlyWhenTheCentresAreCloserThanTheSumOfTheRadii() {
		Circle ball = new Circle(0, 0, 50);
		assertFalse(ball.overlaps(new Circle(100, 0, 30)));
		// The centres are 80 apart against radii of 50 + 30 = 80, so touching is not overlapping,
		// while 79 apart is.
		assertFalse(ball.overlaps(new Circle(0, 80, 30)));
		assertTrue(ball.overlaps(new Circle(0, 79, 30)));
		assertTrue(ball.overlaps(new Circle(10, -10, 5)));
	}
}
