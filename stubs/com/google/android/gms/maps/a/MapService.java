package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IOnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services map service: the far side of z. Reads each call back in the
 * order z writes it, records its code, makes the map view and hands out the map.
 */
public final class MapService extends Binder {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IMapFragmentDelegate";
    private static final List<Integer> KNOWN_CODES = List.of(2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 16);

    public final GoogleMap map = new GoogleMap();
    public final List<Integer> codes = new ArrayList<>();
    public View mapView;

    /** A fragment delegate talking to a new map service. */
    public static IMapFragmentDelegate newDelegate() {
        return new z(new MapService());
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (!KNOWN_CODES.contains(code)) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        codes.add(code);
        switch (code) {
            case 2: // onInflate
                data.readStrongBinder();
                if (data.readInt() != 0) {
                    GoogleMapOptions.CREATOR.createFromParcel(data);
                }
                readBundle(data);
                reply.writeNoException();
                break;
            case 3: // onCreate
                readBundle(data);
                reply.writeNoException();
                break;
            case 4: { // onCreateView
                LayoutInflater inflater = (LayoutInflater) unwrap(data.readStrongBinder());
                data.readStrongBinder(); // container
                readBundle(data);
                // The view is an empty FrameLayout; the real service returns a view that draws the
                // map.
                mapView = new FrameLayout(inflater.getContext());
                reply.writeNoException();
                reply.writeStrongBinder(new IObjectWrapper.Stub(mapView));
                break;
            }
            case 10: { // onSaveInstanceState
                Bundle bundle = readBundle(data);
                reply.writeNoException();
                reply.writeInt(1);
                (bundle == null ? new Bundle() : bundle).writeToParcel(reply, 0);
                break;
            }
            case 12: { // getMapAsync
                IOnMapReadyCallback callback = IOnMapReadyCallback.Stub.asInterface(data.readStrongBinder());
                reply.writeNoException();
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        callback.onMapReady(map);
                    } catch (RemoteException ex) {
                        throw new RuntimeException(ex);
                    }
                });
                break;
            }
            // These steps are only recorded in codes; the real service starts and stops the map
            // with them.
            default: // 5, 6, 7, 8, 9, 15, 16: lifecycle steps with no arguments
                reply.writeNoException();
                break;
        }
        return true;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }

    private static Object unwrap(IBinder binder) {
        return ((IObjectWrapper.Stub) IObjectWrapper.Stub.asInterface(binder)).unwrap();
    }
}
