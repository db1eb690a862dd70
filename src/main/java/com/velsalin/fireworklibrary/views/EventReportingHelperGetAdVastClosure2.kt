/*
 * Suspend function object that fetches a VAST document from url with the SDK request headers. It
 * parses the body into the helper's adVastModel and prepares its progress data, or clears the
 * model when the body is null. The raw response is returned in both cases.
 */
package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.FwSDK
import com.velsalin.fireworklibrary.vast.VASTProcessor

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

internal class EventReportingHelperGetAdVastClosure2(private val url: String, private val helper: EventReportingHelper) :
    suspend (CoroutineScope) -> Response<String> {
    override suspend fun invoke(scope: CoroutineScope): Response<String> {
        val response = FwSDK.fireworkWebService.getVastFile(url, FwSDK.getRequestHeader()).execute()
        val adVast = response.body()
        if (adVast != null) {
            VASTProcessor().apply {
                process(adVast)
            }.run {
                helper.adVastModel = model
                helper.adVastModel?.prepareProgressData()
            }
        } else {
            helper.adVastModel = null
        }
        return response
    }

}
