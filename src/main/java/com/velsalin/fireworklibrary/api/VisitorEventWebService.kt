/*
 * Retrofit GET calls that send a visitor event to a caller-given URL with query and header maps;
 * visitorEventCRC adds a hash query parameter.
 */
package com.velsalin.fireworklibrary.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface VisitorEventWebService {
    @GET
    fun visitorEvent(
        @Url url: String,
        @QueryMap query: Map<String, String>,
        @HeaderMap headerMap: Map<String, String>
    ): Call<String>

    @GET
    fun visitorEventCRC(
        @Url url: String,
        @QueryMap query: Map<String, String>,
        @Query("hash") hash: String,
        @HeaderMap headerMap: Map<String, String>
    ): Call<String>
}
