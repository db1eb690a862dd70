package com.renlevex.visiomoveessential.utils;

/**
 * Class to have quick access on the SDK booleans configuration paramaters  that are on the
 * configuration file.
 */
public class VMEFeatures {
    /**
     * Mutable global flag that stays false until something assigns it.
     */
    public static boolean PLACE_ICON_DISPLAY_FEATURE = false;
}
