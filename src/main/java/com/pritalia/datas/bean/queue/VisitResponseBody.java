package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A customer's visit to a store: in its queue (with its position and estimated wait) or booked for a time.
 */
public class VisitResponseBody {
  @SerializedName("id") private String id = null;
  @SerializedName("locationId") private String locationId = null;
  @SerializedName("state") private String state = null;
  @SerializedName("scheduled") private Boolean scheduled = null;
  @SerializedName("date") private Date date = null;
  @SerializedName("position") private Integer position = null;
  @SerializedName("estWaitDuration") private Integer estWaitDuration = null;
  @SerializedName("partySize") private Integer partySize = null;

  public String getId() {
    return id;
  }

  public String getLocationId() {
    return locationId;
  }

  public String getState() {
    return state;
  }

  public Boolean getScheduled() {
    return scheduled;
  }

  public Date getDate() {
    return date;
  }

  public Integer getPosition() {
    return position;
  }

  public Integer getEstWaitDuration() {
    return estWaitDuration;
  }

  public Integer getPartySize() {
    return partySize;
  }
}
