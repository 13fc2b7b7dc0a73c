/*
 * Stores the constructor's service argument in a final field after first passing it to a static
 * call; the three nested classes declare no members.
 */
package com.google.firebase.a;

import com.google.android.gms.c.ei;

public final class a_2 {

    private final ei a;

    public a_2(ei service) {
        com.google.android.gms.common.internal.c.a(service);
        this.a = service;
    }

    public static class c {
    }

    public static class b_2 {
    }

    public static class a_3 {
    }
}
