/*
 * Rewrites the Cache-Control header of each request before passing it on. With a network,
 * responses may be reused for ten minutes; without one, only cached responses are accepted, up to
 * fifteen days stale.
 */
package com.prinedor.proxyclient

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

internal object ProxyClientRefreshAPIOfflineFallbackDataProxyInterceptorClosure : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // 10 minutes is 600 seconds; 15 days is 1,296,000 seconds of allowed staleness.
        val cacheTime = TimeUnit.MINUTES.toSeconds(10)
        val cacheFallbackTime = TimeUnit.DAYS.toSeconds(15)
        val originalRequest = chain.request()
        // Offline: serve stale cached data instead of hitting the network
        val request: Request = if (ProxyClient.hasNetwork(ProxyClient.context)!!) {
            originalRequest.newBuilder()
                    .header("Cache-Control", "public, max-age=" + cacheTime)
                    .build()
        } else {
            // With only-if-cached, OkHttp answers 504 rather than going to the network when
            // nothing usable is cached.
            originalRequest.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + cacheFallbackTime)
                    .build()
        }

        return chain.proceed(request)
    }
}
