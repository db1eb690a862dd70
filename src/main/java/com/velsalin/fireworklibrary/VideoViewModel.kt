package com.velsalin.fireworklibrary

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.velsalin.fireworklibrary.utils.Util

import java.util.Locale

@BindingAdapter("count")
fun setCount(
    view: TextView,
    count: Int
) {
    if (count < 1000) {
        view.text = count.toString()
    } else if (count < 1000000) {
        val countDivided = String.format(Locale.ENGLISH, "%f", count / 1000.0f)
        view.text = Util.formatString(countDivided) + "k"
    } else {
        val countDivided = String.format(Locale.ENGLISH, "%f", count / 1000000.0f)
        view.text = Util.formatString(countDivided) + "M"
    }
}

@BindingAdapter("isSelected")
fun isSelected(
    v: View,
    isSelected: Boolean
) {
    v.isSelected = isSelected
}
