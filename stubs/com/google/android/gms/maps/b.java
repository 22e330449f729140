package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in for Play services' CameraUpdateFactory (renamed b). */
public class b {
    public static CameraUpdate a(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
