/*
 * Persists region-tracking state for the tracker callback in three preference stores. One private
 * file maps region keys to integer states, and a second maps region keys to last-seen times in
 * milliseconds. The default preferences hold the scan window, the dwell time and two boolean
 * flags. Writes use apply, so they take effect in memory at once and reach disk later.
 * getRegionsInState and getExpiredRegions build their sets by scanning the two region files in
 * full.
 */
package com.telmeno.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stores beacon area states, area timestamps and trigger flags in SharedPreferences of the application context.
 */
public class BeaconStateStore implements RegionTracker.TrackerCallback {

    private final SharedPreferences defaultPrefs;
    private final SharedPreferences areaStatesPrefs;
    private final SharedPreferences timestampPrefs;

    public BeaconStateStore(Context context) {
        areaStatesPrefs = context.getApplicationContext().getSharedPreferences("beacons_area_states", Context.MODE_PRIVATE);
        timestampPrefs = context.getApplicationContext().getSharedPreferences("beacon_area_timestamp", Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

    }

    @Override
    public int getScanWindow() {

        // Returns -1 until setRegionWindow has stored a value, since both use the same key.
        return defaultPrefs.getInt("exit_area_time", -1);

    }

    @Override
    public HashMap<String, Integer> getRegionStates() {

        return (HashMap<String, Integer>) areaStatesPrefs.getAll();

    }

    @Override
    public Set<String> getRegionsInState(int state) {

        Set<String> regions = new HashSet<>();

        for (Map.Entry<String, Integer> areaState : this.getRegionStates().entrySet()) {

            // Unboxes each stored value and compares it to state, so regions in any other state
            // are left out and an empty store yields an empty set.
            if (areaState.getValue() == state) {
                regions.add(areaState.getKey());
            }

        }

        return regions;
    }

    @Override
    public Set<String> getExpiredRegions(long scanWindow, long now) {

        Set<String> regions = new HashSet<>();
        long timestamp;
        long expirationTimestamp;

        for (Map.Entry<String, Long> areaTimestamp : this.getAreaTimestamps().entrySet()) {

            timestamp = areaTimestamp.getValue();

            // Timestamps of zero or below count as never seen and never expire.
            if (timestamp > 0) {

                // scanWindow is in seconds, timestamps in milliseconds
                expirationTimestamp = scanWindow * 1000 + timestamp;

                // The bound is inclusive: with scanWindow 30 and a timestamp of 1000, expiry is
                // 31000, so a now of 31000 already counts the region as expired.
                if (expirationTimestamp <= now) {
                    regions.add(areaTimestamp.getKey());
                }

            }

        }

        return regions;

    }

    @Override
    public void clearRegionState() {

        // Only the two region files are cleared; the window, dwell time and flags in the default
        // preferences survive.
        areaStatesPrefs.edit().clear().apply();
        timestampPrefs.edit().clear().apply();

    }

    @Override
    public void setRegionWindow(int window) {

        defaultPrefs.edit().putInt("exit_area_time", window).apply();

    }

    @Override
    public void setRegionState(String region, int state) {

        areaStatesPrefs.edit().putInt(region, state).apply();

    }

    @Override
    public void recordRegionSeen(String region, long timestamp) {

        timestampPrefs.edit().putLong(region, timestamp).apply();

    }

    @Override
    public void setInsideRegion(boolean inside) {

        defaultPrefs.edit().putBoolean("is_enter_trigged", inside).apply();

    }

    @Override
    public boolean isInsideRegion() {

        return defaultPrefs.getBoolean("is_enter_trigged", false);

    }

    @Override
    public int getDwellTime() {

        // Returns -1 until setDwellTime stores a value under the same key.
        return defaultPrefs.getInt("exit_period_job", -1);

    }

    public HashMap<String, Long> getAreaTimestamps() {

        return (HashMap<String, Long>) timestampPrefs.getAll();

    }

    @Override
    public void setDwellTime(int dwellTime) {

        defaultPrefs.edit().putInt("exit_period_job", dwellTime).apply();

    }

    @Override
    public void setTrackingActive(boolean active) {

        defaultPrefs.edit().putBoolean("is_exit_trigged", active).apply();

    }

    @Override
    public boolean hasPendingExit() {

        return defaultPrefs.getBoolean("is_exit_trigged", false);

    }

}
