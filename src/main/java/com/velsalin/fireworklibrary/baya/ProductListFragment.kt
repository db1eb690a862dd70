package com.velsalin.fireworklibrary.baya

import android.widget.ViewFlipper
import androidx.fragment.app.Fragment

/** The shoppable video's product sheet: its screens (product list, options, option inventory) are pages of [viewFlipper]. */
class ProductListFragment : Fragment() {

    var viewFlipper: ViewFlipper? = null

    /** Fits the flipper to the height of the page it shows, once that page is laid out. */
    fun adjustViewFlipperHeight(flipper: ViewFlipper?) {
        val page = flipper?.currentView ?: return
        flipper.layoutParams.height = page.height
        flipper.requestLayout()
    }
}
