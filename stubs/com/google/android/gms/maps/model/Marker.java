package com.google.android.gms.maps.model;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

/** Stand-in for Play services' Marker: made by the map from MarkerOptions, keeps its values. */
public class Marker {
    public final GoogleMap map;
    public final String title;
    public final String snippet;
    public final BitmapDescriptor icon;
    public final float anchorU;
    public final float anchorV;
    public final LatLng position;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        position = options.position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** The adapter's window, or its contents when that is null. */
    public void showInfoWindow() {
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        if (adapter == null) {
            // With no adapter nothing is shown; the real marker shows a default window with its
            // title and snippet.
            return;
        }
        View view = adapter.getInfoWindow(this);
        if (view == null) {
            view = adapter.getInfoContents(this);
        }
        map.shownInfoWindow = view;
    }
}
