package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' GoogleApiClient (renamed f): connects on the main thread at once;
 * disconnecting removes the location listeners registered through it.
 */
public class f {
    /** Connection callbacks. */
    public interface b {
        void a(Bundle connectionHint);

        void a(int cause);
    }

    /** Connection failure listener. */
    public interface c {
        void a(com.google.android.gms.common.a_2 result);
    }

    /** Builder. */
    public static class a {
        private final Context context;
        private b callbacks;
        private c failureListener;

        public a(Context context) {
            this.context = context;
        }

        /** Adds an API; every API is available here. */
        public a a(com.google.android.gms.common.api.a api) {
            return this;
        }

        public a a(b callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public a a(c listener) {
            failureListener = listener;
            return this;
        }

        public f b() {
            return new f(context, callbacks, failureListener);
        }
    }

    public final Context context;
    public final b callbacks;
    public final c failureListener;
    public boolean connected;
    /** Platform location listeners registered through this client. */
    public final List<LocationListener> locationListeners = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingConnect;

    f(Context context, b callbacks, c failureListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failureListener = failureListener;
    }

    /** Connects: on the main thread, connected becomes true and the callbacks hear a(null). */
    public void b() {
        pendingConnect = () -> {
            pendingConnect = null;
            connected = true;
            callbacks.a((Bundle) null);
        };
        mainHandler.post(pendingConnect);
    }

    /** Disconnects and removes the location listeners registered through this client. */
    public void c() {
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
