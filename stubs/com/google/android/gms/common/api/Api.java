package com.google.android.gms.common.api;

/** Stand-in for Play services' Api: a type only. */
public class Api {
}
