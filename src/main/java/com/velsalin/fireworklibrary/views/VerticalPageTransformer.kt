/*
 * Forwards each ViewPager page view and its position unchanged to transform.
 */
package com.velsalin.fireworklibrary.views

import android.view.View
import androidx.viewpager.widget.ViewPager

class VerticalPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        transform(view, position)
    }
}
