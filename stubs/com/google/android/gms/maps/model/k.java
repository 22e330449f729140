package com.google.android.gms.maps.model;

/** Stand-in for Play services' PolylineOptions (renamed k): the app sets nothing on it. */
public class k {
}
