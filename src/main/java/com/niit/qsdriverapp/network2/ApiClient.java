/*
 * Builds Retrofit clients and declares the HTTP endpoints the driver app calls. ApiService maps
 * six driver-service POST calls, a directions GET and a free-form GET onto typed Retrofit calls.
 * The helpers in this package create it through buildRetrofit(baseUrl), whose OkHttp client adds a
 * JSON header, two-minute timeouts and body logging. The no-argument buildRetrofit targets the
 * directions base URL and uses Retrofit's default client instead.
 */
package com.niit.qsdriverapp.network2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.niit.qsdriverapp.model.ApiResponse;
import com.niit.qsdriverapp.model.AppCommonRequest;
import com.niit.qsdriverapp.model.AttendanceRequest;
import com.niit.qsdriverapp.model.CommonRequest;
import com.niit.qsdriverapp.model.DirectionsResponse;
import com.niit.qsdriverapp.model.DriverInfo;
import com.niit.qsdriverapp.model.LocationRequest2;
import com.niit.qsdriverapp.model.LocationUpdate;
import com.niit.qsdriverapp.model.OtpResponse;
import com.niit.qsdriverapp.model.RequestWrapper;
import com.niit.qsdriverapp.model.SimpleResponse;
import com.niit.qsdriverapp.model.SyncData;
import com.niit.qsdriverapp.network.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class ApiClient {

    /**
     * Each path is relative, so it is resolved against the base URL of the Retrofit that creates
     * the service; Retrofit's builder rejects a base URL that does not end with a slash.
     */
    public interface ApiService {

        @POST("qsdriverapp/DriverService.svc/InitiateLogin")
        Call<ApiResponse<DriverInfo>> initiateLogin(@Body AppCommonRequest request);

        @POST("qsdriverapp/DriverService.svc/SendOTP")
        Call<ApiResponse<OtpResponse>> sendOtp(@Body CommonRequest request);

        @POST("qsdriverapp/DriverService.svc/StartStop")
        Call<ApiResponse<SyncData>> startStop(@Body RequestWrapper<LocationUpdate> request);

        @POST("qsdriverapp/DriverService.svc/RunningAPI")
        Call<ApiResponse<SimpleResponse>> runningApi(@Body RequestWrapper<LocationUpdate> request);

        /**
         * Unlike the calls above, attendance and emergency replies are parsed straight into
         * SimpleResponse rather than wrapped in ApiResponse.
         */
        @POST("qsdriverapp/DriverService.svc/MarkAttendance")
        Call<SimpleResponse> markAttendance(@Body AttendanceRequest request);

        @POST("qsdriverapp/DriverService.svc/EmergencyAlert")
        Call<SimpleResponse> emergencyAlert(@Body RequestWrapper<LocationRequest2> request);

        /**
         * sensor=false is fixed in the path, and Retrofit appends origin, destination and
         * waypoints after it; a null argument is left out of the query.
         */
        @GET("maps/api/directions/json?sensor=false")
        Call<DirectionsResponse> getDirections(
                @Query("origin") String origin,
                @Query("destination") String destination,
                @Query("waypoints") String waypoints
        );

        @GET
        Call<ResponseBody> fetchUrl(
                @Url String url
        );

    }

    /**
     * Uses Retrofit's default OkHttp client, so these requests get neither the JSON header, the
     * logging nor the longer timeouts; lenient Gson lets slightly malformed JSON parse instead of
     * throwing.
     */
    public static Retrofit buildRetrofit() {

        // Create a Gson instance with desired configurations (optional)
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Build Retrofit instance with base URL and Gson converter
        return new Retrofit.Builder()
                .baseUrl(AppConfig.directionsUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Each call builds a fresh Retrofit and a fresh OkHttp client from createClient, so nothing is
     * reused between requests.
     */
    public static Retrofit buildRetrofit(String baseUrl) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Create an OkHttpClient with an interceptor to set headers and timeouts
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(120000, TimeUnit.MILLISECONDS)
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        // Create a Gson instance with desired configurations (optional)
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Build Retrofit instance with base URL, Gson converter, and OkHttpClient
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createClient())
                .build();
    }

    /**
     * Any exception thrown while building the client is rethrown as a RuntimeException, so callers
     * need no checked handling.
     */
    private static OkHttpClient createClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Add logging interceptor and default settings
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // BODY level writes the headers and full bodies of every request and response to the
            // log.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // HeaderInterceptor is added before the logger, so the logged request already carries
            // the Content-Type header; both timeouts are 120000 ms, which is two minutes.
            return builder.addInterceptor(new HeaderInterceptor())
                    .connectTimeout(120000, TimeUnit.MILLISECONDS)
                    .readTimeout(120000, TimeUnit.MILLISECONDS)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
