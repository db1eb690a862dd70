package com.pritalia.webservice;

import android.app.Application;

import com.pritalia.datas.bean.LPE.LPEBankError;
import com.pritalia.datas.bean.LPE.LPECustomer;
import com.pritalia.datas.bean.LPE.LPECustomerMessagesResponse;
import com.pritalia.datas.bean.LPE.LPECustomerResponse;
import com.pritalia.datas.bean.LPE.LPELastEvent;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.LPE.LPETcToken;
import com.pritalia.datas.bean.LPE.LPETimeline;
import com.pritalia.datas.bean.LPE.LPEUpdateCustomer;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The loyalty and premium engine ("LPE"), behind the API gateway; every call carries the customer's access token.
 */
public interface GatewayApiService {

    @GET("customers/{customerId}")
    Observable<LPEResponse<LPECustomerResponse>> getUserInfos(@Header("Authorization") String token,
            @Path("customerId") String customerId);

    @GET("customers/{customerId}/messages")
    Observable<LPEResponse<LPECustomerMessagesResponse>> getUserMessages(@Header("Authorization") String token,
            @Path("customerId") String customerId);

    @GET("customers/{customerId}/timeline")
    Observable<LPEResponse<LPETimeline>> getTimelineByCustomerId(@Header("Authorization") String token,
            @Path("customerId") String customerId);

    @GET("customers/{customerId}/last-event")
    Observable<LPEResponse<LPELastEvent>> getLastEventByCustomerId(@Header("Authorization") String token,
            @Path("customerId") String customerId);

    @GET("tc-token/{centerId}")
    Observable<LPEResponse<LPETcToken>> getTcToken(@Header("Authorization") String token, @Path("centerId") int centerId);

    @POST("customers")
    Observable<LPEResponse> registrateUser(@Header("Authorization") String token, @Body LPECustomer customer);

    @PUT("customers")
    Observable<LPEResponse<LPECustomerResponse>> updateUser(@Header("Authorization") String token,
            @Body LPEUpdateCustomer customer);

    @POST("bank-errors")
    Observable<LPEResponse> updateBankError(@Header("Authorization") String token, @Body LPEBankError bankError);

    @DELETE("customers/{customerId}")
    Observable<LPEResponse> deleteUser(@Header("Authorization") String token, @Path("customerId") String customerId);

    class Factory {
        public static GatewayApiService createService(Application application) {
            return ServiceBuilder.create(GatewayApiService.class, "loyalty");
        }
    }
}
