/*
 * Spaces the items of a horizontal list so each neighbouring pair is split by the full gutter,
 * half on each facing side, while the outer edges of the first and last items get none.
 */
package com.velsalin.fireworklibrary.views

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Item Decoration to set gutter space between horizontally laid out items.
 **/

class HorizontalItemDecorator(private val gutterSpace :Int) : RecyclerView.ItemDecoration() {

    private val paint: Paint by lazy {
        Paint().apply { color = Color.BLACK }
    }

    constructor(gutterSpace : Int, color: Color) : this(gutterSpace)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        val length = parent.adapter?.itemCount ?: 0
        val width = gutterSpace / 2
        // Cases are tried in order, so a single item at position 0 gets only a right offset. With
        // a gutter of 10 the width is 5, and each gap is 5 + 5 = 10.
        when (position) {
            0 -> outRect.right = width
            length - 1 -> outRect.left = width
            else ->{
                outRect.left = width
                outRect.right = width
            }
        }
    }

}
