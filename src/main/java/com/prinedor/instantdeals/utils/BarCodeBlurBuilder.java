package com.prinedor.instantdeals.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blurs a bitmap with the RenderScript intrinsic blur; the result is 40% of the input size, so
 * callers rescale it.
 */
public class BarCodeBlurBuilder {

    /**
     * ScriptIntrinsicBlur accepts radii only in the range (0, 25].
     */
    private static final float BLUR_RADIUS = 7.5f;
    private static final float BITMAP_SCALE = 0.4f;

    public static Bitmap blur(Context context, Bitmap image) {
        //Scale down the image to reduce the processing time
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        // For example, 1000x400 becomes 400x160.
        int height = Math.round(image.getHeight() * BITMAP_SCALE);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        // This copy only serves as an output buffer with matching size and config.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //Apply the blur to the bitmaps
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        Allocation input = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation output = Allocation.createFromBitmap(rs, outputBitmap);

        intrinsicBlur.setRadius(BLUR_RADIUS);
        intrinsicBlur.setInput(input);
        intrinsicBlur.forEach(output);

        //Copy the final bitmap created by the out Allocation to the outputBitmap
        output.copyTo(outputBitmap);

        return outputBitmap;
    }
}
