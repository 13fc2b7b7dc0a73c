package com.niit.qsdriverapp.network2;

import a.ac;
import a.w;

import com.google.a.f;
import com.google.a.g;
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

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class ApiClient {

    public interface ApiService {

        @POST("qsdriverapp/DriverService.svc/InitiateLogin")
        Call<ApiResponse<DriverInfo>> initiateLogin(@Body AppCommonRequest request);

        @POST("qsdriverapp/DriverService.svc/SendOTP")
        Call<ApiResponse<OtpResponse>> sendOtp(@Body CommonRequest request);

        @POST("qsdriverapp/DriverService.svc/StartStop")
        Call<ApiResponse<SyncData>> startStop(@Body RequestWrapper<LocationUpdate> request);

        @POST("qsdriverapp/DriverService.svc/RunningAPI")
        Call<ApiResponse<SimpleResponse>> runningApi(@Body RequestWrapper<LocationUpdate> request);

        @POST("qsdriverapp/DriverService.svc/MarkAttendance")
        Call<SimpleResponse> markAttendance(@Body AttendanceRequest request);

        @POST("qsdriverapp/DriverService.svc/EmergencyAlert")
        Call<SimpleResponse> emergencyAlert(@Body RequestWrapper<LocationRequest2> request);

        @GET("maps/api/directions/json?sensor=false")
        Call<DirectionsResponse> getDirections(
                @Query("origin") String origin,
                @Query("destination") String destination,
                @Query("waypoints") String waypoints
        );

        @GET
        Call<ac> fetchUrl(
                @Url String url
        );

    }

    public static Retrofit buildRetrofit() {

        // Create a Gson instance with desired configurations (optional)
        f gson = new g()
                .a()
                .b();

        // Build Retrofit instance with base URL and Gson converter
        return new Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public static Retrofit buildRetrofit(String baseUrl) {

        a.b.a_2 httpLoggingInterceptor = new a.b.a_2();

        httpLoggingInterceptor.a(a.b.a_2.a_3.BODY);

        // Create an OkHttpClient with an interceptor to set headers and timeouts
        w okHttpClient = new w.a_2()
                .a(new HeaderInterceptor())
                .a(120000, TimeUnit.MILLISECONDS)
                .b(120000, TimeUnit.MILLISECONDS)
                .a(httpLoggingInterceptor)
                .a();

        // Create a Gson instance with desired configurations (optional)
        f gson = new g()
                .a()
                .b();

        // Build Retrofit instance with base URL, Gson converter, and OkHttpClient
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(createClient())
                .build();
    }

    private static w createClient() {
        try {
            w.a_2 builder = new w.a_2();

            // Add logging interceptor and default settings
            a.b.a_2 httpLoggingInterceptor = new a.b.a_2();
            httpLoggingInterceptor.a(a.b.a_2.a_3.BODY);

            return builder.a(new HeaderInterceptor())
                    .a(120000, TimeUnit.MILLISECONDS)
                    .b(120000, TimeUnit.MILLISECONDS)
                    .a(httpLoggingInterceptor)
                    .a();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
