/*
 * Keeps polygon points and stroke and fill settings in public fields, where the library offers
 * getters such as getPoints.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' PolygonOptions: chained setters. */
public class PolygonOptions {
    public final List<LatLng> points = new ArrayList<>();
    public int strokeColor = 0xff000000;
    public float strokeWidth = 10f;
    public int fillColor = 0;

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolygonOptions strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public PolygonOptions strokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }
}
