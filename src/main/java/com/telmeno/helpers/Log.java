package com.telmeno.helpers;

import android.content.Context;

import java.io.IOException;

/**
 * Logging of the SDK: to the Android log, and, while debug lines are on, to the NAO log file.
 */
public final class Log {
    private static boolean logDebugLines = false;

    private Log() {
    }

    public static boolean isLogDebugLines() {
        return logDebugLines;
    }

    public static void setLogDebugLines(boolean value) {
        logDebugLines = value;
    }

    public static void alwaysWarn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void alwaysError(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void writeToLog(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    /** Detailed trace, kept out of the Android log unless debug lines are on. */
    public static void restricted(String tag, String message) {
        if (logDebugLines) {
            android.util.Log.d(tag, message);
        }
    }

    /** Appends a line to the NAO log file while debug lines are on. */
    public static void logDebugLine(Context context, String line) {
        if (!logDebugLines || context == null) {
            return;
        }
        try {
            FileHelper.append(new LocalPathHelper(context).getNaoLogFilePath(), System.currentTimeMillis() + " " + line);
        } catch (IOException e) {
            android.util.Log.w("Log", "logDebugLine: " + e.getMessage());
        }
    }

    public static void d(String tag, String message) {
        restricted(tag, message);
    }

    public static void v(String tag, String message) {
        restricted(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }
}
