/*
 * Sets a JSON Content-Type header on every request through the OkHttp client; header() replaces
 * any Content-Type already set rather than adding a second one.
 */
package com.niit.qsdriverapp.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private static String cachedToken = null;
    private static String cachedSessionKey = null;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Proceed with the request, adding a JSON content type header
        return chain.proceed(chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .build());
    }
}
