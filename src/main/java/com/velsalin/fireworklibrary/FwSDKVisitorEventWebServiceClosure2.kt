/*
 * Builds a Retrofit client for the visitor event web service, pointed at Key.VISITOR_EVENTS_URL
 * and backed by an OkHttp client with a logging interceptor and a 30-second connect timeout.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.api.VisitorEventWebService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Provider for web services to fire events
 */
 internal object FwSDKVisitorEventWebServiceClosure2: () -> VisitorEventWebService {

    /**
     * Each call builds a new client and service; nothing is cached in this object.
     */
    override fun invoke(): VisitorEventWebService {
        val interceptor = HttpLoggingInterceptor()
         val client = OkHttpClient.Builder()
             .addInterceptor(interceptor)
             .connectTimeout(30, TimeUnit.SECONDS)
             .build()

        // Retrofit asks converters in the order they were added, so scalars handle plain strings
        // and primitives before Gson takes every other body.
        return Retrofit.Builder()
            .baseUrl(Key.VISITOR_EVENTS_URL)
             .client(client)
             .addConverterFactory(ScalarsConverterFactory.create())
             .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VisitorEventWebService::class.java)
    }
}
