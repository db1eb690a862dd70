// Stand-in for the RateThisApp library (com.kobakei.ratethisapp, not served): counts the launches and the days since
// the first one in the "RateThisApp" preferences and asks for a rating once either reaches what the Config says.
// "Yes" opens the store page and "No" stops the asking; "Later" starts the counts again.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

public class RateThisApp {
    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";

    private static long installDate;
    private static int launchTimes;
    private static boolean optOut;
    private static Config config = new Config(7, 10);
    private static Callback callback;

    public interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }

    public static class Config {
        private final int criteriaInstallDays;
        private final int criteriaLaunchTimes;
        private String url;
        private int titleId;
        private int messageId;
        private int yesButtonId;
        private int noButtonId;
        private int cancelButtonId;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(int titleId) {
            this.titleId = titleId;
        }

        public void setMessage(int messageId) {
            this.messageId = messageId;
        }

        public void setYesButtonText(int yesButtonId) {
            this.yesButtonId = yesButtonId;
        }

        public void setNoButtonText(int noButtonId) {
            this.noButtonId = noButtonId;
        }

        public void setCancelButtonText(int cancelButtonId) {
            this.cancelButtonId = cancelButtonId;
        }
    }

    private RateThisApp() {
    }

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    public static void setCallback(Callback callback) {
        RateThisApp.callback = callback;
    }

    /** Counts one launch; the first one is the install date. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
        installDate = prefs.getLong(KEY_INSTALL_DATE, 0);
        launchTimes = prefs.getInt(KEY_LAUNCH_TIMES, 0);
        optOut = prefs.getBoolean(KEY_OPT_OUT, false);
    }

    public static boolean shouldShowRateDialog() {
        if (optOut) {
            return false;
        }
        return launchTimes >= config.criteriaLaunchTimes
                || System.currentTimeMillis() - installDate >= TimeUnit.DAYS.toMillis(config.criteriaInstallDays);
    }

    public static boolean showRateDialogIfNeeded(Context context) {
        if (shouldShowRateDialog()) {
            showRateDialog(context);
            return true;
        }
        return false;
    }

    public static void showRateDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (config.titleId != 0) {
            builder.setTitle(config.titleId);
        }
        if (config.messageId != 0) {
            builder.setMessage(config.messageId);
        }
        builder.setPositiveButton(config.yesButtonId != 0 ? config.yesButtonId : android.R.string.ok, (dialog, which) -> {
            if (callback != null) {
                callback.onYesClicked();
            }
            String url = config.url != null ? config.url : "market://details?id=" + context.getPackageName();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            setOptOut(context, true);
        });
        builder.setNegativeButton(config.noButtonId != 0 ? config.noButtonId : android.R.string.no, (dialog, which) -> {
            if (callback != null) {
                callback.onNoClicked();
            }
            setOptOut(context, true);
        });
        builder.setNeutralButton(config.cancelButtonId != 0 ? config.cancelButtonId : android.R.string.cancel, (dialog, which) -> {
            if (callback != null) {
                callback.onCancelClicked();
            }
            restartCounts(context);
        });
        builder.setOnCancelListener(dialog -> {
            if (callback != null) {
                callback.onCancelClicked();
            }
            restartCounts(context);
        });
        builder.show();
    }

    private static void setOptOut(Context context, boolean value) {
        prefs(context).edit().putBoolean(KEY_OPT_OUT, value).apply();
        optOut = value;
    }

    private static void restartCounts(Context context) {
        installDate = System.currentTimeMillis();
        launchTimes = 0;
        prefs(context).edit().putLong(KEY_INSTALL_DATE, installDate).putInt(KEY_LAUNCH_TIMES, launchTimes).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
