/*
 * Robolectric tests. They round-trip an l through a Parcel, check its equality and toString, and
 * check what a connected GoogleApiClient's places client and a directly built j hold in their
 * private fields. They also check that a g proxy and stub agree on transaction codes, that a k
 * picks its column from a DataHolder row, and that a Firebase class keeps its constructor
 * argument. Private fields are read by reflection through field.
 */
package com.google.android.gms.location.places.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.c.ei;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.p;
import com.google.android.gms.common.internal.safeparcel.b_2;
import com.google.android.gms.common.internal.safeparcel.c;
import com.google.android.gms.location.places.Places;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The app's own Places and Firebase classes, with the Play-services stand-ins as their environment. */
@RunWith(RobolectricTestRunner.class)
public class PlacesClientTest {

    /**
     * getDeclaredField looks only at the given class, so type must be the class that declares the
     * field, not a subclass.
     */
    private static Object field(Object target, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static l read(Parcel parcel) {
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        return l.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void clientIdentityTravelsThroughAParcel() {
        l original = new l(3, "com.niit.qsdriverapp", "en_IN", "driver@school.in", "gcore", 8487000, 2);
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        l back = read(parcel);
        assertEquals(original, back);
        assertEquals(3, back.b);
        // The position must end exactly at dataSize, which shows the reader consumed all that was
        // written.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        // A field id the reader doesn't know (5) is skipped; the known ones around it still read.
        parcel = Parcel.obtain();
        // Fields are written in the order 1, 5, 2, 7, 1000. By the expected value, 1000 supplies
        // the first argument, 1 the second, 2 the third and 7 the last.
        int start = c.a(parcel);
        c.a(parcel, 1, "pkg", false);
        c.a(parcel, 5, "unknown", false);
        c.a(parcel, 2, "fr_FR", false);
        c.a(parcel, 7, 4);
        c.a(parcel, 1000, 3);
        c.a(parcel, start);
        back = read(parcel);
        // Arguments whose fields were never written come back as null or 0.
        assertEquals(new l(3, "pkg", "fr_FR", null, null, 0, 4), back);
        assertEquals(3, back.b);

        // A field whose length runs past the object's end (but not past the parcel's) is rejected.
        parcel = Parcel.obtain();
        start = c.a(parcel);
        int fieldAt = parcel.dataPosition();
        c.a(parcel, 7, 1);
        c.a(parcel, start);
        // These two zero ints give the parcel eight bytes beyond the object. The 8 then written at
        // fieldAt + 4 makes the field reach past the object's end but not past the parcel's.
        parcel.writeInt(0);
        parcel.writeInt(0);
        parcel.setDataPosition(fieldAt + 4);
        parcel.writeInt(8);
        try {
            read(parcel);
            fail("overread accepted");
        } catch (b_2.a_2 expected) {
            // Only the start of the message is checked.
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("Overread"));
        }
    }

    @Test
    public void clientIdentityEqualityIgnoresOnlyVersionCode() {
        l a = new l(3, "pkg", "en_US", "acct", "gc", 100, 1);
        l otherVersion = new l(1, "pkg", "en_US", "acct", "gc", 100, 1);
        // The first arguments differ (3 and 1), yet equality and hashCode still agree.
        assertEquals(a, otherVersion);
        assertEquals(a.hashCode(), otherVersion.hashCode());
        // Each variant changes exactly one of the other six arguments, some to null, and each must
        // compare unequal.
        for (l other : Arrays.asList(new l(3, "pkg2", "en_US", "acct", "gc", 100, 1),
                new l(3, "pkg", "de_DE", "acct", "gc", 100, 1), new l(3, "pkg", "en_US", null, "gc", 100, 1),
                new l(3, "pkg", "en_US", "acct", null, 100, 1), new l(3, "pkg", "en_US", "acct", "gc", 101, 1),
                new l(3, "pkg", "en_US", "acct", "gc", 100, 2))) {
            assertNotEquals(other.toString(), a, other);
        }
        assertNotEquals(a, "pkg");
        // Objects with a null account and gCore name and zeros for the numbers still compare
        // equal.
        assertEquals(new l(3, "pkg", "en_US", null, null, 0, 0), new l(3, "pkg", "en_US", null, null, 0, 0));
        String text = a.toString();
        // toString must name each string field together with its value.
        for (String part : new String[] {"clientPackageName=pkg", "locale=en_US", "accountName=acct", "gCoreClientName=gc"}) {
            assertTrue(text, text.contains(part));
        }
    }

    @Test
    public void placesClientsCarryTheAppIdentity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Places.GEO_DATA_API).build();
        client.connect();
        // The connection completes through the main looper, so the looper is idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isConnected());
        Object geoData = client.getClient(Places.GEO_DATA_API);
        assertTrue(String.valueOf(geoData), geoData instanceof d);
        // Reads the private field e declared on d.
        l identity = (l) field(geoData, d.class, "e");
        // It must hold this app's package and the default locale, with no account.
        assertEquals(context.getPackageName(), identity.c_3);
        assertEquals(Locale.getDefault().toString(), identity.d);
        assertNull(identity.e);
        assertEquals(3, identity.b);

