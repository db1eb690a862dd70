package com.velsalin.fireworklibrary

import androidx.preference.PreferenceManager

// The bundle id that FwSDK.overWriteApp stored, else the app's package name.
internal object FwSDKBundleIdClosure2 : () -> String {
    override fun invoke(): String =
        PreferenceManager.getDefaultSharedPreferences(FwSDK.applicationContext)
            .getString("Firework:BundleId", null) ?: FwSDK.applicationContext.packageName
}
