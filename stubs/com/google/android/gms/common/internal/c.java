// Stand-in for Google Play services' precondition helper: rejects null references.
package com.google.android.gms.common.internal;

public final class c {

    private c() {
    }

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
