package com.google.android.gms.maps;

/** Stand-in for Play services' UiSettings. */
public class UiSettings {
    public boolean mapToolbarEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
