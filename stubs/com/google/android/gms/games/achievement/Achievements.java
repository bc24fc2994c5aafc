/*
 * Stand-in for Play Games services' achievements, which no registry here serves. There is no games
 * server: the unlocked achievement ids are kept in memory, and the achievements screen is an intent
 * that carries them.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

public class Achievements {

	private static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
	private static final String EXTRA_UNLOCKED = "unlocked";

	private static final String TAG = "Games";

	private final ArrayList<String> mUnlocked = new ArrayList<String>();

	public Intent getAchievementsIntent(GoogleApiClient apiClient) {
		Log.i(TAG, "achievements screen");
		return new Intent(ACTION_SHOW_ACHIEVEMENTS).putStringArrayListExtra(EXTRA_UNLOCKED, new ArrayList<String>(mUnlocked));
	}

	public void unlock(GoogleApiClient apiClient, String id) {
		Log.i(TAG, "achievement unlocked " + id);
		if (!mUnlocked.contains(id)) {
			mUnlocked.add(id);
		}
	}
}
