/*
 * Empty class implementing the places interface c, with only a default constructor.
 */
package com.google.android.gms.location.places.a;

public class i
    implements com.google.android.gms.location.places.c
{

    public i()
    {
    }
}
