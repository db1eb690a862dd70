package com.velsalin.fireworklibrary.vast.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The tracking parts of a VAST document: impressions, tracking events, video clicks, progress offsets. */
public class VASTModel {

    public static class VideoClicks {
        private String clickThrough;
        private final List<String> clickTracking = new ArrayList<>();

        public String getClickThrough() {
            return clickThrough;
        }

        void setClickThrough(String clickThrough) {
            this.clickThrough = clickThrough;
        }

        public List<String> getClickTracking() {
            return clickTracking;
        }
    }

    private final List<String> impressions = new ArrayList<>();
    private final HashMap<TRACKING_EVENTS_TYPE, List<String>> trackingUrls = new HashMap<>();
    private final VideoClicks videoClicks = new VideoClicks();
    /** "progress" events: their offset ("HH:MM:SS[.mmm]") and URL. */
    private final List<String[]> progressEvents = new ArrayList<>();
    /** Progress event URLs by offset in whole seconds, as milliseconds. */
    private final HashMap<Long, String> htOffsetDurations = new HashMap<>();

    public List<String> getImpressions() {
        return impressions;
    }

    public HashMap<TRACKING_EVENTS_TYPE, List<String>> getTrackingUrls() {
        return trackingUrls;
    }

    public VideoClicks getVideoClicks() {
        return videoClicks;
    }

    public HashMap<Long, String> getHtOffsetDurations() {
        return htOffsetDurations;
    }

    public void addTracking(TRACKING_EVENTS_TYPE type, String offset, String url) {
        if (type == TRACKING_EVENTS_TYPE.progress && offset != null) {
            progressEvents.add(new String[] {offset, url});
        }
        List<String> urls = trackingUrls.get(type);
        if (urls == null) {
            urls = new ArrayList<>();
            trackingUrls.put(type, urls);
        }
        urls.add(url);
    }

    public void setClickThrough(String url) {
        videoClicks.setClickThrough(url);
    }

    /** Fills {@link #getHtOffsetDurations()} from the progress events' time offsets. */
    public void prepareProgressData() {
        htOffsetDurations.clear();
        for (String[] event : progressEvents) {
            String[] parts = event[0].trim().split(":");
            if (parts.length != 3) {
                continue;
            }
            try {
                double seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2]);
                htOffsetDurations.put((long) seconds * 1000, event[1]);
            } catch (NumberFormatException e) {
                // an offset that is not a time (e.g. a percentage) has no fixed second
            }
        }
    }
}
