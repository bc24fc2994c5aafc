package com.ralsabex.doublecandy.math;

/**
 * A circle in screen coordinates, used for the collisions of the balls.
 */
public class Circle {

	public float x;
	public float y;
	private float mRadius;

	public Circle(float x, float y, float radius) {
		this.x = x;
		this.y = y;
		mRadius = radius;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	/**
	 * @return true when the two discs overlap: the distance of the centres is below the sum of the
	 *         radii
	 */
	public boolean overlaps(Circle other) {
		float dx = x - other.x;
		float dy = y - other.y;
		float radii = mRadius + other.mRadius;
		return dx * dx + dy * dy < radii * radii;
	}

	@Override
	public String toString() {
		return "Circle(" + x + ", " + y + ", r " + mRadius + ")";
	}
}
