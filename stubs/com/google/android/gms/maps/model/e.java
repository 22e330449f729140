package com.google.android.gms.maps.model;

import android.view.View;

/** Stand-in for Play services' Marker (renamed e): made by the map from f, keeps its values. */
public class e {
    public final com.google.android.gms.maps.c map;
    public final String title;
    public final String snippet;
    public final BitmapDescriptor icon;
    public final float anchorU;
    public final float anchorV;
    public final LatLng position;

    public e(com.google.android.gms.maps.c map, f options) {
        this.map = map;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        position = options.position;
    }

    public String a() {
        return title;
    }

    public String b() {
        return snippet;
    }

    /** Shows the info window: the adapter's window, or its contents when that is null. */
    public void c() {
        com.google.android.gms.maps.c.a adapter = map.infoWindowAdapter;
        if (adapter == null) {
            return;
        }
        View view = adapter.a(this);
        if (view == null) {
            view = adapter.b(this);
        }
        map.shownInfoWindow = view;
    }
}
