package com.pritalia.webservice;

import android.app.Application;

import com.pritalia.webservice.data.ProxyLog;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The app's log collector (the "new logger" of the configuration).
 */
public interface LoggerApiService {

    @POST("logs/v{version}")
    Observable<ResponseBody> sendLogs(@Path("version") int version, @Body ProxyLog log);

    class Factory {
        public static LoggerApiService createService(Application application) {
            return ServiceBuilder.create(LoggerApiService.class, "logger");
        }
    }
}
