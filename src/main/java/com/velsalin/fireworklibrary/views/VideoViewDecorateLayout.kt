package com.velsalin.fireworklibrary.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The layer laid over a playing video that holds its chat, dialogs and controls. */
class VideoViewDecorateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
