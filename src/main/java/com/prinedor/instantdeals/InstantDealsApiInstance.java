package com.prinedor.instantdeals;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.prinedor.instantdeals.interfaces.InstantDealsApiService;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the instant deals API. Its base URL is the system property {@code instantdeals.baseUrl};
 * answers come on the main thread; calls carry the connected user, the centre and the language of {@link InstantDeals}.
 */
public class InstantDealsApiInstance {

    private static InstantDealsApiService service;

    public static synchronized InstantDealsApiService getRetrofitInstance() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                InstantDeals deals = InstantDeals.getInstance();
                Request.Builder request = chain.request().newBuilder();
                if (deals.getUserId() != null) {
                    request.header("X-User-Id", deals.getUserId());
                }
                if (deals.getCenterId() != null) {
                    request.header("X-Centre-Id", deals.getCenterId());
                }
                if (deals.getLanguage() != null) {
                    request.header("Accept-Language", deals.getLanguage());
                }
                return chain.proceed(request.build());
            }).build();
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("instantdeals.baseUrl"))
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(
                            new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssX").create()))
                    .build()
                    .create(InstantDealsApiService.class);
        }
        return service;
    }

    static synchronized void reset() {
        service = null;
    }
}
