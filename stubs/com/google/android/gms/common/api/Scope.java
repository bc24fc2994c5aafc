/*
 * Stand-in for Play services' Scope, which no registry here serves: names a permission that a
 * GoogleApiClient asks for.
 */
package com.google.android.gms.common.api;

public final class Scope {

	private final String mName;

	public Scope(String name) {
		mName = name;
	}

	@Override
	public String toString() {
		return mName;
	}
}
