/*
 * Blurs a bitmap with RenderScript's intrinsic blur and writes the result back into that same
 * bitmap. Pixels go into one allocation, are blurred into a second of the same type, then are
 * copied back over the input, which is returned.
 */
package com.pritalia.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Blur from RenderScript
 */
public class RSBlur {
    public static Bitmap blur(final Context context, final Bitmap image, final int radius) throws RSRuntimeException {
    		RenderScript rs = null;
    		Bitmap output;
        try {
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, image, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output2 = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setInput(input);
            // Radius must lie in the range the blur intrinsic accepts, above 0 and up to 25.
            script.setRadius(radius);
            script.forEach(output2);
            // Overwrites the caller's bitmap, so the returned bitmap is the input object.
            output2.copyTo(image);
            output = image;
        } finally {
            // Runs even when a step throws; rs stays null only if create failed.
            if (rs != null) {
                rs.destroy();
            }
        }

        return output;
    }
}
