package com.google.android.gms.location;

/** Stand-in for Play services' LocationRequest. */
public class LocationRequest {
    public int priority;
    public long interval;

    /** Creates a request. */
    public static LocationRequest a() {
        return new LocationRequest();
    }

    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest a(long intervalMillis) {
        interval = intervalMillis;
        return this;
    }
}
