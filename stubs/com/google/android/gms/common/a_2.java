package com.google.android.gms.common;

/** Stand-in for Play services' ConnectionResult (renamed a_2): a type only. */
public class a_2 {
}
