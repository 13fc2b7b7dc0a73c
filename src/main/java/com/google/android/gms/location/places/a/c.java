/*
 * Empty class implementing the places interface b_2, with only a default constructor.
 */
package com.google.android.gms.location.places.a;

public class c
    implements com.google.android.gms.location.places.b_2
{

    public c()
    {
    }
}
