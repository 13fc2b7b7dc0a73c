/*
 * Converts l objects to and from a Parcel using a tagged field layout. The static a writes each l
 * field under a numeric id. a(Parcel) reads ids back in any order until it reaches the end
 * position, so the id used to write a field must match the id used to read it. createFromParcel
 * and newArray meet Parcelable.Creator by delegating to the typed a overloads.
 */
package com.google.android.gms.location.places.a;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable.Creator
{

    public a_2()
    {
    }

    static void a(l params, Parcel parcel, int i)
    {
        // The flags argument i is overwritten by what this first call returns, and that value is
        // passed to the closing call after every field is written; the incoming flags are never
        // used.
        i = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, params.c_3, false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, params.d, false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 3, params.e, false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 4, params.f, false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 6, params.g);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 7, params.h);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1000, params.b);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, i);
    }

    public l a(Parcel parcel)
    {
        // Every local starts at null or 0, so a field missing from the parcel comes back as that
        // default; e.g. a parcel holding only ids 1 and 1000 yields an l whose locale, account and
        // gCore names are null and whose two client ints are 0.
        int clientType = 0;
        String gCoreClientName = null;
        int end = com.google.android.gms.common.internal.safeparcel.b_2.b(parcel);
        int clientVersion = 0;
        String accountName = null;
        String locale = null;
        String clientPackageName = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end)
        {
            int header = com.google.android.gms.common.internal.safeparcel.b_2.a(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.b_2.a(header))
            {
            case 1:
                clientPackageName = com.google.android.gms.common.internal.safeparcel.b_2.n(parcel, header);
                break;

            case 2:
                locale = com.google.android.gms.common.internal.safeparcel.b_2.n(parcel, header);
                break;

            case 3:
                accountName = com.google.android.gms.common.internal.safeparcel.b_2.n(parcel, header);
                break;

            case 4:
                gCoreClientName = com.google.android.gms.common.internal.safeparcel.b_2.n(parcel, header);
                break;

            case 6:
                clientVersion = com.google.android.gms.common.internal.safeparcel.b_2.f(parcel, header);
                break;

            case 7:
                clientType = com.google.android.gms.common.internal.safeparcel.b_2.f(parcel, header);
                break;

            case 1000:
                versionCode = com.google.android.gms.common.internal.safeparcel.b_2.f(parcel, header);
                break;

            default:
                // Skip fields this reader does not know.
                com.google.android.gms.common.internal.safeparcel.b_2.b(parcel, header);
                break;
            }
        }
        // Reading must stop exactly at end; if the last field ran past it, the parcel is rejected
        // with an exception rather than returning a partly read object.
        if (parcel.dataPosition() != end)
        {
            throw new com.google.android.gms.common.internal.safeparcel.b_2.a_2("Overread allowed size end=" + end, parcel);
        }
        // Arguments follow l's seven-argument constructor, which takes the version code first even
        // though it is written last.
        return new l(versionCode, clientPackageName, locale, accountName, gCoreClientName, clientVersion, clientType);
    }

    /**
     * Returns an array of length i with every slot null.
     */
    public l[] a(int i)
    {
        return new l[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return a(i);
    }
}
