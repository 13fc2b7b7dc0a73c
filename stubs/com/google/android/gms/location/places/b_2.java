// Stand-in for a Places marker interface: declares nothing.
package com.google.android.gms.location.places;

public interface b_2 {
}
