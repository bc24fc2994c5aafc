/*
 * Stand-in for the Play services ads library's AdListener, which no registry here serves: the
 * events that an interstitial reports.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
