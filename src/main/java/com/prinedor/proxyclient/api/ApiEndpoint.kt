/*
 * Describes the center's REST API for Retrofit. Each method maps one GET or POST path to an RxJava
 * Single that emits the decoded model once or fails. Query and path arguments become URL parts. A
 * nullable query argument set to null is dropped from the URL, while Kotlin defaults such as limit
 * 10 and page 1 fill in when callers omit arguments. Two calls carry a fixed Cache-Control header,
 * and the homepage call lets the caller supply one.
 */
package com.prinedor.proxyclient.api

import com.prinedor.proxyclient.model.remote.AppConfiguration
import com.prinedor.proxyclient.model.remote.CenterFAQRes
import com.prinedor.proxyclient.model.remote.CenterHomepageMovies
import com.prinedor.proxyclient.model.remote.CenterHomepageNewsRes
import com.prinedor.proxyclient.model.remote.CenterHomepageOffersRes
import com.prinedor.proxyclient.model.remote.CenterHomepageRes
import com.prinedor.proxyclient.model.remote.CenterLexical
import com.prinedor.proxyclient.model.remote.CenterListRelatedRetailer
import com.prinedor.proxyclient.model.remote.CenterMovieDetail
import com.prinedor.proxyclient.model.remote.CenterMovies
import com.prinedor.proxyclient.model.remote.CenterNewsCategoryRes
import com.prinedor.proxyclient.model.remote.CenterNewsDetailRes
import com.prinedor.proxyclient.model.remote.CenterNewsRes
import com.prinedor.proxyclient.model.remote.CenterNoticesRes
import com.prinedor.proxyclient.model.remote.CenterOfferDetailRes
import com.prinedor.proxyclient.model.remote.CenterOffersRes
import com.prinedor.proxyclient.model.remote.CenterParkingRes
import com.prinedor.proxyclient.model.remote.CenterRetailerCategories
import com.prinedor.proxyclient.model.remote.CenterRetailerDetailRes
import com.prinedor.proxyclient.model.remote.CenterRetailerFullRes
import com.prinedor.proxyclient.model.remote.CenterRetailersRes
import com.prinedor.proxyclient.model.remote.CenterScheduleRes
import com.prinedor.proxyclient.model.remote.CenterServiceCategories
import com.prinedor.proxyclient.model.remote.CenterServiceDetail
import com.prinedor.proxyclient.model.remote.CenterServicesRes
import com.prinedor.proxyclient.model.remote.CenterSmartArt
import com.prinedor.proxyclient.model.remote.CenterTheater
import com.prinedor.proxyclient.model.remote.CenterTopBrandsRes
import com.prinedor.proxyclient.model.remote.CustomerBookingBugRes
import com.prinedor.proxyclient.model.remote.InfoLPRes
import com.prinedor.proxyclient.model.remote.MetaResponse
import com.prinedor.proxyclient.model.remote.VisitsRes
import com.prinedor.proxyclient.model.remote.map.CenterMapPlacesRes
import com.prinedor.proxyclient.model.remote.request.CustomerBookingBugReq
import com.prinedor.proxyclient.model.remote.request.CustomerUse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiEndpoint {
    /**
     * The fixed header marks the request no-cache with max-age=0, asking any cache to revalidate
     * with the server before reusing a stored configuration.
     */
    @GET("apps/configuration")
    @Headers("Cache-Control: no-cache, max-age=0")
    fun getCenterConfiguration(): Single<AppConfiguration>

    /**
     * A null cacheHeaderValue sends no Cache-Control header from here. A string such as "no-cache"
     * lets the caller ask for a fresh homepage.
     */
    @GET("apps/home")
    fun getCenterHomepage(
            @Header("Cache-Control") cacheHeaderValue: String? = null
    ): Single<CenterHomepageRes>

    @GET("apps/home/carousels/brands")
    fun getCenterTopBrands(): Single<CenterTopBrandsRes>

    @GET("apps/home/carousels/offers")
    fun getCenterHomepageOffers(): Single<CenterHomepageOffersRes>

    @GET("apps/home/carousels/movies")
    fun getCenterHomepageMovies(): Single<CenterHomepageMovies>

    @GET("apps/home/carousels/news")
    fun getCenterHomepageNews(): Single<CenterHomepageNewsRes>

    @GET("apps/home/schedules")
    fun getCenterSchedule(): Single<CenterScheduleRes>

    /**
     * Paged by limit and page. onlyNew and custom default to true and false, so they are sent
     * unless the caller passes null, which drops them. The same dropping applies to a null
     * categoryId, filter or ids.
     */
    @GET("apps/retailers")
    fun getCenterRetailers(
            @Query("limit") limit: Int,
            @Query("page") page: Int,
            @Query("type") type: String,
            @Query("mainCategoryId") categoryId: String? = null,
            @Query("onlyNew") onlyNew: Boolean? = true,
            @Query("custom") custom: Boolean? = false,
            @Query("filter") filter: String? = null,
            @Query("ids") particularIds: String? = null
    ): Single<CenterRetailersRes>

    @GET("apps/retailers/full")
    fun getCenterRetailerFull(
            @Query("limit") limit: Int,
            @Query("page") page: Int,
            @Query("type") type: String
    ): Single<CenterRetailerFullRes>

    /**
     * The argument named limit fills the {retailerId} path segment, URL-encoded by Retrofit; the
     * detail call below does the same.
     */
    @GET("apps/retailers/{retailerId}/related")
    fun getCenterRetailerRelatedById(
            @Path("retailerId") limit: String
    ): Single<CenterListRelatedRetailer>

    @GET("apps/retailers/{retailerId}")
    fun getCenterRetailerById(
            @Path("retailerId") limit: String
    ): Single<CenterRetailerDetailRes>

    /**
     * type is required. With the defaults the request asks for page 1 with limit 10, and a null id
     * leaves the id parameter out.
     */
    @GET("apps/retailers/categories")
    fun getCenterRetailersCategories(
            @Query("type") type: String,
            @Query("id") id: String? = null,
            @Query("limit") limit: Int? = 10,
            @Query("page") page: Int? = 1
    ): Single<CenterRetailerCategories>

    @GET("apps/offers/{offerId}")
    fun getCenterOfferDetail(
            @Path("offerId") offerId: String
    ): Single<CenterOfferDetailRes>

    /**
     * Every filter is optional. Called with no arguments, only custom=false reaches the query
     * string.
     */
    @GET("apps/offers/full")
    fun getCenterOffers(
            @Query("ids") particularIds: String? = null,
            @Query("storeId") storeId: String? = null,
            @Query("custom") custom: Boolean? = false
    ): Single<CenterOffersRes>

    /**
     * Omitted arguments send limit=10 and page=1. categoryId, ids and storeId are added only when
     * non-null.
     */
    @GET("apps/news")
    fun getCenterNews(
            @Query("categoryId") categoryId: String? = null,
            @Query("limit") limit: Int? = 10,
            @Query("page") page: Int? = 1,
            @Query("ids") particularIds: String? = null,
            @Query("storeId") storeId: String? = null
    ): Single<CenterNewsRes>

    @GET("apps/news/categories")
    fun getCenterNewsCategories(): Single<CenterNewsCategoryRes>

    @GET("apps/news/{newsId}")
    fun getCenterNewsById(
            @Path("newsId") newsId: String
    ): Single<CenterNewsDetailRes>

    /**
     * releaseType is sent as the released query value and has no default, unlike the paging
     * values.
     */
    @GET("apps/movies")
    fun getCenterMovies(
            @Query("released") releaseType: String,
            @Query("limit") limit: Int? = 10,
            @Query("page") page: Int? = 1
    ): Single<CenterMovies>

    @GET("apps/movies/{movieId}")
    fun getCenterMovieDetail(
            @Path("movieId") movieId: String
    ): Single<CenterMovieDetail>

    @GET("apps/movies/cinema")
    fun getCenterTheater(): Single<CenterTheater>

    @GET("apps/smartart")
    fun getCenterSmartArt(): Single<CenterSmartArt>

    @GET("apps/parking")
    fun getCenterParking(): Single<CenterParkingRes>

    @GET("apps/services")
    fun getCenterServices(
            @Query("limit") limit: Int? = 10,
            @Query("page") page: Int? = 1,
            @Query("categoryId") categoryId: String? = null,
            @Query("ids") particularIds: String? = null
    ): Single<CenterServicesRes>

    @GET("apps/services/{serviceId}")
    fun getCenterServiceById(
            @Path("serviceId") id: String
    ): Single<CenterServiceDetail>

    @GET("apps/services/categories")
    fun getCenterServiceCategories(
            @Query("limit") limit: Int? = 10,
            @Query("page") page: Int? = 1,
    ): Single<CenterServiceCategories>

    /**
     * POST whose CustomerUse body is serialized by the Retrofit instance's converter. The reply is
     * decoded as a MetaResponse.
     */
    @POST("customer/use")
    fun customerUse(
            @Body body: CustomerUse
    ): Single<MetaResponse>

    /**
     * Carries the same no-cache, max-age=0 header as the configuration call, so caches are asked
     * to revalidate notices.
     */
    @GET("apps/notices")
    @Headers("Cache-Control: no-cache, max-age=0")
    fun getCenterNotices(): Single<CenterNoticesRes>

    @GET("apps/faq")
    fun getCenterFAQ(): Single<CenterFAQRes>

    @GET("apps/loyalty")
    fun getCenterLoyaltyConfiguration(): Single<InfoLPRes>

    /**
     * Despite the get prefix this is a POST: the CustomerBookingBugReq body is sent, and a
     * CustomerBookingBugRes comes back.
     */
    @POST("customer/bookingbugToken")
    fun getBookingBugToken(
            @Body body: CustomerBookingBugReq
    ): Single<CustomerBookingBugRes>

    @GET("apps/locations")
    fun getCenterMapPlaces(): Single<CenterMapPlacesRes>

    @GET("apps/visits")
    fun getCenterVisits(): Single<VisitsRes>

    /**
     * Defaults request up to 1000 entries on page 1 in one call, far more than the 10-item pages
     * used elsewhere.
     */
    @GET("apps/lexical")
    fun getCenterLexical(
        @Query("limit") limit: Int? = 1000,
        @Query("page") page: Int? = 1
    ): Single<CenterLexical>
}
