package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in for Play services' CameraUpdateFactory. */
public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        // Needs no maps initialization, unlike the real factory, which throws before it.
        return new CameraUpdate(position);
    }
}
