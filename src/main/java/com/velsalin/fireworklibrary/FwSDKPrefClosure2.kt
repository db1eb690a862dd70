/*
 * Returns the application's default SharedPreferences, looked up from FwSDK.applicationContext on
 * each invocation.
 */
package com.velsalin.fireworklibrary

import android.content.SharedPreferences
import androidx.preference.PreferenceManager

internal object FwSDKPrefClosure2 : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(FwSDK.applicationContext)
}
