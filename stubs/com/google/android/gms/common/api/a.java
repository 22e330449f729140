package com.google.android.gms.common.api;

/** Stand-in for Play services' Api (renamed a): a type only. */
public class a {
}
