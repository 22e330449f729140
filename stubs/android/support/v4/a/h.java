package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment (renamed h): a platform Fragment that hands its
 * lifecycle on to the renamed methods the app overrides.
 */
public class h extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        p();
    }

    // onCreate
    public void a(Bundle savedInstanceState) {
    }

    // onCreateView
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // onActivityCreated
    public void d(Bundle savedInstanceState) {
    }

    // onResume
    public void p() {
    }

    // getActivity
    public final Activity i() {
        return getActivity();
    }

    // getResources
    public final Resources j() {
        return getResources();
    }

    // startActivity
    public void a(Intent intent) {
        startActivity(intent);
    }
}
