package com.google.android.gms.maps;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.a.MapService;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IOnMapReadyCallback;

/**
 * Stand-in for Play services' MapFragment: hands each lifecycle step to the fragment delegate
 * (z over the map service stand-in; the service is delegate.asBinder()).
 */
public class MapFragment extends Fragment {
    public final IMapFragmentDelegate delegate = MapService.newDelegate();

    private interface Call {
        void run() throws RemoteException;
    }

    private static void send(Call call) {
        try {
            call.run();
        } catch (RemoteException ex) {
            // A plain RuntimeException here; the real fragment throws RuntimeRemoteException.
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // The layout attributes are ignored and empty options are sent; the real fragment reads
        // its map options from the attributes.
        send(() -> delegate.onInflate(new IObjectWrapper.Stub(context), new GoogleMapOptions(), savedInstanceState));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        send(() -> delegate.onCreate(savedInstanceState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            IObjectWrapper view = delegate.onCreateView(new IObjectWrapper.Stub(inflater),
                    new IObjectWrapper.Stub(container), savedInstanceState);
            return (View) ((IObjectWrapper.Stub) view).unwrap();
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        send(() -> delegate.onStart());
    }

    @Override
    public void onResume() {
        super.onResume();
        send(() -> delegate.onResume());
    }

    @Override
    public void onPause() {
        super.onPause();
        send(() -> delegate.onPause());
    }

    @Override
    public void onStop() {
        super.onStop();
        send(() -> delegate.onStop());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        send(() -> delegate.onDestroyView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        send(() -> delegate.onDestroy());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        send(() -> delegate.onLowMemory());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        send(() -> delegate.onSaveInstanceState(outState));
    }

    /** The callback gets the map on the main thread. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check here; the real getMapAsync throws when it is called off the main
        // thread.
        send(() -> delegate.getMapAsync(new IOnMapReadyCallback.Stub(callback)));
    }
}
