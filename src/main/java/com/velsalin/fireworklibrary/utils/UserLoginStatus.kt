package com.velsalin.fireworklibrary.utils

internal enum class UserLoginStatus {
        LoginSuccessfully,
        LoginFailed,
        Logout;
    }
