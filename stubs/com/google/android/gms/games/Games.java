/*
 * Stand-in for Play Games services' entry point, which no registry here serves: the Games API and
 * its scope, which a GoogleApiClient is built for, and the leaderboards and achievements that the
 * game uses.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

	public static final Api API = new Api("Games.API");
	public static final Scope SCOPE_GAMES = new Scope("games");

	public static final Leaderboards Leaderboards = new Leaderboards();
	public static final Achievements Achievements = new Achievements();

	private Games() {
	}
}
