package com.google.android.gms.maps.model;

/** Stand-in for Play services' BitmapDescriptor: the drawable resource it stands for. */
public class BitmapDescriptor {
    public final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
