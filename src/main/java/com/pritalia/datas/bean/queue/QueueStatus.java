/*
 * Holds a location's queue figures: a wait value, three Boolean flags for booking and waitlist
 * availability, two waiting counts and a maximum party size, each read from a camelCase JSON key.
 * All seven are boxed types left null when the key is missing, so null means "not reported" and is
 * distinct from false or 0. equals, hashCode and toString walk the fields in the same order, and
 * LocationList folds this object's hash into its own.
 */
package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class QueueStatus
{

  @SerializedName("wait") private Integer wait = null;
  public Integer getWait()
  {
    return wait;
  }

  public void setWait(Integer wait)
  {
    this.wait = wait;
  }

  /**
   * The getter name getIsBookingOpen does not affect parsing, since Gson binds to the field
   * through its annotation. Unboxing a null Boolean in a condition throws NullPointerException.
   */
  @SerializedName("isBookingOpen") private Boolean isBookingOpen = null;
  public Boolean getIsBookingOpen()
  {
    return isBookingOpen;
  }

  public void setIsBookingOpen(Boolean isBookingOpen)
  {
    this.isBookingOpen = isBookingOpen;
  }

  @SerializedName("isWaitlistOpen") private Boolean isWaitlistOpen = null;
  public Boolean getIsWaitlistOpen()
  {
    return isWaitlistOpen;
  }

  public void setIsWaitlistOpen(Boolean isWaitlistOpen)
  {
    this.isWaitlistOpen = isWaitlistOpen;
  }

  @SerializedName("isWaitlistFull") private Boolean isWaitlistFull = null;
  public Boolean getIsWaitlistFull()
  {
    return isWaitlistFull;
  }

  public void setIsWaitlistFull(Boolean isWaitlistFull)
  {
    this.isWaitlistFull = isWaitlistFull;
  }

  /**
   * numWaitingGuests and numWaiting arrive under separate keys; this class stores them
   * independently and never derives one from the other.
   */
  @SerializedName("numWaitingGuests") private Integer numWaitingGuests = null;
  public Integer getNumWaitingGuests()
  {
    return numWaitingGuests;
  }

  public void setNumWaitingGuests(Integer numWaitingGuests)
  {
    this.numWaitingGuests = numWaitingGuests;
  }

  @SerializedName("numWaiting") private Integer numWaiting = null;
  public Integer getNumWaiting()
  {
    return numWaiting;
  }

  public void setNumWaiting(Integer numWaiting)
  {
    this.numWaiting = numWaiting;
  }

  @SerializedName("maxPartySize") private Integer maxPartySize = null;
  public Integer getMaxPartySize()
  {
    return maxPartySize;
  }

  public void setMaxPartySize(Integer maxPartySize)
  {
    this.maxPartySize = maxPartySize;
  }


  /**
   * Uses exact class comparison, then Objects.equals per field, so a null flag equals only another
   * null flag and never false.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    QueueStatus queueStatus = (QueueStatus) o;
    return Objects.equals(this.wait, queueStatus.wait) &&
        Objects.equals(this.isBookingOpen, queueStatus.isBookingOpen) &&
        Objects.equals(this.isWaitlistOpen, queueStatus.isWaitlistOpen) &&
        Objects.equals(this.isWaitlistFull, queueStatus.isWaitlistFull) &&
        Objects.equals(this.numWaitingGuests, queueStatus.numWaitingGuests) &&
        Objects.equals(this.numWaiting, queueStatus.numWaiting) &&
        Objects.equals(this.maxPartySize, queueStatus.maxPartySize);
  }

  @Override
  public int hashCode() {
    // Folds the seven fields as 31*result + hash, starting from 527; Boolean hashes are 1231 for
    // true and 1237 for false. With wait=10 and isBookingOpen=true, the first two steps give 537
    // and 31*537+1231 = 17878.
    int result = 527 + (this.wait == null ? 0:this.wait.hashCode());
    result = 31 * result + (this.isBookingOpen == null ? 0:this.isBookingOpen.hashCode());
    result = 31 * result + (this.isWaitlistOpen == null ? 0:this.isWaitlistOpen.hashCode());
    result = 31 * result + (this.isWaitlistFull == null ? 0:this.isWaitlistFull.hashCode());
    result = 31 * result + (this.numWaitingGuests == null ? 0:this.numWaitingGuests.hashCode());
    result = 31 * result + (this.numWaiting == null ? 0:this.numWaiting.hashCode());
    return 31 * result + (this.maxPartySize == null ? 0:this.maxPartySize.hashCode());
  }

  @Override
  public java.lang.String toString()  {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class QueueStatus {\n");

    sb.append("  wait: ").append(wait).append("\n");sb.append("  isBookingOpen: ").append(isBookingOpen).append("\n");sb.append("  isWaitlistOpen: ").append(isWaitlistOpen).append("\n");sb.append("  isWaitlistFull: ").append(isWaitlistFull).append("\n");sb.append("  numWaitingGuests: ").append(numWaitingGuests).append("\n");sb.append("  numWaiting: ").append(numWaiting).append("\n");sb.append("  maxPartySize: ").append(maxPartySize).append("\n");sb.append("}\n");
    return sb.toString();
  }
}
