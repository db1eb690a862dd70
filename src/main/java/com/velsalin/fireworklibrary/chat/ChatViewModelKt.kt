/*
 * Binding adapter that lets layouts set an EditText's cursor position through the setSelection
 * attribute.
 */
@file:JvmName("ChatViewModelKt")

package com.velsalin.fireworklibrary.chat

import android.widget.EditText
import androidx.databinding.BindingAdapter

@BindingAdapter("setSelection")
fun EditText.setSelection(position: Int) {
    this.setSelection(position)
}
