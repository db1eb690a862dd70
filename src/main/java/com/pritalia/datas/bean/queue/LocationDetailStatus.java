/*
 * Carries a location's timing and state: three Date instants and a free-form state string, mapped
 * from snake_case JSON keys. Dates compare by their millisecond instant through Date.equals. The
 * nesting in hashCode weights the fields in the order endsAt, publishAt, startsAt, state.
 */
package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

public class LocationDetailStatus
{

  /**
   * The getters hand back the stored Date object itself, so mutating a returned Date also changes
   * this object's equality and hash.
   */
  @SerializedName("ends_at") private Date endsAt = null;
  public Date getEndsAt()
  {
    return endsAt;
  }

  public void setEndsAt(Date endsAt)
  {
    this.endsAt = endsAt;
  }

  @SerializedName("publish_at") private Date publishAt = null;
  public Date getPublishAt()
  {
    return publishAt;
  }

  public void setPublishAt(Date publishAt)
  {
    this.publishAt = publishAt;
  }

  @SerializedName("starts_at") private Date startsAt = null;
  public Date getStartsAt()
  {
    return startsAt;
  }

  public void setStartsAt(Date startsAt)
  {
    this.startsAt = startsAt;
  }

  /**
   * Kept as a raw string; nothing in this class checks it against a fixed set of values.
   */
  @SerializedName("state") private String state = null;
  public String getState()
  {
    return state;
  }

  public void setState(String state)
  {
    this.state = state;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocationDetailStatus locationDetailStatus = (LocationDetailStatus) o;
    return Objects.equals(this.endsAt, locationDetailStatus.endsAt) &&
        Objects.equals(this.publishAt, locationDetailStatus.publishAt) &&
        Objects.equals(this.startsAt, locationDetailStatus.startsAt) &&
        Objects.equals(this.state, locationDetailStatus.state);
  }

  @Override
  public int hashCode() {
    // With every field null, this evaluates to 527*31*31*31 = 15699857; each non-null field adds
    // its hash at its own nesting depth.
    return 31 * (
        31 * (
            31 * (
                527 + (this.endsAt == null ? 0:this.endsAt.hashCode())
            ) + (this.publishAt == null ? 0:this.publishAt.hashCode())
        ) + (this.startsAt == null ? 0:this.startsAt.hashCode())
    ) + (this.state == null ? 0:this.state.hashCode());
  }

  @Override
  public java.lang.String toString()  {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class LocationDetailStatus {\n");

    sb.append("  endsAt: ").append(endsAt).append("\n");sb.append("  publishAt: ").append(publishAt).append("\n");sb.append("  startsAt: ").append(startsAt).append("\n");sb.append("  state: ").append(state).append("\n");sb.append("}\n");
    return sb.toString();
  }
}
