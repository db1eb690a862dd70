/*
 * Lazily builds and caches one Retrofit-backed ChatApi and one LivestreamApi for the process. Each
 * getter returns the cached instance once its lateinit field is set. Otherwise, inside a block
 * locked on the provider's class, it builds an OkHttp client with a 30-second connect timeout and
 * a Retrofit instance for the given host. The host is read only when building, so later calls get
 * the first instance whatever host they pass.
 */
package com.velsalin.fireworklibrary.api

import com.google.gson.GsonBuilder
import com.velsalin.fireworklibrary.livestream.api.LivestreamApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

internal object RetrofitImplProvider {
    private lateinit var chatApi: ChatApi
    private lateinit var livestreamApi: LivestreamApi

    /**
     * Retrofit's baseUrl throws IllegalArgumentException for a host whose path does not end in
     * '/'.
     */
    fun getChatApiImpl(host: String): ChatApi {

        // Return instance if already initialized
        if (::chatApi.isInitialized) return chatApi

        // Converters are added Scalars first, so String and primitive types are read as plain
        // text, and other types such as ChatMessages go through Gson.
        synchronized(RetrofitImplProvider::class) {
            // With no level set, HttpLoggingInterceptor logs nothing.
            val logging = HttpLoggingInterceptor()
            val client = OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()

            // Initialize chatApi since it hasn't been initialized
            chatApi = Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ChatApi::class.java)
        }

        return chatApi
    }

    fun getLivestreamApiImpl(host: String): LivestreamApi {

        // Return instance if already initialized
        if (::livestreamApi.isInitialized) return livestreamApi

        synchronized(RetrofitImplProvider::class) {
            val logging = HttpLoggingInterceptor()
            val client = OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()

            // Lenient Gson tolerates some malformed JSON, such as unquoted names, in livestream
            // responses.
            val gson = GsonBuilder()
                .setLenient()
                .create()

            // Initialize livestreamApi since it hasn't been initialized
            livestreamApi = Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(LivestreamApi::class.java)
        }

        return livestreamApi
    }
}
