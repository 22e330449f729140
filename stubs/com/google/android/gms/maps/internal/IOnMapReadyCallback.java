package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Stand-in for Play services' IOnMapReadyCallback, with its binder (Stub). */
public interface IOnMapReadyCallback extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.internal.IOnMapReadyCallback";

    void onMapReady(GoogleMap map) throws RemoteException;

    /** Binder that hands the map on to an OnMapReadyCallback. */
    class Stub extends Binder implements IOnMapReadyCallback {
        private final OnMapReadyCallback callback;

        public Stub(OnMapReadyCallback callback) {
            this.callback = callback;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onMapReady(GoogleMap map) {
            callback.onMapReady(map);
        }

        public static IOnMapReadyCallback asInterface(IBinder binder) {
            // A binder that is not local gives null here; the real asInterface wraps it in a
            // proxy.
            return binder == null ? null : (IOnMapReadyCallback) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
