/*
 * Forwards map-fragment lifecycle and setup calls across a Binder to a remote IMapFragmentDelegate
 * implementation. Each method starts a Parcel through obtainAndWriteInterfaceToken, writes its
 * arguments with Codecs, and sends the parcel with a fixed transaction code. Calls with no result
 * use transactAndReadExceptionReturnVoid. The two calls with a result, onCreateView and
 * onSaveInstanceState, read the reply parcel and then recycle it.
 */
package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.BaseProxy;
import com.google.android.gms.maps.internal.Codecs;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IOnMapReadyCallback;

public final class z
extends BaseProxy
implements IMapFragmentDelegate {
    z(IBinder iBinder) {
        // The remote binder and the interface name are handed to BaseProxy, which builds and sends
        // every request below.
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final void getMapAsync(IOnMapReadyCallback callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // Arguments must be written in the same order and with the same codes that the remote side
        // reads them in, or the call decodes the wrong values.
        Codecs.writeStrongBinder(parcel, callback);
        transactAndReadExceptionReturnVoid(12, parcel);
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, bundle);
        // Each integer is the transaction code the remote side switches on, so it must match
        // there; these are not sequential with the lifecycle order.
        transactAndReadExceptionReturnVoid(3, parcel);
    }

    @Override
    public final void onInflate(IObjectWrapper wrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, wrapper);
        Codecs.writeParcelable(parcel, googleMapOptions);
        Codecs.writeParcelable(parcel, bundle);
        // For onInflate, the order in the parcel is wrapper, then options, then bundle.
        transactAndReadExceptionReturnVoid(2, parcel);
    }

    @Override
    public final IObjectWrapper onCreateView(IObjectWrapper firstWrapper, IObjectWrapper secondWrapper, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, firstWrapper);
        Codecs.writeStrongBinder(parcel, secondWrapper);
        Codecs.writeParcelable(parcel, bundle);
        // transactAndReadException returns the reply parcel, which replaces the request variable.
        // transactAndReadExceptionReturnVoid is used where no reply is read.
        parcel = transactAndReadException(4, parcel);
        // The reply carries one binder, which is wrapped as the returned IObjectWrapper;
        // firstWrapper is reused to hold the result.
        firstWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return firstWrapper;
    }

    @Override
    public final void onResume() throws RemoteException {
        // Calls without arguments send only the parcel header, so the code alone selects the
        // lifecycle event.
        transactAndReadExceptionReturnVoid(5, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactAndReadExceptionReturnVoid(6, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        transactAndReadExceptionReturnVoid(7, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactAndReadExceptionReturnVoid(8, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactAndReadExceptionReturnVoid(9, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, bundle);
        Parcel reply = transactAndReadException(10, parcel);
        // A nonzero int marks that bundle data follows; the caller's bundle is then filled in
        // place, so it must be non-null in that case, and a zero leaves it unchanged.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onStart() throws RemoteException {
        transactAndReadExceptionReturnVoid(15, obtainAndWriteInterfaceToken());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactAndReadExceptionReturnVoid(16, obtainAndWriteInterfaceToken());
    }
}
