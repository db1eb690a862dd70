/*
 * Lays out children in rows, left to right, starting a new row when the next child would pass the
 * available width. onMeasure walks the visible children to compute the height and stores the row
 * height, and onLayout then repeats the same walk to place each child. A gutter spacing separates
 * children horizontally and rows vertically.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.velsalin.fireworklibrary.R

/**
 *
 *  A layout where views flow across from left to right, wrapping around when they reach the end.
 *
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Used both between children in a row and between rows; assigning it directly does not trigger
     * a new layout, unlike setGutterSpace.
     */
    var gutter_space = 0
    /**
     * Written by onMeasure and read by onLayout, so a layout pass relies on a measure pass having
     * run first.
     */
    var lineHeight = 0

    fun setGutterSpace(value: Int) {
        gutter_space = value
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The reported width is always the full spec size minus the horizontal padding, whatever
        // the spec mode.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val count = childCount
        var line_height = 0
        var xPos = paddingLeft
        var yPos = paddingTop
        if (count > 0) {
            var i = 0
            run {
                while (i < count) {
                    val child = getChildAt(i++)
                    if (child.visibility == View.GONE) continue
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    val childHeight = child.measuredHeight
                    // line_height is not reset when a row wraps, so it ends up as the tallest
                    // visible child overall, and every row advance uses that value.
                    line_height = Math.max(line_height, childHeight)
                    val childWidth = child.measuredWidth
                    // Example with widthSize 100, gutter 10 and three children 40 wide: xPos goes
                    // 0, then 50, then 100, and 100+40 > 100 wraps the third child onto a second
                    // row.
                    if (xPos + childWidth > widthSize) {
                        xPos = paddingLeft
                        yPos += gutter_space + line_height
                    }
                    xPos += childWidth + gutter_space
                }
            }
        }
        lineHeight = line_height
        // The height is the top of the last row plus one row height.
        setMeasuredDimension(widthSize, yPos + line_height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        val width = r - l
        var xPos = paddingLeft
        var yPos = paddingTop
        if (count > 0) {
            var i = 0
            run {
                while (i < count) {
                    val child = getChildAt(i++)
                    if (child.visibility == View.GONE) continue
                    val childWidth = child.measuredWidth
                    val childHeight = child.measuredHeight
                    if (xPos + childWidth > width) {
                        xPos = paddingLeft
                        // Uses the stored lineHeight, so rows here are spaced exactly as onMeasure
                        // counted them.
                        yPos += lineHeight + gutter_space
                    }
                    child.layout(xPos, yPos, xPos + childWidth, yPos + childHeight)
                    xPos += childWidth + gutter_space
                }
            }
        }
    }

    init {
        // Replaces the default of 0 with a dimension resource at construction time.
        gutter_space = context.resources.getDimensionPixelSize(R.dimen.fw_gutter_space)
    }
}
