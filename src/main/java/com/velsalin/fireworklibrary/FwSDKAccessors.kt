package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.models.NowPlayingDataModel

// Accessors the SDK's classes call on FwSDK in their Java-getter form.
internal fun FwSDK.getClientId(): String = clientId

internal fun FwSDK.getNowPlayingDataModel(): NowPlayingDataModel = nowPlayingDataModel

internal fun FwSDK.getAdConfigApp(): AdConfig? = adConfigApp

internal val FwSDK.requestHeader: HashMap<String, String>
    get() = getRequestHeader()
