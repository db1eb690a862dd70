package com.velsalin.fireworklibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The live stream's heart area: the view the player lays its hearts over. */
class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
