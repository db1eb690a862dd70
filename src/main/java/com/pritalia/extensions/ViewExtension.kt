package com.pritalia.extensions

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.URApplication
import com.pritalia.ui.utils.LocaleUtils

/** The text of a lexical key (server lexical first, then the string resources), for a view's screen */
fun View?.getString(key: String, vararg formatArgs: Any?): String {
    val application = this?.context?.applicationContext as? URApplication ?: URApplication.instance!!
    return application.getString(key, *formatArgs)
}

/** "monday" → "Monday", in the app's language */
fun String?.capitalize(): String? =
    this?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(LocaleUtils.getLocale()) else it.toString() }

fun TextView.applyUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
