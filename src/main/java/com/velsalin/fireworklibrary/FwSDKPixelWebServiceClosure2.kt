/*
 * Builds the pixel web service as a Retrofit client over OkHttp, with a logging interceptor and a
 * 30-second connect timeout.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.api.PixelWebService

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object FwSDKPixelWebServiceClosure2 : () -> PixelWebService {
    override fun invoke(): PixelWebService {
        // No level is set here, so the interceptor logs at its library default level.
        val logging = HttpLoggingInterceptor()

        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(30, TimeUnit.SECONDS)

        val retrofit = Retrofit.Builder()
            .baseUrl(Key.PLAY_SEGMENTS_URL)
            .client(httpClient.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(PixelWebService::class.java)
    }
}
