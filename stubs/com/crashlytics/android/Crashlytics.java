/*
 * Stand-in for Crashlytics' crash reporting (com.crashlytics.android.Crashlytics), which no registry
 * here serves. There is no crash-report server: the lines it is given go to logcat under the tag
 * Crashlytics, so the game's log can still be read.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {

	private static final String TAG = "Crashlytics";

	public static void start(Context context) {
		Log.i(TAG, "started for " + context.getPackageName());
	}

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
