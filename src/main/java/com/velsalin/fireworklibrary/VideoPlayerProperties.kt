package com.velsalin.fireworklibrary

object VideoPlayerProperties {
    var launchPlayerWithMute = false
    var fullScreenPlayer = false
    var enableOneTouchMute = false
    var autoPlayOnComplete = false
}
