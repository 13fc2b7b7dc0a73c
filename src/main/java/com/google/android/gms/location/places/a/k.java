/*
 * Reads one value under the key "photo_fife_url" at construction and keeps it in c.
 */
package com.google.android.gms.location.places.a;

import com.google.android.gms.common.data.DataHolder;

public class k extends b_2
    implements com.google.android.gms.location.places.e
{

    private final String c;

    public k(DataHolder dataholder, int i)
    {
        super(dataholder, i);
        c = a("photo_fife_url");
    }
}
