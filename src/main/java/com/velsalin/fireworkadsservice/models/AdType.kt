package com.velsalin.fireworkadsservice.models

enum class AdType {
    NATIVE_AD,
    REWARDED_AD,
    VIDEO_AD,
    IMA_AD
}
