// Stand-in for Google Play services' data holder: rows of named string columns.
package com.google.android.gms.common.data;

import java.util.Arrays;

public class DataHolder {

    private final String[] columns;
    private final String[][] rows;

    public DataHolder(String[] columns, String[][] rows) {
        this.columns = columns.clone();
        this.rows = rows.clone();
    }

    /** The value of column in row; throws IllegalArgumentException for an unknown column. */
    public String a(String column, int row) {
        int index = Arrays.asList(columns).indexOf(column);
        if (index < 0) {
            throw new IllegalArgumentException("No such column: " + column);
        }
        return rows[row][index];
    }
}
