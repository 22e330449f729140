package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' PolygonOptions (renamed i): chained setters. */
public class i {
    public final List<LatLng> points = new ArrayList<>();
    public int strokeColor = 0xff000000;
    public float strokeWidth = 10f;
    public int fillColor = 0;

    /** Adds a point. */
    public i a(LatLng point) {
        points.add(point);
        return this;
    }

    public i a(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public i a(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public i b(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }
}
