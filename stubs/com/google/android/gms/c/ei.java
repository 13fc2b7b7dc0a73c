// Stand-in for a Play-services-side service object handed to Firebase: it has no behaviour.
package com.google.android.gms.c;

public class ei {

    public ei() {
    }
}
