package com.pritalia.webservice

import android.content.Context

import com.pritalia.Const
import com.pritalia.datas.bean.liveShopping.VideostreamResponse

import io.reactivex.Observable

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The live-shopping listing service: the mall's video streams by status (active, upcoming, archive), a page at a time.
 */
interface LuxApiService {

    @GET("videostreams")
    fun getVideoStreams(
        @Query("status") status: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Observable<VideostreamResponse>

    @GET("videostreams")
    fun getVideoStreams(
        @Query("status") status: String,
        @Query("featured") featured: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Observable<VideostreamResponse>

    companion object {
        /** A service on the base URL that the settings give now (each view model asks for its own). */
        @JvmStatic
        fun getInstance(context: Context): LuxApiService {
            return Retrofit.Builder()
                .baseUrl(Const.baseUrl("lux"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LuxApiService::class.java)
        }
    }
}
