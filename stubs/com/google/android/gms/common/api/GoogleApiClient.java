/*
 * Imitates the Play services client for the tests: a built client connects through a task posted
 * to the main looper, and disconnecting cancels a connect that has not run yet.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' GoogleApiClient: connects on the main thread at once;
 * disconnecting removes the location listeners registered through it.
 */
public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context context;
        private ConnectionCallbacks callbacks;
        private OnConnectionFailedListener failureListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Every API is available here. */
        public Builder addApi(Api api) {
            // The API passed in is ignored, unlike Play services, whose builder adds it to the
            // client's APIs.
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failureListener = listener;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks, failureListener);
        }
    }

    public final Context context;
    public final ConnectionCallbacks callbacks;
    public final OnConnectionFailedListener failureListener;
    public boolean connected;
    /** Platform location listeners registered through this client. */
    public final List<LocationListener> locationListeners = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingConnect;

    GoogleApiClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    /** On the main thread, connected becomes true and the callbacks hear onConnected(null). */
    public void connect() {
        pendingConnect = () -> {
            pendingConnect = null;
            connected = true;
            callbacks.onConnected(null);
        };
        mainHandler.post(pendingConnect);
    }

    /** Also removes the location listeners registered through this client. */
    public void disconnect() {
        if (pendingConnect != null) {
            mainHandler.removeCallbacks(pendingConnect);
            pendingConnect = null;
        }
        connected = false;
        if (!locationListeners.isEmpty()) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (LocationListener listener : locationListeners) {
                manager.removeUpdates(listener);
            }
            locationListeners.clear();
        }
    }
}
