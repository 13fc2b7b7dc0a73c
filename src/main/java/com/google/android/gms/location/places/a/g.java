/*
 * Defines a two-method binder callback that delivers one of two parcelable results across
 * processes. The stub a_2 receives transactions and dispatches them to the abstract a methods. Its
 * private proxy a_3 works the other way, packing each argument and sending it one-way. On both
 * sides transaction 2 carries the h argument and transaction 3 carries the g argument. Each
 * payload is a presence int followed, when 1, by the object itself, so null arguments survive the
 * trip.
 */
package com.google.android.gms.location.places.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface g
    extends IInterface
{
    public static abstract class a_2 extends Binder
        implements g
    {

        /**
         * Returns null for a null binder. When the binder lives in the same process its local g is
         * returned and calls run directly; otherwise calls go through an a_3 proxy.
         */
        public static g a(IBinder ibinder)
        {
            if (ibinder == null)
            {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.location.places.internal.IPhotosCallbacks");
            if (iinterface != null && (iinterface instanceof g))
            {
                return (g)iinterface;
            } else
            {
                return new a_3(ibinder);
            }
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            // Unknown codes fall through to Binder's own handling.
            switch (code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            // Answers descriptor queries with the same string the proxy writes as its interface
            // token.
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("com.google.android.gms.location.places.internal.IPhotosCallbacks");
                return true;

            case 2:
                // enforceInterface throws SecurityException unless the sender wrote this
                // descriptor as its token first, which the proxy does before any data.
                data.enforceInterface("com.google.android.gms.location.places.internal.IPhotosCallbacks");
                com.google.android.gms.location.places.h photoStatus = null;
                // A zero flag means the sender passed null, which is forwarded as null.
                if (data.readInt() != 0)
                {
                    photoStatus = com.google.android.gms.location.places.h.CREATOR.createFromParcel(data);
                }
                // Nothing is written to reply, matching the proxy, which sends these codes one-way
                // without a reply parcel.
                a(photoStatus);
                return true;

            case 3:
                data.enforceInterface("com.google.android.gms.location.places.internal.IPhotosCallbacks");
                com.google.android.gms.location.places.g photoData = null;
                if (data.readInt() != 0)
                {
                    photoData = com.google.android.gms.location.places.g.CREATOR.createFromParcel(data);
                }
                a(photoData);
                return true;
            }
        }

        private static class a_3
            implements g
        {

            /**
             * The remote binder that every proxied call is sent through.
             */
            private IBinder a;

            a_3(IBinder ibinder)
            {
                a = ibinder;
            }

            @Override
            public IBinder asBinder()
            {
                return a;
            }

            @Override
            public void a(com.google.android.gms.location.places.g photodata)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.location.places.internal.IPhotosCallbacks");
                    if (photodata != null)
                    {
                        parcel.writeInt(1);
                        photodata.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    // A one-way call does not wait, so no reply parcel is passed.
                    a.transact(3, parcel, null, IBinder.FLAG_ONEWAY);
                }
                finally
                {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    parcel.recycle();
                }
            }

            @Override
            public void a(com.google.android.gms.location.places.h photostatus)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.gms.location.places.internal.IPhotosCallbacks");
                    if (photostatus != null)
                    {
                        parcel.writeInt(1);
                        photostatus.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    // Code 2 must stay paired with case 2 in onTransact, which reads an h.
                    a.transact(2, parcel, null, IBinder.FLAG_ONEWAY);
                }
                finally
                {
                    parcel.recycle();
                }
            }
        }
    }


    public abstract void a(com.google.android.gms.location.places.g photodata)
        throws RemoteException;

    public abstract void a(com.google.android.gms.location.places.h photostatus)
        throws RemoteException;
}
