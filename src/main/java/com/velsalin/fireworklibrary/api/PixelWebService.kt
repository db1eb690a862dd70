/*
 * Retrofit calls that report ad and playback tracking: reportVastEvent hits a caller-supplied URL
 * either as a Call or as a suspend call, and playSegments posts its data as a form.
 */
package com.velsalin.fireworklibrary.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface PixelWebService {
    @GET
    fun reportVastEvent(
        @Url url: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<String>

    @GET
    suspend fun reportVastEvent2(
        @Url url: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): String


    /**
     * The whole segment object is sent as one form field named _json.
     */
    @FormUrlEncoded
    @POST("play_segments")
    suspend fun playSegments(
        @Field("_json") strSegmentObject: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): String?
}
