package com.pritalia.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Gaussian blur of a bitmap, first scaled down to a maximum size when asked
 */
public class GaussianBlur {

    private final Context context;
    private float maxImageSize = 400;
    private int radius = 10;

    public GaussianBlur(Context context) {
        this.context = context;
    }

    public void setMaxImageSize(float maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Bitmap render(Bitmap bitmap, boolean scaleDown) {
        Bitmap source = bitmap;
        if (scaleDown) {
            float ratio = Math.min(maxImageSize / bitmap.getWidth(), maxImageSize / bitmap.getHeight());
            source = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(ratio * bitmap.getWidth())),
                    Math.max(1, Math.round(ratio * bitmap.getHeight())), true);
        }
        if (source == bitmap || !source.isMutable()) {
            source = source.copy(Bitmap.Config.ARGB_8888, true);
        }
        return RSBlur.blur(context, source, radius);
    }
}
