/*
 * Stand-in for the Play services ads library's banner view, which no registry here serves. It is a
 * plain view that the layout inflates and colours; loading an ad only logs the request, since there
 * is no ad server.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private static final String TAG = "Ads";

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "banner loaded: " + request);
	}

	public void pause() {
		Log.i(TAG, "banner paused");
	}

	public void resume() {
		Log.i(TAG, "banner resumed");
	}

	public void destroy() {
		Log.i(TAG, "banner destroyed");
	}
}
