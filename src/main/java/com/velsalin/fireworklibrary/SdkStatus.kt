package com.velsalin.fireworklibrary

enum class SdkStatus {
    Initialized,
    InitializationFailed,
    RefreshTokenFailed
}
