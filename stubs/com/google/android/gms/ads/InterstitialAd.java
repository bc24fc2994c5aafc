/*
 * Stand-in for the Play services ads library's full-screen ad, which no registry here serves. An ad
 * loads at once. There is no screen to hold open, so show() tells the listener that the ad opened
 * and then that it closed, and leaves no ad loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private static final String TAG = "Ads";

	private String mAdUnitId;
	private boolean mLoaded;
	private AdListener mAdListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		mLoaded = true;
		Log.i(TAG, "interstitial " + mAdUnitId + " loaded: " + request);
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void show() {
		if (!mLoaded) {
			return;
		}
		mLoaded = false;
		Log.i(TAG, "interstitial " + mAdUnitId + " shown");
		if (mAdListener != null) {
			mAdListener.onAdOpened();
			mAdListener.onAdClosed();
		}
	}
}
