/*
 * Shows a toast with the given message on the passed context, with long or short duration, built
 * and shown in one call.
 */
package com.prinedor.instantdeals.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Helper class to display the toast
 */

public class ToastUtils {

    public static void makeLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void makeShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
