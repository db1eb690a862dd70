package com.velsalin.fireworklibrary

object VideoFeedProperties {
    var displayAdLabel = true
    var customAdLabelType = AdLabelType.SPONSORED.type
}
