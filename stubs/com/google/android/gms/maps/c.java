package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' GoogleMap (renamed c): keeps what the app adds; draws nothing. */
public class c {
    /** InfoWindowAdapter: a gives the whole window, b the contents (asked when a gives null). */
    public interface a {
        View a(com.google.android.gms.maps.model.e marker);

        View b(com.google.android.gms.maps.model.e marker);
    }

    /** Map click listener. */
    public interface b {
        void a(LatLng point);
    }

    /** Map long click listener. */
    public interface c_2 {
        void b(LatLng point);
    }

    /** Marker click listener. */
    public interface d {
        boolean a(com.google.android.gms.maps.model.e marker);
    }

    /** Polyline click listener. */
    public interface e {
        void a(com.google.android.gms.maps.model.j polyline);
    }

    public final List<com.google.android.gms.maps.model.e> markers = new ArrayList<>();
    public final List<com.google.android.gms.maps.model.j> polylines = new ArrayList<>();
    public final List<com.google.android.gms.maps.model.h> polygons = new ArrayList<>();
    public int mapType = 1; // normal
    public boolean myLocationEnabled;
    public CameraPosition camera;
    public final UiSettings uiSettings = new UiSettings();
    public a infoWindowAdapter;
    public b onMapClick;
    public c_2 onMapLongClick;
    public d onMarkerClick;
    public e onPolylineClick;
    public View shownInfoWindow;

    public void a(a adapter) {
        infoWindowAdapter = adapter;
    }

    public UiSettings b() {
        return uiSettings;
    }

    public void a(b listener) {
        onMapClick = listener;
    }

    public void a(c_2 listener) {
        onMapLongClick = listener;
    }

    public void a(d listener) {
        onMarkerClick = listener;
    }

    public void a(e listener) {
        onPolylineClick = listener;
    }

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        camera = update.position;
    }

    /** Sets the map type. */
    public void a(int type) {
        mapType = type;
    }

    /** Turns the my-location layer on or off. */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public com.google.android.gms.maps.model.e a(com.google.android.gms.maps.model.f options) {
        com.google.android.gms.maps.model.e marker = new com.google.android.gms.maps.model.e(this, options);
        markers.add(marker);
        return marker;
    }

    public com.google.android.gms.maps.model.j a(com.google.android.gms.maps.model.k options) {
        com.google.android.gms.maps.model.j polyline = new com.google.android.gms.maps.model.j();
        polylines.add(polyline);
        return polyline;
    }

    public com.google.android.gms.maps.model.h a(com.google.android.gms.maps.model.i options) {
        com.google.android.gms.maps.model.h polygon = new com.google.android.gms.maps.model.h(this, options);
        polygons.add(polygon);
        return polygon;
    }

    /** Clears markers, polylines, polygons and the shown info window. */
    public void a() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        shownInfoWindow = null;
    }
}
