package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for Play services' LocationListener (renamed d). */
public interface d {
    void a(Location location);
}
