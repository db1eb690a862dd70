/*
 * Callback that receives a video content status plus optional extra text.
 */
package com.velsalin.fireworklibrary.views

import com.velsalin.fireworklibrary.models.VideoContentStatus

interface OnVideoContentStatusListener {

    fun currentStatus(status: VideoContentStatus, extra: String?)
}
