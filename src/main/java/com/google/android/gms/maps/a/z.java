package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Binder proxy for the map fragment delegate. Each method writes its arguments in a fixed order
 * and sends them under a numeric transaction code. Argument order and code must match the remote
 * side exactly.
 */
public final class z
extends com.google.android.gms.c.b.a
implements c {
    z(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final void a(k callback) throws RemoteException {
        Parcel parcel = c_();
        com.google.android.gms.c.b.e.a(parcel, callback);
        this.b(12, parcel);
    }

    @Override
    public final void a(Bundle bundle) throws RemoteException {
        Parcel parcel = this.c_();
        com.google.android.gms.c.b.e.a(parcel, bundle);
        this.b(3, parcel);
    }

    @Override
    public final void a(com.google.android.gms.b.b wrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException {
        Parcel parcel = this.c_();
        com.google.android.gms.c.b.e.a(parcel, wrapper);
        com.google.android.gms.c.b.e.a(parcel, googleMapOptions);
        com.google.android.gms.c.b.e.a(parcel, bundle);
        this.b(2, parcel);
    }

    @Override
    public final com.google.android.gms.b.b a(com.google.android.gms.b.b firstWrapper, com.google.android.gms.b.b secondWrapper, Bundle bundle) throws RemoteException {
        Parcel parcel = this.c_();
        com.google.android.gms.c.b.e.a(parcel, firstWrapper);
        com.google.android.gms.c.b.e.a(parcel, secondWrapper);
        com.google.android.gms.c.b.e.a(parcel, bundle);
        // a() returns the reply parcel, which replaces the request variable. b() is used where no
        // reply is read.
        parcel = this.a(4, parcel);
        firstWrapper = com.google.android.gms.b.b.a.a(parcel.readStrongBinder());
        parcel.recycle();
        return firstWrapper;
    }

    @Override
    public final void a() throws RemoteException {
        // Calls without arguments still send a request parcel.
        this.b(5, this.c_());
    }

    @Override
    public final void b() throws RemoteException {
        this.b(6, this.c_());
    }

    @Override
    public final void c() throws RemoteException {
        this.b(7, this.c_());
    }

    @Override
    public final void d() throws RemoteException {
        this.b(8, this.c_());
    }

    @Override
    public final void e() throws RemoteException {
        this.b(9, this.c_());
    }

    @Override
    public final void b(Bundle bundle) throws RemoteException {
        Parcel parcel = this.c_();
        com.google.android.gms.c.b.e.a(parcel, bundle);
        Parcel reply = this.a(10, parcel);
        // A nonzero leading int means a bundle follows, and it is read into the caller's bundle in
        // place. Zero leaves the bundle untouched.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void f() throws RemoteException {
        this.b(15, this.c_());
    }

    @Override
    public final void g() throws RemoteException {
        this.b(16, this.c_());
    }
}
