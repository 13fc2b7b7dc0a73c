// Stand-in for Google Play services' safe-parcel reader: reads what the writer c lays down.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class b_2 {

    private b_2() {
    }

    /** Thrown for a malformed or overread parcel. */
    public static class a_2 extends RuntimeException {

        public a_2(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /** Reads and checks an object header; returns the position where the object's payload ends. */
    public static int b(Parcel parcel) {
        int header = parcel.readInt();
        if (header != (c.LONG_FORM | c.OBJECT_ID)) {
            throw new a_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int length = parcel.readInt();
        int start = parcel.dataPosition();
        int end = start + length;
        if (length < 0 || end > parcel.dataSize()) {
            throw new a_2("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** Reads a field header. */
    public static int a(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a field header. */
    public static int a(int header) {
        return header & 0xFFFF;
    }

    /** Reads a string field. */
    public static String n(Parcel parcel, int header) {
        int fieldEnd = fieldEnd(parcel, header);
        String value = parcel.readString();
        parcel.setDataPosition(fieldEnd);
        return value;
    }

    /** Reads an int field. */
    public static int f(Parcel parcel, int header) {
        int fieldEnd = fieldEnd(parcel, header);
        int value = parcel.readInt();
        parcel.setDataPosition(fieldEnd);
        return value;
    }

    /** Skips a field by its length. */
    public static void b(Parcel parcel, int header) {
        parcel.setDataPosition(fieldEnd(parcel, header));
    }

    /**
     * Reads the field's length and returns where its payload ends. The reader is left there after
     * the field, so a length running past the object's end leaves the position past that end for
     * the caller's overread check. A length running past the whole parcel is rejected here.
     */
    private static int fieldEnd(Parcel parcel, int header) {
        if ((header & c.LONG_FORM) != c.LONG_FORM) {
            throw new a_2("Expected a field header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int length = parcel.readInt();
        int start = parcel.dataPosition();
        int end = start + length;
        if (length < 0 || end > parcel.dataSize()) {
            throw new a_2("Field " + a(header) + " of length " + length + " runs past the parcel end", parcel);
        }
        return end;
    }
}
