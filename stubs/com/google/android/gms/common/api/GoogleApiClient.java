/*
 * Stand-in for Play services' GoogleApiClient, which no registry here serves. There is no sign-in
 * service: connect() signs the player in at once and tells the connection callbacks, and
 * disconnect() signs out.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

	private static final String TAG = "GoogleApiClient";

	private final ConnectionCallbacks mCallbacks;
	private final List<Object> mApisAndScopes;
	private boolean mConnected;

	private GoogleApiClient(ConnectionCallbacks callbacks, List<Object> apisAndScopes) {
		mCallbacks = callbacks;
		mApisAndScopes = apisAndScopes;
	}

	public void connect() {
		if (mConnected) {
			return;
		}
		mConnected = true;
		Log.i(TAG, "connected to " + mApisAndScopes);
		// onConnected runs within connect() here; in Play services connect() returns first and the
		// callback follows later.
		mCallbacks.onConnected(null);
	}

	public void disconnect() {
		if (mConnected) {
			Log.i(TAG, "disconnected");
		}
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder {
		private final ConnectionCallbacks mCallbacks;
		private final List<Object> mApisAndScopes = new ArrayList<Object>();

		/**
		 * The failure listener is dropped; Play services would call it when a connection fails.
		 */
		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			mCallbacks = callbacks;
		}

		public Builder addApi(Api api) {
			mApisAndScopes.add(api);
			return this;
		}

		public Builder addScope(Scope scope) {
			mApisAndScopes.add(scope);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(mCallbacks, new ArrayList<Object>(mApisAndScopes));
		}
	}
}
