// Stand-in for a Places binder interface (com.google.android.gms.location.places.internal.IGooglePlaceDetectionService): no calls, only the binder plumbing.
package com.google.android.gms.location.places.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface e extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.location.places.internal.IGooglePlaceDetectionService";

    abstract class a_2 extends Binder implements e {

        /** Null for null; the local object when it is a e; otherwise a proxy holding the binder. */
        public static e a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof e) {
                return (e) local;
            }
            return new a_3(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class a_3 implements e {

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
