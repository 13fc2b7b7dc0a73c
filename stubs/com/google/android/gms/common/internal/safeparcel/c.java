// Stand-in for Google Play services' safe-parcel writer: writes an object as id-tagged, length-prefixed fields.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/**
 * Layout (read back by b_2):
 * object = int (0xFFFF << 16 | 20293), int payload length, fields;
 * field  = int (0xFFFF << 16 | field id), int payload length, payload
 * (a string is parcel.writeString, an int is parcel.writeInt).
 */
public final class c {

    static final int OBJECT_ID = 20293;
    static final int LONG_FORM = 0xFFFF0000;

    private c() {
    }

    /** Begins an object; returns the position of its payload, to pass to a(Parcel, int). */
    public static int a(Parcel parcel) {
        return beginBlock(parcel, OBJECT_ID);
    }

    /** Ends the object begun at payloadStart by filling in its length. */
    public static void a(Parcel parcel, int payloadStart) {
        endBlock(parcel, payloadStart);
    }

    /** Writes a string field. A null value is left out unless writeNull is set. */
    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        int start = beginBlock(parcel, id);
        parcel.writeString(value);
        endBlock(parcel, start);
    }

    /** Writes an int field. */
    public static void a(Parcel parcel, int id, int value) {
        int start = beginBlock(parcel, id);
        parcel.writeInt(value);
        endBlock(parcel, start);
    }

    private static int beginBlock(Parcel parcel, int id) {
        parcel.writeInt(LONG_FORM | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endBlock(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
