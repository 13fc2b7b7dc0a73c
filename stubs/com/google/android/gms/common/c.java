// Stand-in for Google Play services' version holder: a fixed client version code.
package com.google.android.gms.common;

public class c {

    public static final int a = 8487000;
}
