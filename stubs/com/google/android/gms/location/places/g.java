// Stand-in for a Places parcelable that carries one string of data.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one string that is written to and read from a parcel as a single string entry.
 */
public class g implements Parcelable {

    public static final Parcelable.Creator<g> CREATOR = new Parcelable.Creator<g>() {
        @Override
        public g createFromParcel(Parcel parcel) {
            return new g(parcel.readString());
        }

        @Override
        public g[] newArray(int size) {
            return new g[size];
        }
    };

    private final String value;

    public g(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
