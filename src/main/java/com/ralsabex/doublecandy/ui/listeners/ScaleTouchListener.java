/*
 * Gives a view a press effect: a touch grows it to 110% and a release shrinks it back, calling the
 * given click listener only after the shrink ends. The constructor builds both animator sets on
 * the view, and onTouch drives them from the gesture. mPressed marks a press that is still live,
 * so a release, a drag out of the view's frame, a cancel or an outside touch each start the shrink
 * at most once. Only a release while mPressed is set leads to the click.
 */
package com.ralsabex.doublecandy.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class ScaleTouchListener implements View.OnTouchListener {

	/**
	 * Set on down and cleared by every ending event, so the shrink starts at most once per press.
	 */
	private boolean mPressed;

	private AnimatorSet mScaleUp;
	private AnimatorSet mScaleDown;

	/**
	 * The view's frame in its parent's coordinates, captured again on each down.
	 */
	private Rect mBounds;

	private View.OnClickListener mClickListener;

	public ScaleTouchListener(final View v, View.OnClickListener clickListener) {
		// Growing takes 200 ms with an accelerating curve, and shrinking takes 100 ms, so a quick
		// tap's click arrives 100 ms after release.
		ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.1f);
		scaleUpX.setInterpolator(new AccelerateInterpolator());
		scaleUpX.setDuration(200);
		ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.1f);
		scaleUpY.setInterpolator(new AccelerateInterpolator());
		scaleUpY.setDuration(200);
		ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(v, "scaleX", 1.1f, 1f);
		scaleDownX.setDuration(100);
		ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(v, "scaleY", 1.1f, 1f);
		scaleDownY.setDuration(100);
		mScaleUp = new AnimatorSet();
		mScaleUp.playTogether(scaleUpX, scaleUpY);
		mScaleDown = new AnimatorSet();
		mScaleDown.playTogether(scaleDownX, scaleDownY);

		mClickListener = clickListener;
	}

	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mPressed = true;
				mBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
				mScaleUp.start();
				break;
			case MotionEvent.ACTION_UP:
				// The grow is cancelled first so it cannot keep writing scale values while the
				// shrink runs.
				if (mScaleUp.isStarted() || mScaleUp.isRunning()) {
					mScaleUp.cancel();
				}
				if (mPressed) {
					// The callback clears every listener after firing, so a later shrink from a
					// drag or a cancel does not click again.
					mScaleDown.addListener(new AnimatorListenerAdapter() {
						@Override public void onAnimationEnd(Animator animation) {
							if (null != mClickListener) {
								mClickListener.onClick(v);
							}
							mScaleDown.removeAllListeners();
						}
					});
					mScaleDown.start();
				}
				mPressed = false;
				break;
			case MotionEvent.ACTION_MOVE: {
				int x = (int) event.getX();
				int y = (int) event.getY();
				// Point to check is the v.left (or top) plus event x (or y)
				if (!mBounds.contains(v.getLeft() + x, v.getTop() + y)) {
					if (mScaleUp.isStarted() || mScaleUp.isRunning()) {
						mScaleUp.cancel();
					}
					if (mPressed) {
						mScaleDown.start();
					}
					mPressed = false;
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				if (mScaleUp.isStarted() || mScaleUp.isRunning()) {
					mScaleUp.cancel();
				}
				if (mPressed) {
					mScaleDown.start();
				}
				mPressed = false;
				break;
		}
		// Consuming every event keeps the rest of the gesture coming to this listener.
		return true;
	}
}
