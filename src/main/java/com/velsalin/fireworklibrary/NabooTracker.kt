package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.api.FireworkWebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

// Posts the viewer's engagement with a video (how it was watched) to the SDK's server.
internal object NabooTracker {

    fun postEngageVideo(webService: FireworkWebService?, videoId: String, payload: JSONObject) {
        val service = webService ?: return
        FwSDK.launch(Dispatchers.IO + FwSDK.getNabooExceptionHandler()) {
            service.postEngageVideo(videoId, payload.toString(), FwSDK.getRequestHeader()).execute()
        }
    }
}
