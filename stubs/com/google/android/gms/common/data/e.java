// Stand-in for Google Play services' data row reference: reads columns of one row of a DataHolder.
package com.google.android.gms.common.data;

public class e {

    private final DataHolder holder;
    private final int row;

    public e(DataHolder holder, int row) {
        this.holder = holder;
        this.row = row;
    }

    protected String a(String column) {
        return holder.a(column, row);
    }
}
