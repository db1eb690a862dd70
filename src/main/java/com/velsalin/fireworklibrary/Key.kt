package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.utils.Util

// Base URLs of the event pixels; FwSDK.setUrls may overwrite them, by default they follow the SDK's host setting.
object Key {
    var PLAY_SEGMENTS_URL: String = Util.host + "/"
    var VISITOR_EVENTS_URL: String = Util.host + "/"
}
