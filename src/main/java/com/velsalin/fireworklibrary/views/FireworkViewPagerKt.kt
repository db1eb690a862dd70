@file:JvmName("FireworkViewPagerKt")

package com.velsalin.fireworklibrary.views

import android.view.MotionEvent
import android.view.View

// Maps the touch coordinates from one axis onto the other
internal fun FireworkViewPager.swapXY(ev: MotionEvent): MotionEvent {
    val width = this.width.toFloat()
    val height = this.height.toFloat()
    // The coordinates are scaled as well as swapped so the point stays inside the view. In a
    // 400x800 view, (100, 400) becomes (200, 200), and applying the swap twice gives the original
    // point back.
    val newX = ev.y / height * width
    val newY = ev.x / width * height
    ev.setLocation(newX, newY)
    return ev
}

// Moves a page vertically instead of horizontally
internal fun transform(view: View, position: Float) {
    if (position < -1f) { // the point when this page is way on the left
        view.alpha = 0f
    } else if (position <= 1f) {
        view.alpha = 1f
        // This cancels the pager's horizontal offset and moves the page by one page height per
        // unit of position instead.
        view.translationX = view.width * -position
        view.translationY = view.height * position
    } else { // the point when this page is way on the right
        view.alpha = 0f
    }
}
