// Stand-in for Google Play services' Places options: package name, extra name, client type, account and locale.
package com.google.android.gms.location.places;

import java.util.Locale;

public final class j {

    /** Builds options; with nothing set every option is null or 0. */
    public static class a_2 {

        public a_2() {
        }

        public j a() {
            return new j(null, null, 0, null, null);
        }
    }

    /** Package name to report instead of the app's own, or null. */
    public final String a;
    public final String b;
    public final int c;
    private final String accountName;
    private final Locale locale;

    public j(String packageName, String b, int c, String accountName, Locale locale) {
        this.a = packageName;
        this.b = b;
        this.c = c;
        this.accountName = accountName;
        this.locale = locale;
    }

    /** The account name, or null. */
    public String a() {
        return accountName;
    }

    /** The locale, or null. */
    public Locale b() {
        return locale;
    }
}
