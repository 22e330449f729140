package com.google.android.gms.maps;

/** Stand-in for Play services' OnMapReadyCallback (renamed e). */
public interface e {
    void a(c map);
}
