/*
 * Runs once after the next layout of the given view: it unregisters itself, then has
 * ProductListFragment resize its viewFlipper to fit the content.
 */
package com.velsalin.fireworklibrary.baya

import android.view.View
import android.view.ViewTreeObserver

class ProductListFragmentGetProductListViewClosure3 internal constructor(private val view: View, private val fragment: ProductListFragment):
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.adjustViewFlipperHeight(fragment.viewFlipper)
    }
}
