/*
 * Adds center, language, app version, a fixed os=android and, when one is set, the customerId to
 * each request's query string, then sends the rebuilt request on.
 */
package com.prinedor.proxyclient

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal object ProxyClientRefreshAPIQueryParamsInterceptorClosure : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        // addQueryParameter appends, so a key already present in the URL would appear twice.
        val httpUrl: HttpUrl = request.url.newBuilder()
                .addQueryParameter("center", ProxyClient.config.center)
                .addQueryParameter("lang", ProxyClient.lang)
                .addQueryParameter("appVersion", ProxyClient.config.appVersion)
                .addQueryParameter("os", "android")
                .apply {
                    // An empty id adds nothing, so requests without a customer carry no customerId
                    // key at all.
                    if (ProxyClient.customerId.isNotEmpty()) {
                        addQueryParameter("customerId", ProxyClient.customerId)
                    }
                }
                .build()
        request = request.newBuilder().url(httpUrl).build()
        return chain.proceed(request)
    }
}
