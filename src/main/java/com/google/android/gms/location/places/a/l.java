/*
 * Holds the client identity that d and j build for their service connections: package name, locale
 * string, account, gCore client name, client version and type, plus a version code. Instances are
 * immutable, written to parcels through a_2, and compared by value.
 */
package com.google.android.gms.location.places.a;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class l extends com.google.android.gms.common.internal.safeparcel.a_2
{

    /**
     * Shared instance with no account, using the default locale at the time the class loads.
     */
    public static final l a = new l("com.google.android.gms", Locale.getDefault(), null);
    public static final Parcelable.Creator<l> CREATOR = new a_2();
    public final int b;
    public final String c_3;
    public final String d;
    public final String e;
    public final String f;
    public final int g;
    public final int h;

    /**
     * Only this constructor, used when reading a parcel, can set a version other than 3 or a
     * client version other than c.a.
     */
    public l(int versionCode, String clientPackageName, String locale, String accountName, String gCoreClientName, int clientVersion, int clientType)
    {
        b = versionCode;
        c_3 = clientPackageName;
        d = locale;
        e = accountName;
        f = gCoreClientName;
        g = clientVersion;
        h = clientType;
    }

    public l(String s, Locale locale, String s1)
    {
        this(3, s, locale.toString(), s1, null, com.google.android.gms.common.c.a, 0);
    }

    public l(String s, Locale locale, String s1, String s2, int i)
    {
        this(3, s, locale.toString(), s1, s2, com.google.android.gms.common.c.a, i);
    }

    @Override
    public boolean equals(Object obj)
    {
        // The version code b takes no part in equality, so two instances differing only in b are
        // equal; hashCode also leaves b out, keeping the two consistent.
        if (this != obj)
        {
            boolean flag;
            if (obj != null && (obj instanceof l))
            {
                l other = (l)obj;
                if (g == other.g && h == other.h && d.equals(other.d) && c_3.equals(other.c_3) && com.google.android.gms.common.internal.b_2.a(e, other.e) && com.google.android.gms.common.internal.b_2.a(f, other.f))
                {
                    flag = true;
                } else
                {
                    flag = false;
                }
            } else
            {
                flag = false;
            }
            return flag;
        } else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        return com.google.android.gms.common.internal.b_2.a(new Object[] {
            c_3, d, e, f, Integer.valueOf(g), Integer.valueOf(h)
        });
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString()
    {
        // The text leaves out the version code and both client ints.
        return com.google.android.gms.common.internal.b_2.a(this).a("clientPackageName", c_3).a("locale", d).a("accountName", e).a("gCoreClientName", f).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Delegating to the creator's static writer means reading and writing share one set of
        // field ids.
        a_2.a(this, parcel, i);
    }

}
