package com.renlevex.visiomoveessential.utils;

import android.graphics.Color;

import com.renlevex.libVisioMove.VgColor;

/**
 * Simple utility class to manage color.
 */
public class VMEColor {
    private static final int kHue = 0;
    private static final int kSaturation = 1;
    private static final int kValue = 2;


    /**
     * Utility method to get a VgColor from an android color.
     *
     * @param intColor Color stored as an android color.
     * @return Color converted to a VgColor.
     */
    public static VgColor getColor(int intColor) {
        // Alpha is dropped, and each channel 0..255 maps to 0..1; for example, 128 becomes about
        // 0.502.
        return new VgColor(((float)Color.red(intColor)) / 255.0f,
                ((float)Color.green(intColor)) / 255.0f,
                ((float)Color.blue(intColor)) / 255.0f);
    }


    /**
     * Darker color.
     *
     * @param colorToConvert the color to convert
     * @return the darker color
     */
    public static int darkerColor(int colorToConvert) {
        float[] hsv = new float[3];
        Color.colorToHSV(colorToConvert, hsv);

        final float kDarkerCoeff = 0.6f;
        // Only the HSV value is scaled and hue and saturation are kept; for example, value 1.0
        // becomes 0.6.
        hsv[kValue] = hsv[kValue] * kDarkerCoeff;

        // HSVToColor sets alpha to 0xFF, so any transparency in the input is lost.
        return Color.HSVToColor(hsv);
    }


    /**
     * Lighter color.
     *
     * @param colorToConvert the color to convert
     * @return the lighter color
     */
    public static int lighterColor(int colorToConvert) {
        float[] hsv = new float[3];
        Color.colorToHSV(colorToConvert, hsv);

        final float kLighterCoeff = 1.3f;
        // Value is capped at 1.0, the top of the HSV range; for example, 0.9 * 1.3 = 1.17 becomes
        // 1.0.
        hsv[kValue] = Math.min(hsv[kValue] * kLighterCoeff, 1.0f);

        return Color.HSVToColor(hsv);
    }


    /**
     * Converts an Android color to an hexadecimal value.
     *
     * @param color Android color. WARNING : alpha component is discarded in conversion.
     * @return The hexadecimal value of the color. It is formatted as {@code "#RRGGBB"}.
     */
    public static String hexColorCode(int color) {
        // The mask drops the alpha byte; for example, 0x80336699 gives "#336699".
        return String.format("#%06X", 0xFFFFFF & color);
    }


    /**
     * Creates an Android color from an hexadecimal value. This method is just a convenient wrapper
     * around the standard Android method {@link Color#parseColor(String)}.
     *
     * @param colorString Android color. This string has to be formatted as {@code "#RRGGBB"} or
     *                    {@code "#AARRGGBB"}.
     * @return The Android color generated thanks to the string hexadecimal value.
     */
    public static int colorFromHexColorCode(String colorString) {
        // parseColor throws IllegalArgumentException for a string it cannot parse.
        return Color.parseColor(colorString);
    }
}
