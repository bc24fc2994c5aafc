/*
 * Stand-in for Play services' ConnectionResult, which no registry here serves: what a failed
 * connection of a GoogleApiClient reports. The stand-in client never fails, so nothing makes one.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
