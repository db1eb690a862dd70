package com.velsalin.fireworklibrary.utils

/**
 * Names three user login states: logged in, login failed and logged out.
 */
enum class UserLoginStatus {
        LoginSuccessfully,
        LoginFailed,
        Logout;
    }
