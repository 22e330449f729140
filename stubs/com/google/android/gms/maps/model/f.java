package com.google.android.gms.maps.model;

/** Stand-in for Play services' MarkerOptions (renamed f): chained setters. */
public class f {
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1f;
    public LatLng position;

    public f a(String title) {
        this.title = title;
        return this;
    }

    public f b(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public f a(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Anchor. */
    public f a(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public f a(LatLng position) {
        this.position = position;
        return this;
    }
}
