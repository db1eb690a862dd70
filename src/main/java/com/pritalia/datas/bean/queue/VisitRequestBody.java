package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;

/**
 * A visit to create or change: a place in a queue (WAITING), a booking (BOOKED) or a cancellation (CANCELLED, with
 * the id of the visit).
 */
public class VisitRequestBody {
  @SerializedName("id") private String id = null;
  @SerializedName("locationId") private String locationId = null;
  @SerializedName("state") private String state = null;
  @SerializedName("partySize") private Integer partySize = null;
  @SerializedName("date") private String date = null;
  @SerializedName("duration") private Integer duration = null;

  public void setId(String id) {
    this.id = id;
  }

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setPartySize(Integer partySize) {
    this.partySize = partySize;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setDuration(Integer duration) {
    this.duration = duration;
  }
}
