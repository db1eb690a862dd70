package com.pritalia.webservice;

import com.pritalia.Const;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app's own backends, each on the base URL that {@link Const#baseUrl} gives.
 */
final class ServiceBuilder {

    private ServiceBuilder() {
    }

    static <T> T create(Class<T> service, String backend) {
        return create(service, backend, new OkHttpClient(), GsonConverterFactory.create());
    }

    static <T> T create(Class<T> service, String backend, OkHttpClient client, Converter.Factory converter) {
        return new Retrofit.Builder()
            .baseUrl(Const.baseUrl(backend))
            .client(client)
            .addConverterFactory(converter)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(service);
    }

    /** A client that sends {@code token} (read at each request) as the bearer of requests that carry none. */
    static OkHttpClient bearerClient(TokenSource token) {
        return new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                String value = token.get();
                if (value != null && request.header("Authorization") == null) {
                    request = request.newBuilder().header("Authorization", "Bearer " + value).build();
                }
                return chain.proceed(request);
            })
            .build();
    }

    interface TokenSource {
        String get();
    }
}
