/*
 * Spaces the items of a grid list evenly: half the gutter on each side, a full gutter below, and a
 * full gutter above only the first row.
 */
package com.velsalin.fireworklibrary.views

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Item Decoration to set gutter and column space.
 **/

class GridItemDecorator(private val columns : Int, private val gutterSpace :Int) : RecyclerView.ItemDecoration() {

    private val paint: Paint by lazy {
        Paint().apply { color = Color.BLACK }
    }

    /**
     * Uses a fixed count of two columns.
     */
    constructor(gutterSpace : Int, color: Color) : this(2, gutterSpace)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        outRect.bottom = gutterSpace
        outRect.right = gutterSpace/2
        outRect.left = gutterSpace/2
        // The first `columns` positions form the top row. For example, with 3 columns and a gutter
        // of 10, positions 0 to 2 get a top of 10 and the rest get 0, and side offsets of 5 add up
        // to 10 between neighbours.
        if (position < columns){
            outRect.top = gutterSpace
        } else {
            outRect.top = 0
        }
    }

}
