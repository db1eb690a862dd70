/*
 * Binding adapter that marks a view selected while audio is muted.
 */
@file:JvmName("PlaybackViewModelKt")

package com.velsalin.fireworklibrary

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("isMute")
fun isMute(v: View, isMute: Boolean) {
    v.isSelected = isMute
}
