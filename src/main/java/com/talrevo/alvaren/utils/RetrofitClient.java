/*
 * Builds and caches two Retrofit clients, one for the app's API and one for a time zone service.
 * The API client is built once, when the class loads, with the base chosen from AppBuildFlags;
 * later calls return that same instance. Both clients share one logging interceptor, which logs
 * full bodies only on the test server and hides the Authorization header. Both use lenient Gson
 * and 240-second read and connect timeouts.
 */
package com.talrevo.alvaren.utils;

import android.util.Log;

import com.talrevo.alvaren.AppBuildFlags;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
* Class used for accessing the API.
* */
public class RetrofitClient {
    public static final String TIMEZONE_URL = "https://maps.googleapis.com/maps/api/timezone/";
    /**
     * Rewritten on every getApiRetrofit call, but only the value present at the first call reaches
     * the built client.
     */
    public static String baseUrl = ApiEndpoints.testBaseUrl;
    /**
     * Field initializers and the static block run in textual order. This interceptor must stay
     * declared above the static block; otherwise the first build would find it null and fall back
     * to a plain interceptor without the numbered logger.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
        logMessage(message);
    });
    private static int logCount = 0;


    /** The API client, built when the class loads; Kotlin callers read it as RetrofitClient.apiRetrofit. */
    public static Retrofit apiRetrofit;
    private static Retrofit timezoneRetrofit;

    static {
        getApiRetrofit();
    }

    public static Retrofit getApiRetrofit() {
        if (AppBuildFlags.useTestServer) {
            baseUrl = ApiEndpoints.testBaseUrl; //testing
        } else {
            baseUrl = ApiEndpoints.baseUrl; //production
        }
        // A non-null serverUrl overrides both the test and the production base.
        if (AppBuildFlags.serverUrl != null) baseUrl = AppBuildFlags.serverUrl;
        if (apiRetrofit == null) {

            if (loggingInterceptor == null) {
                loggingInterceptor = new HttpLoggingInterceptor();
            }

            // The interceptor is shared, so this level and the redaction also apply to the
            // timezone client.
            loggingInterceptor.setLevel(bodyLoggingLevel());
            loggingInterceptor.redactHeader("Authorization");


            OkHttpClient okClient = new OkHttpClient.Builder()
                    .readTimeout(240, TimeUnit.SECONDS)
                    .connectTimeout(240, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();

            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            apiRetrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

        }

        return apiRetrofit;
    }


    /** The API client, as the screens name it. */
    public static Retrofit create() {
        return getApiRetrofit();
    }

    public static Retrofit getClient() {
        return getApiRetrofit();
    }

    public static Retrofit getTimezoneRetrofit() {


        // Built lazily on the first call, unlike the API client, which is built when the class
        // loads.
        if (timezoneRetrofit == null) {

            if (loggingInterceptor == null)
                loggingInterceptor = new HttpLoggingInterceptor();

            loggingInterceptor.setLevel(bodyLoggingLevel());
            loggingInterceptor.redactHeader("Authorization");

            OkHttpClient okClient = new OkHttpClient.Builder()
                    .readTimeout(240, TimeUnit.SECONDS)
                    .connectTimeout(240, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build();

            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            timezoneRetrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(TIMEZONE_URL)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

        }


        return timezoneRetrofit;
    }


    private static HttpLoggingInterceptor.Level bodyLoggingLevel() {
        return AppBuildFlags.useTestServer ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    private static void logMessage(String message) {
        logCount++;
        // Puts a running count in front of each line, so the lines of one exchange can be read in
        // order.
        Log.i("HttpLogger", logCount + ". logger_debug: " + message);
    }


}
