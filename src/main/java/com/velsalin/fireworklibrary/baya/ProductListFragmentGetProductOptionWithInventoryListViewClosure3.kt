/*
 * After the option-with-inventory list view is laid out, removes itself from the view tree
 * observer so it fires only once, then asks ProductListFragment to adjust its viewFlipper height.
 */
package com.velsalin.fireworklibrary.baya

import android.view.View
import android.view.ViewTreeObserver

class ProductListFragmentGetProductOptionWithInventoryListViewClosure3 internal constructor(
    private val productOptionWithInventoryListView: View,
    private val fragment: ProductListFragment
):
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        productOptionWithInventoryListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.adjustViewFlipperHeight(fragment.viewFlipper)
    }
}
