package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' Polyline: keeps its values. Keeps Object's toString, whose last 8
 * characters the app uses as a key.
 */
public class Polyline {
    public List<LatLng> points = new ArrayList<>();
    public int color = 0xff000000;
    public float width = 10f;
    public boolean clickable;
    public float zIndex;

    /** Keeps a copy: the caller clears its list next. */
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
