/*
 * Stand-in for Play Games services' leaderboards, which no registry here serves. There is no games
 * server: the best score of each leaderboard is kept in memory, and the leaderboard screen is an
 * intent that names the leaderboard and carries that score.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {

	private static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	private static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
	private static final String EXTRA_BEST_SCORE = "best_score";

	private static final String TAG = "Games";

	private final Map<String, Long> mBestScores = new HashMap<String, Long>();

	public Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
		Log.i(TAG, "leaderboard screen " + leaderboardId);
		Intent intent = new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		if (mBestScores.containsKey(leaderboardId)) {
			intent.putExtra(EXTRA_BEST_SCORE, mBestScores.get(leaderboardId).longValue());
		}
		return intent;
	}

	public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
		Log.i(TAG, "score " + score + " submitted to " + leaderboardId);
		Long best = mBestScores.get(leaderboardId);
		if (best == null || score > best) {
			mBestScores.put(leaderboardId, score);
		}
	}
}
