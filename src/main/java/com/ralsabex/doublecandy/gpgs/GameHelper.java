/*
 * Connects a GoogleApiClient for the Games API and passes the outcome of each connection to a
 * GameHelperListener. setup builds the client and stores the listener, so it must run before
 * onStart, onStop, beginUserInitiatedSignIn, isSignedIn or getApiClient, which all use the client.
 * onStart connects on its own only while a counter of automatic attempts is below a maximum.
 * beginUserInitiatedSignIn connects whatever the counter, and onStop disconnects every time.
 */
package com.ralsabex.doublecandy.gpgs;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.ralsabex.doublecandy.utils.LogUtils;

/**
 * Signs the player in to Play Games through a GoogleApiClient and tells a listener the outcome.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final Activity mActivity;
	private GoogleApiClient mApiClient;
	private GameHelperListener mListener;
	private int mMaxAutoSignInAttempts = 3;
	/**
	 * Counts the connects made by onStart, and nothing in this class resets it, so with the
	 * default of 3 the fourth and later starts leave the client disconnected.
	 */
	private int mAutoSignInAttempts;

	public GameHelper(Activity activity) {
		mActivity = activity;
	}

	/**
	 * The start of the activity signs in by itself only while fewer than this many automatic
	 * attempts have been made.
	 */
	public void setMaxAutoSignInAttempts(int max) {
		mMaxAutoSignInAttempts = max;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
		mApiClient = new GoogleApiClient.Builder(mActivity, this, this).addApi(Games.API)
				.addScope(Games.SCOPE_GAMES).build();
	}

	public void onStart() {
		if (mAutoSignInAttempts < mMaxAutoSignInAttempts) {
			mAutoSignInAttempts++;
			LogUtils.d("automatic sign-in attempt %d", mAutoSignInAttempts);
			mApiClient.connect();
		}
	}

	public void onStop() {
		mApiClient.disconnect();
	}

	public void beginUserInitiatedSignIn() {
		mApiClient.connect();
	}

	public boolean isSignedIn() {
		return mApiClient.isConnected();
	}

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		LogUtils.d("signed in");
		mListener.onSignInSucceeded();
	}

	@Override
	public void onConnectionSuspended(int cause) {
		// A suspension is only logged, and the listener is not told.
		LogUtils.d("connection suspended: %d", cause);
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		LogUtils.d("sign-in failed: %s", result);
		mListener.onSignInFailed();
	}
}
