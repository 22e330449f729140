package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for Play services' IOnMapReadyCallback (renamed k), with its binder (k.a). */
public interface k extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.internal.IOnMapReadyCallback";

    void a(com.google.android.gms.maps.c map) throws RemoteException;

    /** Binder that hands the map on to an OnMapReadyCallback. */
    class a extends Binder implements k {
        private final com.google.android.gms.maps.e callback;

        public a(com.google.android.gms.maps.e callback) {
            this.callback = callback;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void a(com.google.android.gms.maps.c map) {
            callback.a(map);
        }

        public static k a(IBinder binder) {
            return binder == null ? null : (k) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
