package com.ralsabex.doublecandy.gpgs;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * An activity that signs the player in to Play Games through a {@link GameHelper}. Subclasses are
 * told the outcome through onSignInSucceeded() and onSignInFailed().
 */
public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {

	private GameHelper mHelper;

	/**
	 * The helper is made on the first call, so subclasses can set it up before super.onCreate.
	 */
	public GameHelper getGameHelper() {
		if (mHelper == null) {
			mHelper = new GameHelper(this);
		}
		return mHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getGameHelper().setup(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	protected boolean isSignedIn() {
		return mHelper.isSignedIn();
	}

	protected void beginUserInitiatedSignIn() {
		mHelper.beginUserInitiatedSignIn();
	}

	protected GoogleApiClient getApiClient() {
		return mHelper.getApiClient();
	}
}
