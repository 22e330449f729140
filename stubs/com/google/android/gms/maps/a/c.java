package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

/** Stand-in for Play services' IMapFragmentDelegate (renamed c): the calls z sends. */
public interface c extends IInterface {
    /** getMapAsync (12). */
    void a(k callback) throws RemoteException;

    /** onCreate (3). */
    void a(Bundle savedInstanceState) throws RemoteException;

    /** onInflate (2). */
    void a(com.google.android.gms.b.b activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    /** onCreateView (4): the wrapped map view. */
    com.google.android.gms.b.b a(com.google.android.gms.b.b inflater, com.google.android.gms.b.b container, Bundle savedInstanceState) throws RemoteException;

    /** onResume (5). */
    void a() throws RemoteException;

    /** onPause (6). */
    void b() throws RemoteException;

    /** onDestroyView (7). */
    void c() throws RemoteException;

    /** onDestroy (8). */
    void d() throws RemoteException;

    /** onLowMemory (9). */
    void e() throws RemoteException;

    /** onSaveInstanceState (10). */
    void b(Bundle outState) throws RemoteException;

    /** onStart (15). */
    void f() throws RemoteException;

    /** onStop (16). */
    void g() throws RemoteException;
}
