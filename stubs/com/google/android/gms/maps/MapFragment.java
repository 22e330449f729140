package com.google.android.gms.maps;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.a.MapService;

/**
 * Stand-in for Play services' MapFragment: hands each lifecycle step to the fragment delegate
 * (z over the map service stand-in; the service is delegate.asBinder()).
 */
public class MapFragment extends Fragment {
    public final com.google.android.gms.maps.a.c delegate = MapService.newDelegate();

    private interface Call {
        void run() throws RemoteException;
    }

    private static void send(Call call) {
        try {
            call.run();
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        send(() -> delegate.a(new com.google.android.gms.b.b.a(context), new GoogleMapOptions(), savedInstanceState));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        send(() -> delegate.a(savedInstanceState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            com.google.android.gms.b.b view = delegate.a(new com.google.android.gms.b.b.a(inflater),
                    new com.google.android.gms.b.b.a(container), savedInstanceState);
            return (View) ((com.google.android.gms.b.b.a) view).unwrap();
        } catch (RemoteException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        send(() -> delegate.f());
    }

    @Override
    public void onResume() {
        super.onResume();
        send(() -> delegate.a());
    }

    @Override
    public void onPause() {
        super.onPause();
        send(() -> delegate.b());
    }

    @Override
    public void onStop() {
        super.onStop();
        send(() -> delegate.g());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        send(() -> delegate.c());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        send(() -> delegate.d());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        send(() -> delegate.e());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        send(() -> delegate.b(outState));
    }

    /** getMapAsync: the callback gets the map on the main thread. */
    public void a(e callback) {
        send(() -> delegate.a(new com.google.android.gms.maps.a.k.a(callback)));
    }
}
