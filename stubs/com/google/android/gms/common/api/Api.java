/*
 * Stand-in for Play services' Api, which no registry here serves: names an API that a
 * GoogleApiClient is built for.
 */
package com.google.android.gms.common.api;

public final class Api {

	private final String mName;

	public Api(String name) {
		mName = name;
	}

	@Override
	public String toString() {
		return mName;
	}
}
