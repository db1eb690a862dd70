/*
 * Binding adapter that sets a chat sender icon from the imageType attribute.
 */
@file:JvmName("ChatAdapterKt")

package com.velsalin.fireworklibrary.chat

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.velsalin.fireworklibrary.R

@BindingAdapter("imageType")
fun loadImage(icon: ImageView, url: String) {
    // Only the exact string "host" gives the host icon; every other value shows the moderator
    // icon.
    when (url) {
        "host" -> {
            icon.setImageResource(R.drawable.fw_host_chat_icon)
        }
        else -> {
            icon.setImageResource(R.drawable.fw_moderator_icon)
        }
    }
}
