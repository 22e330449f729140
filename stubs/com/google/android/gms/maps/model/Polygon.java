package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' Polygon: made by the map from PolygonOptions, keeps its own values. */
public class Polygon {
    public final GoogleMap map;
    public final List<LatLng> points;
    public int strokeColor;
    public float strokeWidth;
    public int fillColor;
    public float zIndex;

    public Polygon(GoogleMap map, PolygonOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
        fillColor = options.fillColor;
    }

    /** Removes it from its map. */
    public void remove() {
        map.polygons.remove(this);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
