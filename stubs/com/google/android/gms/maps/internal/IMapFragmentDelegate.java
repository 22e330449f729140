package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

/** Stand-in for Play services' IMapFragmentDelegate: the calls z sends, with their codes. */
public interface IMapFragmentDelegate extends IInterface {
    /** 12. */
    void getMapAsync(IOnMapReadyCallback callback) throws RemoteException;

    /** 3. */
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    /** 2. */
    void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    /** 4: the wrapped map view. */
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    /** 5. */
    void onResume() throws RemoteException;

    /** 6. */
    void onPause() throws RemoteException;

    /** 7. */
    void onDestroyView() throws RemoteException;

    /** 8. */
    void onDestroy() throws RemoteException;

    /** 9. */
    void onLowMemory() throws RemoteException;

    /** 10. */
    void onSaveInstanceState(Bundle outState) throws RemoteException;

    /** 15. */
    void onStart() throws RemoteException;

    /** 16. */
    void onStop() throws RemoteException;
}
