package com.google.android.gms.maps.model;

/** Stand-in for Play services' PolylineOptions: the app sets nothing on it. */
public class PolylineOptions {
}
