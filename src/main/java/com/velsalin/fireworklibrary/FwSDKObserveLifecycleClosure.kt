/*
 * Ties the SDK's foreground and background handling to lifecycle start and stop, calling each SDK
 * hook before the default observer behaviour.
 */
package com.velsalin.fireworklibrary

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FwSDKObserveLifecycleClosure internal constructor() : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        FwSDK.onAppForegrounded()
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        FwSDK.onAppBackgrounded()
        super.onStop(owner)
    }
}
