// Stand-in for a Places parcelable that carries a status code.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one status code that is written to and read from a parcel as a single int.
 */
public class h implements Parcelable {

    public static final Parcelable.Creator<h> CREATOR = new Parcelable.Creator<h>() {
        @Override
        public h createFromParcel(Parcel parcel) {
            return new h(parcel.readInt());
        }

        @Override
        public h[] newArray(int size) {
            return new h[size];
        }
    };

    private final int statusCode;

    public h(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
    }
}
