// Stand-in for a Places binder interface (com.google.android.gms.location.places.internal.IGooglePlacesService): no calls, only the binder plumbing.
package com.google.android.gms.location.places.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface f extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.location.places.internal.IGooglePlacesService";

    abstract class a_2 extends Binder implements f {

        /** Null for null; the local object when it is a f; otherwise a proxy holding the binder. */
        public static f a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof f) {
                return (f) local;
            }
            return new a_3(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class a_3 implements f {

            private final IBinder binder;

            a_3(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        }
    }
}
