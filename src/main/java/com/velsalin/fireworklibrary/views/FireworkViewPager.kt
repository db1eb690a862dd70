/*
 * A ViewPager that can page vertically: in vertical mode, touch events reach the stock horizontal
 * paging logic with their x and y coordinates swapped and scaled to the view's size, and a flag
 * can block swiping entirely.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class FireworkViewPager : ViewPager {
    var isVertical = false
        private set
    var swipeEnabled = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false here and in onInterceptTouchEvent means the pager neither consumes nor
        // steals touches while swiping is disabled.
        if (!swipeEnabled) return false
        return if (isVertical) {
            super.onTouchEvent(swapXY(event))
        } else super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        return if (isVertical) {
            // swapXY rewrites the event in place, so it is applied a second time to restore the
            // original coordinates before the event travels on to children.
            val intercepted = super.onInterceptTouchEvent(swapXY(event))
            // swap back
            swapXY(event)
            intercepted
        } else super.onInterceptTouchEvent(event)
    }

    fun setPagingEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    // 1 selects horizontal paging, 2 selects vertical paging
    fun setOrientation(orientation: Int) {
        // Values other than 1 or 2 leave the orientation unchanged.
        when (orientation) {
            1 -> isVertical = false
            2 -> {
                isVertical = true
                setPageTransformer(true, VerticalPageTransformer())
            }
        }
    }
}
