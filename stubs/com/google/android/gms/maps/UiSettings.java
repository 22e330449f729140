package com.google.android.gms.maps;

/** Stand-in for Play services' UiSettings (the value of GoogleMap.b()). */
public class UiSettings {
    public boolean mapToolbarEnabled = true;

    public void a(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
