package com.pritalia.webservice;

import android.app.Application;

import com.pritalia.datas.bean.queue.LocationDetail;
import com.pritalia.datas.bean.queue.LocationList;
import com.pritalia.datas.bean.queue.VisitRequestBody;
import com.pritalia.datas.bean.queue.VisitResponseBody;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The queue service: the stores' virtual queues and bookings, and the customers' visits.
 */
public interface QueueApiService {

    /** Format of the dates that the queue service reads and writes. */
    String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    @GET("locations")
    Observable<List<LocationList>> getLocations();

    @GET("locations/{locationId}")
    Observable<LocationDetail> getLocationByLocation(@Path("locationId") String locationId);

    @GET("customers/{customerId}/visits")
    Observable<List<VisitResponseBody>> getCustomerVisits(@Path("customerId") String customerId,
            @Query("locationId") String locationId);

    @POST("customers/{customerId}/visits")
    Observable<VisitResponseBody> postCustomerVisits(@Path("customerId") String customerId, @Body VisitRequestBody visit);

    class Factory {
        public static QueueApiService createService(Application application) {
            Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
            return ServiceBuilder.create(QueueApiService.class, "queue", new OkHttpClient(), GsonConverterFactory.create(gson));
        }
    }
}
