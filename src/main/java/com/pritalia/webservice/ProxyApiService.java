package com.pritalia.webservice;

import android.app.Application;

import com.pritalia.datas.bean.ServicesSpace;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusResponse;
import com.pritalia.webservice.data.Log;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The former content proxy: the services space, the services-plus page and the app's logs.
 */
public interface ProxyApiService {

    @GET("services-space/{id}")
    Observable<ServicesSpace> getServicesSpace(@Path("id") String id);

    @GET("services-plus/{id}")
    Observable<ServicesPlusResponse> getServicePlus(@Path("id") String id);

    @POST("{center}/logs/v{version}")
    Observable<ResponseBody> sendLogs(@Path("center") String center, @Path("version") int version, @Body Log log);

    class Factory {
        public static ProxyApiService createService(Application application) {
            return ServiceBuilder.create(ProxyApiService.class, "proxy");
        }
    }
}
