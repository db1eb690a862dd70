package com.pritalia.webservice;

import android.app.Application;

import com.pritalia.datas.bean.SalesForce.PostFormStep;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The Salesforce form that records the steps of a customer's premium cancellation.
 */
public interface SalesForceService {

    @POST("forms/{srId}/steps")
    Observable<Void> sendCancellationStep(@Path("srId") String srId, @Body PostFormStep postFormStep);

    class Factory {
        public static SalesForceService createService(Application application) {
            return ServiceBuilder.create(SalesForceService.class, "salesforce");
        }
    }
}
