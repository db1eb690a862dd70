/*
 * Holds, for one date, the total, booked and available spot counts, with JSON keys mapped by Gson.
 * Equality and hashing cover all four fields null-safely. toString prints them one per line.
 */
package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class AvailableBooking implements Serializable{
  @SerializedName("date")
  private Date date = null;

  @SerializedName("numSpots")
  private Integer numSpots = null;

  @SerializedName("numBookedSpots")
  private Integer numBookedSpots = null;

  @SerializedName("numAvailableSpots")
  private Integer numAvailableSpots = null;

  /**
   * Leaves every field null until the setters or a JSON mapper fill them.
   */
  public AvailableBooking() {

  }

  public AvailableBooking(Date date, Integer numSpots, Integer numBookedSpots, Integer numAvailableSpots) {
    this.date = date;
    this.numSpots = numSpots;
    this.numBookedSpots = numBookedSpots;
    this.numAvailableSpots = numAvailableSpots;
  }

   /**
   * Date of the available spots
   * @return date
  **/
  public Date getDate() {
    // Returns the stored Date itself, so changing it changes this object's equality and hash.
    return date;
  }

  public void setDate(Date date) {
    this.date = date;
  }

   /**
   * Number of spots for the given date
   * @return numSpots
  **/
  public Integer getNumSpots() {
    return numSpots;
  }

  public void setNumSpots(Integer numSpots) {
    this.numSpots = numSpots;
  }

   /**
   * Number of booked spots for the given date
   * @return numBookedSpots
  **/
  public Integer getNumBookedSpots() {
    return numBookedSpots;
  }

  public void setNumBookedSpots(Integer numBookedSpots) {
    this.numBookedSpots = numBookedSpots;
  }

   /**
   * Number of available spots for the given date
   * @return numAvailableSpots
  **/
  public Integer getNumAvailableSpots() {
    return numAvailableSpots;
  }

  public void setNumAvailableSpots(Integer numAvailableSpots) {
    this.numAvailableSpots = numAvailableSpots;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means an instance of a subclass never equals
    // a plain AvailableBooking.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AvailableBooking availableBooking = (AvailableBooking) o;
    return (this.date == null ? availableBooking.date == null : this.date.equals(availableBooking.date)) &&
        (this.numSpots == null ? availableBooking.numSpots == null : this.numSpots.equals(availableBooking.numSpots)) &&
        (this.numBookedSpots == null ? availableBooking.numBookedSpots == null : this.numBookedSpots.equals(availableBooking.numBookedSpots)) &&
        (this.numAvailableSpots == null ? availableBooking.numAvailableSpots == null : this.numAvailableSpots.equals(availableBooking.numAvailableSpots));
  }

  @Override
  public int hashCode() {
    // Seeds 17 and folds in each field with multiplier 31, counting null as 0. With all four
    // fields null, the result is 17 × 31^4 = 15699857. The field order here matches equals, so
    // equal objects hash alike.
    int result = 17;
      result = 31 * result + (date == null ? 0: date.hashCode());
      result = 31 * result + (numSpots == null ? 0: numSpots.hashCode());
      result = 31 * result + (numBookedSpots == null ? 0: numBookedSpots.hashCode());
      result = 31 * result + (numAvailableSpots == null ? 0: numAvailableSpots.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AvailableBooking {\n");
        sb.append("  date: ").append(date).append("\n");
        sb.append("  numSpots: ").append(numSpots).append("\n");
        sb.append("  numBookedSpots: ").append(numBookedSpots).append("\n");
        sb.append("  numAvailableSpots: ").append(numAvailableSpots).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