        // A second client built directly on the main looper; its field e_5 must hold the same
        // package and locale.
        j detection = new j.a_2().a(context, Looper.getMainLooper(), new p(null), null, null, null);
        l detectionIdentity = (l) field(detection, j.class, "e_5");
        assertEquals(context.getPackageName(), detectionIdentity.c_3);
        assertEquals(Locale.getDefault().toString(), detectionIdentity.d);
    }

    @Test
    public void photosCallbackProxyAndStubAgreeOnCodes() throws RemoteException {
        final List<String> calls = new ArrayList<>();
        g.a_2 stub = new g.a_2() {
            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Logs the code, then lets the stub dispatch it to one of the two a methods below.
                calls.add("code " + code);
                return super.onTransact(code, data, reply, flags);
            }

            @Override
            public void a(com.google.android.gms.location.places.g photoData) {
                calls.add("g " + (photoData == null ? null : photoData.getValue()));
            }

            @Override
            public void a(com.google.android.gms.location.places.h photoStatus) {
                calls.add("h " + (photoStatus == null ? null : photoStatus.getStatusCode()));
            }
        };
        // The proxy is a different object whose binder is the stub, so every call passes through
        // onTransact.
        g proxy = g.a_2.a(stub);
        assertNotSame(stub, proxy);
        assertSame(stub, proxy.asBinder());
        proxy.a(new com.google.android.gms.location.places.g("photo-bytes"));
        proxy.a((com.google.android.gms.location.places.g) null);
        proxy.a(new com.google.android.gms.location.places.h(7));
        proxy.a((com.google.android.gms.location.places.h) null);
        // Photo data travels with code 3 and status with code 2, and null arguments arrive as
        // null.
        assertEquals(Arrays.asList("code 3", "g photo-bytes", "code 3", "g null", "code 2", "h 7", "code 2", "h null"),
                calls);
    }

    @Test
    public void photoMetadataReadsItsRowsFifeUrl() throws Exception {
        DataHolder holder = new DataHolder(new String[] {"photo_id", "photo_fife_url"},
                new String[][] {{"p0", "https://fife/0"}, {"p1", "https://fife/1"}});
        // Built on row 1, the object must hold row 1's photo_fife_url value in field c.
        assertEquals("https://fife/1", field(new k(holder, 1), k.class, "c"));
    }

    @Test
    public void firebaseKeepsItsServiceAndRefusesNull() throws Exception {
        ei service = new ei();
        // The constructor keeps the very same instance in field a, and a null argument raises
        // NullPointerException.
        assertSame(service, field(new com.google.firebase.a.a_2(service), com.google.firebase.a.a_2.class, "a"));
        try {
            new com.google.firebase.a.a_2(null);
            fail("null service accepted");
        } catch (NullPointerException expected) {
        }
    }
}
