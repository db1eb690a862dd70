/*
 * Returns, for each view, either the captured bitmap unchanged or a downscaled bitmap from the
 * recyclable scaler, and ignores the collected view chain.
 */
package com.solraren.android.sdk

import android.graphics.Bitmap

import java.util.LinkedList

internal class BitmapScaleProcessor : BitmapProcessor {

    override fun onViewsCollected(
        viewBitmapResult: ViewCapture.ViewBitmapResult,
        viewsFromLeafToRoot: LinkedList<ViewLight>
    ) {
        // no-op
    }

    override fun applyBitmapScale(
        viewBitmap: Bitmap,
        viewLight: ViewLight,
        recyclableBitmapScale: RecyclableBitmapScale
    ): Bitmap {
        var resultBitmap = viewBitmap
        if (viewLight.shouldScaleDown()) {
            // The factor is 4 when the view has no content and 2 otherwise. For example, a view
            // flagged to scale down whose content() is null gets 4.
            val bitmapScale = if (viewLight.content() == null) {
                4
            } else {
                2
            }
            resultBitmap = recyclableBitmapScale.getScaledDownBitmap(bitmapScale)
        }
        return resultBitmap
    }

    companion object
}
