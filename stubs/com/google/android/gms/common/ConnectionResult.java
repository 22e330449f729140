package com.google.android.gms.common;

/** Stand-in for Play services' ConnectionResult: a type only. */
public class ConnectionResult {
}
