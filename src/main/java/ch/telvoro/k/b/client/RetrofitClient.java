/*
 * Supplies one shared Retrofit instance, configured with a Gson converter and an OkHttp client,
 * from which Retrofit service interfaces are created.
 */
package ch.telvoro.k.b.client;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    private static Retrofit retrofit = null;

    // The instance is built once; the base URL of later calls is ignored.
    public static Retrofit getClient(String url) {
        // Connect and read timeouts are each 120 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).build();

        if (retrofit == null) {
            // The system property api.base.url, when set, takes precedence over the url argument;
            // Retrofit requires the base URL to end with a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", url))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
