/*
 * Lists the playback stages of a player, each tagged with an integer.
 */
package com.velsalin.fireworklibrary.views

enum class PlayerState(state:Int) {
    IDLE(0), PREPARING(1), PLAYING(2), PAUSED(3), RESUMED(4), ENDED(5), ACTIVE_PLAYING(6)
}
