// Stand-in for Google Play services' client settings: holds the account the client acts for.
package com.google.android.gms.common.internal;

import android.accounts.Account;

public class p {

    private final Account account;

    public p(Account account) {
        this.account = account;
    }

    /** The account, or null. */
    public Account b() {
        return account;
    }
}
