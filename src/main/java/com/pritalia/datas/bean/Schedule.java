package com.pritalia.datas.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Schedule data of a store.
 * Contains a title, typically the type of schedule: store, driveinn, etc. and
 * the list of day or period associated to the corresponding opening schedule.
 */
public class Schedule
{
    /**
     * JSON keys come from the annotations, so renaming fields is harmless but changing these names
     * breaks parsing; absent keys leave the getters returning null.
     */
    @SerializedName("title")
    private String mTitle;

    @SerializedName("scheduleDetails")
    private List<String> mScheduleDetails;

    public Schedule()
    {
    }

    /**
     * The title of the schedule associated with the POI - typically store/parking/etc.
     * @return Title of schedule
     */
    public String getTitle()
    {
        return mTitle;
    }

    /**
     * List of opening hour associated (date/period)
     * @return List of opening hour.
     */
    public List<String> getScheduleDetails()
    {
        return mScheduleDetails;
    }
}
