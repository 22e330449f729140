package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' Polygon (renamed h): made by the map from i, keeps its own values. */
public class h {
    public final com.google.android.gms.maps.c map;
    public final List<LatLng> points;
    public int strokeColor;
    public float strokeWidth;
    public int fillColor;
    public float zIndex;

    public h(com.google.android.gms.maps.c map, i options) {
        this.map = map;
        points = new ArrayList<>(options.points);
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
        fillColor = options.fillColor;
    }

    /** Removes it from its map. */
    public void a() {
        map.polygons.remove(this);
    }

    public void a(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void a(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void b(float zIndex) {
        this.zIndex = zIndex;
    }
}
