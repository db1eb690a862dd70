/*
 * Forwards each player rotation angle to the now-playing model's emitter, dropping it while that
 * emitter is null.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworkplayer.FireworkPlayer

class FwSDKInitializeGlobalObjectsClosure internal constructor() : FireworkPlayer.RotationListener {
    override fun rotated(angle: Int) {
        FwSDK.nowPlayingDataModel.rotationAngleEmitter?.onNext(angle)
    }
}
