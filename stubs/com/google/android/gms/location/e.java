package com.google.android.gms.location;

/** Stand-in for Play services' LocationServices (renamed e). */
public class e {
    public static final com.google.android.gms.common.api.a a = new com.google.android.gms.common.api.a();
    public static final FusedLocationProviderApi b = new FusedLocationProviderApi();
}
