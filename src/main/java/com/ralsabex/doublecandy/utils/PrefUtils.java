/*
 * Stores the high score and the games-played count as ints in one private preferences file, and
 * returns 0 for either before it is first written. Each setter calls commit, which writes to
 * storage synchronously on the calling thread.
 */
package com.ralsabex.doublecandy.utils;

import android.content.Context;

/**
 * A class to manage shared preferences.
 */
public class PrefUtils {
	
	private static final String PREFS = "dc_prefs";
	public static final String PREF_HIGH_SCORE = "high_score";
	public static final String PREF_GAMES_PLAYED = "games_played";

	private PrefUtils() {}

	public static int getHighScore(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(PREF_HIGH_SCORE, 0);
	}

	public static void setHighScore(Context context, int highScore) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(PREF_HIGH_SCORE, highScore).commit();
	}

	public static int getGamesPlayed(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(PREF_GAMES_PLAYED, 0);
	}

	public static void setGamesPlayed(Context context, int count) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(PREF_GAMES_PLAYED, count).commit();
	}
}
