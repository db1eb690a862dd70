package com.velsalin.fireworklibrary.mvvm

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/** A FrameLayout widget backed by a view model; once attached it follows the lifecycle of the activity holding it. */
abstract class MvvmFrameLayout<VM> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    abstract val viewModel: VM

    open fun onLifecycleOwnerAttached(lifecycleOwner: LifecycleOwner) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? LifecycleOwner)?.let { onLifecycleOwnerAttached(it) }
    }
}
