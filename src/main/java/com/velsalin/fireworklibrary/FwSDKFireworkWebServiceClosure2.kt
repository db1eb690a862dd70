package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.api.FireworkWebService
import com.velsalin.fireworklibrary.utils.Util
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object FwSDKFireworkWebServiceClosure2 : () -> FireworkWebService {
    override fun invoke(): FireworkWebService = Retrofit.Builder()
        .baseUrl(Util.host + "/")
        .client(FwSDK.feedClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(FireworkWebService::class.java)
}
