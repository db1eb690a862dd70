/*
 * Holds one alert as an id, a name, content text, a list of NAOAlertRule entries, and a start and
 * an end time. Getters expose the values and toString prints them all.
 */
package com.telmeno.naosdk.api.external;

import java.util.ArrayList;

public final class NaoAlert {
    final int id;
    final String name;
    final String content;
    final ArrayList<NAOAlertRule> rules;
    final long startTime;
    final long endTime;

    public NaoAlert(int id, String name, String content, ArrayList<NAOAlertRule> rules, long startTime, long endTime) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.rules = rules;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the same list that was passed to the constructor, so a caller's changes to it show
     * in this alert.
     */
    public ArrayList<NAOAlertRule> getRules() {
        return rules;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        // Strings are printed without quotes, so a null name or content appears as null. The rules
        // are printed with the list's own toString.
        return "NaoAlert{" +
                "id=" + id +
                ",name=" + name +
                ",content=" + content +
                ",rules=" + rules +
                ",startTime=" + startTime +
                ",endTime=" + endTime +
                "}";
    }
}
