package com.google.android.gms.maps.model;

/** Stand-in for Play services' BitmapDescriptorFactory (renamed b). */
public class b {
    public static BitmapDescriptor a(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
