package com.pritalia.extensions

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.URApplication

import java.util.Locale

/** The lexical's text for [key] (the resource string when the lexical has none). */
fun View.getString(key: String): String = URApplication.get(context).getString(key)

/** The text with its first letter in upper case. */
fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

fun TextView.applyUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
