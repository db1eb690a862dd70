/*
 * Per-class logging facade over android.util.Log: getLogger builds an instance tagged with a fixed
 * prefix plus the class's simple name, and each level method prints only when the static logLevel
 * is at or below that level. papertrail always prints a debug line and, when
 * ContainerActivity.hasTelmenoDebug() is true, also appends to a local file and sends the message
 * through the SLF4J logger.
 */
package com.pritalia.helper;

import android.content.Context;
import android.util.Log;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.slf4j.LoggerFactory;

public class Logger {

    private static final String TAG_PREFIX = "unibailv3-";

    /**
     * Fixed at DEBUG (code 1), so i, w and e print while v, at code 0, is filtered out.
     */
    private static LogLevel logLevel = LogLevel.DEBUG;

    private String mTag = null;
    /**
     * Static, so each constructor call replaces it for every instance; papertrail's SLF4J output
     * carries whichever class was passed to getLogger last.
     */
    private static org.slf4j.Logger mLogger = null;

    private Logger(Class c, String tag) {
        mLogger = LoggerFactory.getLogger(c);
        mTag = tag;
    }

    public void d(String desc) {
    }
    public void d(String desc, Throwable tr) {
    }

    public void i(String desc, Throwable tr) {
        if (logLevel.getCode() <= LogLevel.INFO.getCode()) {
            Log.i(mTag, desc, tr);
        }
    }
    public void i(String desc) {
        if (logLevel.getCode() <= LogLevel.INFO.getCode()) {
            Log.i(mTag, desc);
        }
    }

    public void e(String desc, Throwable tr) {
        if (logLevel.getCode() <= LogLevel.ERROR.getCode()) {
            Log.e(mTag, desc, tr);
        }
    }

    public void e(String desc) {
        if (logLevel.getCode() <= LogLevel.ERROR.getCode()) {
            Log.e(mTag, desc);
        }
    }

    public void v(String desc, Throwable tr) {
        if (logLevel.getCode() <= LogLevel.VERBOSE.getCode()) {
            Log.v(mTag, desc, tr);
        }
    }

    public void v(String desc) {
        if (logLevel.getCode() <= LogLevel.VERBOSE.getCode()) {
            Log.v(mTag, desc);
        }
    }

    public void w(String desc, Throwable tr) {
        if (logLevel.getCode() <= LogLevel.WARNING.getCode()) {
            Log.w(mTag, desc, tr);
        }
    }

    public void w(String desc) {
        if (logLevel.getCode() <= LogLevel.WARNING.getCode()) {
            Log.w(mTag, desc);
        }
    }

    public static Logger getLogger(Class c) {
        return new Logger(c, TAG_PREFIX + c.getSimpleName());
    }

    public void papertrail(Context context, String msg, String screen) {

        Log.d(mTag,  "Papertrail - " + msg);
        // The Log.d line above is written regardless of this flag; only the file and SLF4J outputs
        // depend on it.
        if (ContainerActivity.hasTelmenoDebug()) {
            logToFile(context, msg, screen);
            mLogger.debug(context.getString(R.string.pritalia_app_name) + " 5.86.5 " + screen + " " + msg);
        }
    }

    public void papertrail(Context context, String msg) {
        papertrail(context, msg, "");
    }

    private void logToFile(Context context, String msg, String screen) {

        // The file is written only when the PROD build type's string is not "release".
        if (!"release".equals(Const.BuildType.PROD.toString())) {
            String filename = "logfile_" + context.getString(R.string.app_scheme) + ".txt";

            // Day and month plus time to the second, with no year; each entry becomes "[time /
            // screen] msg" on its own line.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm:ss", Locale.getDefault());

            FileUtils.writeTextToFile(context,
                    "[" + DateUtils.getReadableTime(System.currentTimeMillis(), sdf) + " / " + screen + "] " + msg + "\n",
                    filename);
        }
    }


    /**
     * The codes give the ordering used by the level checks: a method prints when logLevel's code
     * is less than or equal to its own.
     */
    private enum LogLevel {
        VERBOSE(0),
        DEBUG(1),
        INFO(2),
        WARNING(3),
        ERROR(4);

        private int code;

        LogLevel(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

}
