/*
 * Tracks whether the device is inside a monitored region, keeping all of its state in the
 * TrackerCallback it delegates to. Each region key carries a state: 1 once trackEntry sees it, and
 * 2 once expireStaleRegions finds it unseen for longer than the window. Entry fires when a region
 * is seen while outside and it is the only region in state 1. Exit fires when no region is in
 * state 1, at least one is in state 2, and no exit is pending.
 */
package com.telmeno.models;

import com.telmeno.helpers.Log;

import java.util.HashMap;
import java.util.Set;

public class RegionTracker {

    private final TrackerCallback listener;
    private final String tag = "b";

    public RegionTracker(TrackerCallback callback) {
        listener = callback;
    }

    private void setInside(boolean inside) {
        listener.setInsideRegion(inside);
    }

    private boolean isInside() {
        return listener.isInsideRegion();
    }

    private void setTracking(boolean tracking) {
        listener.setTrackingActive(tracking);
    }

    public int getDwellTime() {
        return listener.getDwellTime();
    }

    public void resetTracking() {
        listener.clearRegionState();
    }

    public void setDwellTime(int dwellTime) {
        listener.setDwellTime(dwellTime);
    }

    // Marks the region as seen (state 1) at the given time
    public boolean trackEntry(String regionKey, Long date) {
        listener.setRegionState(regionKey, 1);
        listener.recordRegionSeen(regionKey, date);
        return triggerEnter();
    }
    /**
     * Unlike shouldTriggerExit, this also clears the stored region state through the callback.
     */
    public void triggerExit() {
        Log.alwaysWarn(tag, ">> triggExitRegion");
        setTracking(true);
        setInside(false);
        resetTracking();
    }
    public void setRegionWindow(int seconds) {
        listener.setRegionWindow(seconds);
    }
    public boolean hasPendingExit() {
        return listener.hasPendingExit();
    }

    public boolean triggerEnter() {
        // Requires exactly one region in state 1, so after an exit has set inside to false, a
        // sighting fires entry only if it leaves a single region in state 1; with two regions
        // already in state 1 it returns false.
        if (!isInside() && listener.getRegionsInState(1).size() == 1) {
            Log.restricted(tag, "shouldTriggEnterMonitoringRegion >> trigg Enter AREA");
            setInside(true);
            setTracking(false);
            return true;
        }
        return false;
    }

    public boolean shouldTriggerExit() {
        HashMap<String, Integer> candidates = listener.getRegionStates();
        if (!candidates.containsValue(1) && candidates.containsValue(2) && !hasPendingExit()) {
            Log.restricted(tag, "shouldTriggExitMonitoringRegion >> trigg Exit AREA");
            setTracking(true);
            setInside(false);
            return true;
        }
        return false;
    }

    // Regions not seen within the window are marked as lost (state 2)
    public boolean expireStaleRegions() {
        long now = System.currentTimeMillis();
        int windowTime = listener.getScanWindow();
        // -1 means no window is stored, and 180 is used instead.
        if (windowTime == -1) {
            windowTime = 180;
        }

        Set<String> expiredKeys = listener.getExpiredRegions(windowTime, now);

        for (String key : expiredKeys) {
            listener.setRegionState(key, 2);
        }

        // True when at least one region moved to state 2.
        return expiredKeys.size() > 0;
    }

    public interface TrackerCallback {
        HashMap<String, Integer> getRegionStates();
        Set<String> getRegionsInState(int state);

        Set<String> getExpiredRegions(long windowTime, long now);

        void setRegionState(String regionKey, int state);

        void recordRegionSeen(String regionKey, long timestampMillis);

        void setInsideRegion(boolean inside);

        boolean isInsideRegion();

        int getDwellTime();

        void setDwellTime(int dwellTime);

        void setTrackingActive(boolean active);

        int getScanWindow();

        boolean hasPendingExit();

        void clearRegionState();

        void setRegionWindow(int seconds);
    }
}
