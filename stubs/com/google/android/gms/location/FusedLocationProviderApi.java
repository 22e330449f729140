package com.google.android.gms.location;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.f;

/** Stand-in for Play services' FusedLocationProviderApi: hands on to the platform LocationManager (GPS). */
public class FusedLocationProviderApi {
    /** Requests location updates for listener; the client's c() removes them. */
    public void a(f client, LocationRequest request, d listener) {
        LocationManager manager = (LocationManager) client.context.getSystemService(android.content.Context.LOCATION_SERVICE);
        LocationListener platformListener = location -> listener.a(location);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, platformListener, Looper.getMainLooper());
        client.locationListeners.add(platformListener);
    }
}
