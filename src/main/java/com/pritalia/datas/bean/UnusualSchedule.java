package com.pritalia.datas.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A day with opening hours out of the ordinary (bank holiday, late opening) in the centre's information.
 */
public class UnusualSchedule {
  @SerializedName("date")
  private String mDate;
  @SerializedName("label")
  private String mLabel;
  @SerializedName("schedules")
  private String mSchedules;

  public String getDate() {
    return mDate;
  }

  public String getLabel() {
    return mLabel;
  }

  public String getSchedules() {
    return mSchedules;
  }
}
