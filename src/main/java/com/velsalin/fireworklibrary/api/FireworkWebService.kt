/*
 * Retrofit interface for the main backend, covering feed fetching, impression and engagement
 * reporting, ad configuration and VAST retrieval, and product lookups. Most POST calls take a
 * pre-serialised String body plus a HashMap of per-request headers, which are sent alongside any
 * fixed @Headers value. Methods returning Call must be enqueued or executed by the caller, while
 * suspend methods run the request when called and return the converted body directly. Paths are
 * relative to the Retrofit base URL, except where an @Url argument supplies the address for that
 * request.
 */
package com.velsalin.fireworklibrary.api

import com.velsalin.fireworklibrary.livestream.api.model.ProductDto
import com.velsalin.fireworklibrary.models.VastAds
import com.velsalin.fireworklibrary.models.VideoFeed
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit API definition for the web service
 */
interface FireworkWebService {
    @Headers("Content-Type: application/json")
    @POST()
    fun getPlayerUrl(@Url url: String, @Body body: String): Call<String>

    @GET
    fun getVastAd(@Url url: String): Call<String>

    @Headers("Content-Type: application/json")
    @POST()
    fun createSession(@Url url: String, @Body body: String): Call<String>


    /**
     * Call<Void> means only the response status matters; no body is converted into a value.
     */
    @Headers("Content-Type: application/json")
    @POST("api/videos/scroll_videos")
    fun scrollVideos(
        @Body body: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<Void>

    @Headers("Content-Type: application/json")
    @POST("api/embed_impressions")
    fun postEmbedImpression(
        @Body body: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<Void>

    @Headers("Content-Type: application/json")
    @POST("api/thumbnail_impressions")
    fun thumbnailImpression(
        @Body body: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<Void>

    @Headers("Content-Type: application/json")
    @POST("api/cta_impressions")
    fun postEmbedCtaImpression(
        @Body body: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<Void>

    @Headers("Content-Type: application/json")
    @POST("api/videos/scroll_end_videos")
    fun scrollVideosEnd(
        @Body body: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<Void>

    /**
     * The video id fills the {video} segment, and the reply comes back raw as a ResponseBody that
     * the caller must close.
     */
    @Headers("Content-Type: application/json")
    @POST("api/videos/{video}/views")
    fun markVideoViewed(
        @Path("video") video: String,
        @Body data: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("api/videos/{id}/shares")
    fun shareVideo(
        @Path("id") id: String,
        @Body data: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<Void>

    @Headers("Content-Type: application/json")
    @POST("api/videos/{id}/picked_videos")
    fun postEmbedClick(
        @Path("id") id: String,
        @Body body: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<Void>

    @Headers("Content-Type: application/json")
    @POST("api/videos/{video_id}/engagements")
    fun postEngageVideo(
        @Path("video_id") video_id: String,
        @Body data: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<String>

    @GET("embed/publishers/{app_id}/videos")
    fun getServerFeed(
        @Path("app_id") app_id: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<VideoFeed>

    /**
     * Kotlin callers that omit ad_mode send ad_mode=2; getVideoFeedForCategory uses the same
     * default.
     */
    @GET("embed/videos")
    fun getSuggestedVideoFeed(
        @Query("exclude_ids") exclude_ids: String,
        @Query("embed_instance_id") embed_instance_id: String,
        @Query("publisher_client_id") publisher_client_id: String,
        @HeaderMap headerMap: HashMap<String, String>,
        @Query("ad_mode") ad_mode: Int = 2
    ): Call<VideoFeed>

    @GET("api/tag_category/{category}/videos")
    fun getVideoFeedForCategory(
        @Path("category") category: String,
        @HeaderMap headerMap: HashMap<String, String>,
        @Query("exclude_ids") exclude_ids: String,
        @Query("embed_instance_id") embed_instance_id: String,
        @Query("ad_mode") ad_mode: Int = 2
    ): Call<VideoFeed>

    /**
     * A null embed_instance_id drops that query parameter from the URL instead of sending an empty
     * value.
     */
    @GET("embed/videos")
    fun getVideoFeed(
        @HeaderMap headerMap: HashMap<String, String>,
        @Query("page_size") page_size: Int,
        @Query("embed_instance_id") embed_instance_id: String?,
        @Query("publisher_client_id") publisher_client_id: String
    ): Call<VideoFeed>

    /**
     * Because this is a suspend call returning the body, a non-2xx response is thrown as an
     * HttpException rather than returned.
     */
    @GET("api/videos/{video}")
    suspend fun getVideo(
        @Path("video") video: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): String


    /**
     * Unlike most POSTs here, this one sets no fixed Content-Type header.
     */
    @POST
    fun postRewardEarned(@Url url: String, @Body body: String): Call<String>

    @Headers("Content-Type: application/json")
    @POST
    fun actionClicked(
        @Url() url: String,
        @Body body: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<Void>

    @GET("api/publishers/{app_id}/ad_units")
    fun getAdConfiguration(
        @Path("app_id") app_id: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<String>

    /**
     * Same endpoint as the suspend getVastFile by id; this variant returns a Call, and each
     * queryMap entry becomes a query parameter.
     */
    @GET("api/videos/{id}/pixels")
    fun getVideoPixelFile(
        @Path("id") id: String,
        @QueryMap queryMap: Map<String, String>,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<String>

    @GET("api/videos/{id}/pixels")
    suspend fun getVastFile(
        @Path("id") id: String,
        @QueryMap queryMap: Map<String, String>,
        @HeaderMap headerMap: HashMap<String, String>
    ): String

    /**
     * Overload of getVastFile that takes a full URL instead of a video id and returns a Call
     * rather than suspending.
     */
    @GET
    fun getVastFile(
        @Url url: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<String>

    @GET
    suspend fun getPlayParams(@Url url: String): String

    @GET("api/ad_setting")
    fun getAdConfigurationoV3(
        @QueryMap queryMap: Map<String, String>,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<String>

    /**
     * The body is sent with an XML content type, while the reply is converted to VastAds.
     */
    @Headers("Content-Type: application/xml; charset=utf-8")
    @POST("api/fwai/ad_videos")
    fun postVastAdToService(@Body body: String): Call<VastAds>

    /**
     * Every argument except headerMap becomes a query parameter of the ad request.
     */
    @GET("api/ad_videos")
    fun getVideoAd(
        @Query("oauth_app_uid") oauth_app_uid: String,
        @Query("ad_target_platform") ad_target_platform: String,
        @Query("ad_setting_id") ad_setting_id: String,
        @Query("placement_id") placement_id: String,
        @Query("ad_tag_id") ad_tag_id: String,
        @Query("player_width") player_width: Int,
        @Query("player_height") player_height: Int,
        @HeaderMap headerMap: HashMap<String, String>
    ): Call<VastAds>

    @Headers("Content-Type: application/json")
    @POST("api/embed_instances")
    fun reportEmbedInstanceId(
        @Body body: String, @HeaderMap headerMap: HashMap<String, String>
    ): Call<ResponseBody>

    /**
     * The converter turns the response into a list of ProductDto for the given video_id.
     */
    @GET("api/products")
    suspend fun getProductDetails(
        @Query("video_id") videoId: String,
        @HeaderMap headerMap: HashMap<String, String>
    ): List<ProductDto>
}
