package com.niit.qsdriverapp.network2;

import a.ab;
import a.t;

import java.io.IOException;

public class HeaderInterceptor implements t {

    private static String cachedToken = null;
    private static String cachedSessionKey = null;

    @Override
    public ab a(t.a_2 chain) throws IOException {
        // Proceed with the request, adding a JSON content type header
        return chain.a(chain.a().e()
                .b("Content-Type", "application/json")
                .a());
    }
}
