package com.velsalin.fireworklibrary.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Item Decoration to set gutter space between vertically laid out items. */
class VerticalItemDecorator(private val gutterSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        val length = parent.adapter?.itemCount ?: 0
        val height = gutterSpace / 2
        if (position > 0) outRect.top = height
        if (position < length - 1) outRect.bottom = height
    }
}
