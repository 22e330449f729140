package com.google.android.gms.location;

import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for Play services' FusedLocationProviderApi: hands on to the platform LocationManager (GPS). */
public class FusedLocationProviderApi {
    /** The client's disconnect() removes the updates. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager manager = (LocationManager) client.context.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.LocationListener platformListener = listener::onLocationChanged;
        // Uses GPS alone and ignores the priority; the real call returns a PendingResult.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0f, platformListener, Looper.getMainLooper());
        client.locationListeners.add(platformListener);
    }
}
