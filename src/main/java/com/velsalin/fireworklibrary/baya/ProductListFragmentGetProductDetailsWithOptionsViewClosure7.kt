/*
 * After the next layout pass of the product options view, removes itself so it runs only once,
 * then has ProductListFragment adjust its viewFlipper height to the measured content.
 */
package com.velsalin.fireworklibrary.baya

import android.view.View
import android.view.ViewTreeObserver

class ProductListFragmentGetProductDetailsWithOptionsViewClosure7 internal constructor(private val productOptionsView: View, private val fragment: ProductListFragment):
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        productOptionsView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.adjustViewFlipperHeight(fragment.viewFlipper)
    }
}
