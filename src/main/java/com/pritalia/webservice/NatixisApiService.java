package com.pritalia.webservice;

import android.app.Application;

import com.pritalia.datas.bean.giftCard.ConsultCardInfoRequestEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultCardInfoResponseEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultHistoryRequestEnvelope;
import com.pritalia.datas.bean.giftCard.ConsultHistoryResponseEnvelope;

import okhttp3.OkHttpClient;

import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The gift-card SOAP web services (balance and history of a card). {@code param} is the test partner code on the
 * pre-production builds, empty in production.
 */
public interface NatixisApiService {

    @Headers({"Content-Type: text/xml; charset=utf-8", "SOAPAction: consultCardInfoMobile"})
    @POST("PublicWebServices")
    Observable<ConsultCardInfoResponseEnvelope> consultCardInfoMobile(@Query("param") String param,
            @Body ConsultCardInfoRequestEnvelope envelope);

    @Headers({"Content-Type: text/xml; charset=utf-8", "SOAPAction: consultHistoryMobile"})
    @POST("PublicWebServices")
    Observable<ConsultHistoryResponseEnvelope> consultHistoryMobile(@Query("param") String param,
            @Body ConsultHistoryRequestEnvelope envelope);

    class Factory {
        public static NatixisApiService createService(Application application) {
            return ServiceBuilder.create(NatixisApiService.class, "giftcard", new OkHttpClient(),
                SimpleXmlConverterFactory.create());
        }
    }
}
