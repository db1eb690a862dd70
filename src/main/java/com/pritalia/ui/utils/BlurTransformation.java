package com.pritalia.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap in place with the given radius
 */
public class BlurTransformation {

    private final Context context;
    private final int radius;

    public BlurTransformation(Context context, int radius) {
        this.context = context;
        this.radius = radius;
    }

    public Bitmap transform(Bitmap source) {
        return RSBlur.blur(context, source, radius);
    }
}
