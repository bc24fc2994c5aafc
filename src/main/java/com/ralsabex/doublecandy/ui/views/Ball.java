package com.ralsabex.doublecandy.ui.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Position can be set as fractions: x relative to the view's own width, y relative to the screen
 * height.
 */
public class Ball extends ImageView {

	private float mScreenWidth;
	private float mScreenHeight;

	public Ball(Context context) {
		super(context);
		initContentView(context);
	}

	public Ball(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		initContentView(context);
	}

	private void initContentView(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		mScreenWidth = size.x;
		// Screen size is read once here and kept for the view's lifetime.
		mScreenHeight = size.y;
	}

	/**
	 * Get x value as fraction.
	 * @return x position as a fraction of the view width
	 */
	public float getXFraction() {
		final int width = getWidth();
		return (0 != width) ? getX() / getWidth() : getX();
	}

	/**
	 * Set x value as fraction.
	 * @param xFraction x position as a fraction of the view width
	 */
	public void setXFraction(float xFraction) {
		final int width = getWidth();
		// Until the view is laid out (width 0) it is parked at -9999, off screen. Example:
		// xFraction 0.5 with width 200 gives x = 100.
		setX((width > 0) ? (xFraction * width) : -9999);
	}

	/**
	 * Get y value as fraction.
	 * @return y position as a fraction of the screen height
	 */
	public float getYFraction() {
		return (0 != mScreenHeight) ? getY() / mScreenHeight : getY();
	}

	/**
	 * Set y value as fraction.
	 * @param yFraction y position as a fraction of the screen height
	 */
	public void setYFraction(float yFraction) {
		// Example: yFraction 0.25 on a 1920-pixel-tall screen gives y = 480.
		setY((mScreenHeight > 0) ? (yFraction * mScreenHeight) : -9999);
	}
}
