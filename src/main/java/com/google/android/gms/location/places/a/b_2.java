/*
 * Abstract base that only forwards a DataHolder and an int to the superclass constructor; k
 * extends it.
 */
package com.google.android.gms.location.places.a;

import com.google.android.gms.common.data.DataHolder;

public abstract class b_2 extends com.google.android.gms.common.data.e
{

    public b_2(DataHolder dataholder, int i)
    {
        super(dataholder, i);
    }
}
