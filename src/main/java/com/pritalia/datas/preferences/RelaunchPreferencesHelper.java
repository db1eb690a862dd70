/*
 * Keeps launch-related flags and counters in the private "userPreferences" file. These are whether
 * the first sign-in screen and the notification welcome were shown, an opening counter that gates
 * the notification permission prompt, the started itinerary place and a bank errors string. Each
 * getter falls back to a default when its key is absent, and every writer uses apply().
 */
package com.pritalia.datas.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritalia.injection.ApplicationContext;

import javax.inject.Inject;

public class RelaunchPreferencesHelper {

    private static final String PREF_FILE_NAME = "userPreferences";

    private static final String NOTIFICATION_FIRST_RUN = "NotifFirstRun";
    private static final String NOTIFICATION_NB_OPENING = "NotifNbOpenings";
    private static final String BANKS_ERRORS = "bank_errors";
    private static final String ITINERARY_STARTED = "itinerary_started";

    private final SharedPreferences mPref;

    @Inject
    public RelaunchPreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, 0);
    }

    public boolean showFirstSignInOrUp() {
        // Only the key's presence matters; the stored boolean is never read.
        return !mPref.contains("firstConnectedShow");
    }

    public void setFirstSignInOrUp() {
        mPref.edit().putBoolean("firstConnectedShow", true).apply();
    }

    public boolean showNotificationWelcome() {
        return mPref.getBoolean(NOTIFICATION_FIRST_RUN, true);
    }

    public void setNotificationWelcome(boolean notifFirstRun) {
        mPref.edit().putBoolean(NOTIFICATION_FIRST_RUN, notifFirstRun).apply();
    }

    public boolean showNotificationPermission() {
        // True at counts 0, 5, 10 and so on. After four increments the count is 4 and this is
        // false; the fifth increment makes it 5 and true again.
        return mPref.getInt(NOTIFICATION_NB_OPENING, 0) % 5 == 0;
    }

    public void incrementNotificationPermission() {
        int num = mPref.getInt(NOTIFICATION_NB_OPENING, 0);
        mPref.edit().putInt(NOTIFICATION_NB_OPENING, ++num).apply();
    }

    public void resetNotificationPermission() {
        // Removing the key brings the count back to its default 0, so the next check returns true.
        remove(NOTIFICATION_NB_OPENING);
    }

    public int getItineraryStarted() {
        // -1 means no place was stored.
        return mPref.getInt(ITINERARY_STARTED, -1);
    }

    public void setItineraryStarted(int place) {
        mPref.edit().putInt(ITINERARY_STARTED, place).apply();
    }

    public String getBankErrors() {
        // Empty string when no bank errors were saved.
        return mPref.getString(BANKS_ERRORS, "");
    }

    public void setBankErrors(String ids) {
        mPref.edit().putString(BANKS_ERRORS, ids).apply();
    }

    public void clear() {
        mPref.edit().clear().apply();
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }
}
