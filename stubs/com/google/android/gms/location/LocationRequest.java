package com.google.android.gms.location;

/** Stand-in for Play services' LocationRequest. */
public class LocationRequest {
    public int priority;
    public long interval;

    public static LocationRequest create() {
        // Both fields start at 0, unlike the real create() defaults.
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long intervalMillis) {
        interval = intervalMillis;
        return this;
    }
}
