/*
 * Callbacks for a dismiss action and for sharing one video from a view.
 */
package com.velsalin.fireworklibrary.views

import android.view.View

import com.velsalin.fireworklibrary.models.Video

interface DetailInfoInterface {
    fun performDismiss()

    fun performShare(v: View, video: Video)
}
