package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' GoogleMapOptions: a Parcelable with no options. */
public class GoogleMapOptions implements Parcelable {
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new Parcelable.Creator<GoogleMapOptions>() {
        @Override
        public GoogleMapOptions createFromParcel(Parcel in) {
            return new GoogleMapOptions();
        }

        @Override
        public GoogleMapOptions[] newArray(int size) {
            return new GoogleMapOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and CREATOR reads nothing back; the real class parcels its options.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
