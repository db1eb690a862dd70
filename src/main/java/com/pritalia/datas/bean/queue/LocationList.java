/*
 * Models one location entry parsed from JSON. It holds identity and naming fields, image strings,
 * a store-type id list, nested LocationDetailLinks, LocationDetailStatus and QueueStatus objects,
 * and a list of AvailableBooking entries. Gson fills the fields through their @SerializedName
 * keys, and keys absent from the payload leave the null defaults in place. equals, hashCode and
 * toString each walk the same seventeen fields in declaration order and delegate into the nested
 * types. Any field added here must therefore be added to all three, so that equal objects keep
 * hashing alike.
 */
package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;
import com.prinedor.proxyclient.model.remote.AvailableBooking;

import java.util.List;
import java.util.Objects;

public class LocationList
{

  /**
   * The JSON key is "_links" with a leading underscore, unlike the other keys. Renaming the Java
   * field is harmless, but changing the annotation breaks parsing.
   */
  @SerializedName("_links") private LocationDetailLinks links = null;
  public LocationDetailLinks getLinks()
  {
    return links;
  }

  public void setLinks(LocationDetailLinks links)
  {
    this.links = links;
  }

  @SerializedName("id") private String id = null;
  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  /**
   * This key is camelCase while most others are snake_case. The annotation must match the payload
   * exactly, because Gson applies no naming conversion to explicit names.
   */
  @SerializedName("storeId") private Integer storeId = null;
  public Integer getStoreId()
  {
    return storeId;
  }

  public void setStoreId(Integer storeId)
  {
    this.storeId = storeId;
  }

  @SerializedName("name") private String name = null;
  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  @SerializedName("mobile_logo") private String mobileLogo = null;
  public String getMobileLogo()
  {
    return mobileLogo;
  }

  public void setMobileLogo(String mobileLogo)
  {
    this.mobileLogo = mobileLogo;
  }

  @SerializedName("mobile_store_visuals") private String mobileStoreVisuals = null;
  public String getMobileStoreVisuals()
  {
    return mobileStoreVisuals;
  }

  public void setMobileStoreVisuals(String mobileStoreVisuals)
  {
    this.mobileStoreVisuals = mobileStoreVisuals;
  }

  @SerializedName("mobile_restaurant_visuals") private String mobileRestaurantVisuals = null;
  public String getMobileRestaurantVisuals()
  {
    return mobileRestaurantVisuals;
  }

  public void setMobileRestaurantVisuals(String mobileRestaurantVisuals)
  {
    this.mobileRestaurantVisuals = mobileRestaurantVisuals;
  }

  @SerializedName("square_image") private String squareImage = null;
  public String getSquareImage()
  {
    return squareImage;
  }

  public void setSquareImage(String squareImage)
  {
    this.squareImage = squareImage;
  }

  @SerializedName("retailer_code") private String retailerCode = null;
  public String getRetailerCode()
  {
    return retailerCode;
  }

  public void setRetailerCode(String retailerCode)
  {
    this.retailerCode = retailerCode;
  }

  /**
   * Stored as a nullable Integer, so callers must check for null before unboxing or doing
   * arithmetic.
   */
  @SerializedName("salience") private Integer salience = null;
  public Integer getSalience()
  {
    return salience;
  }

  public void setSalience(Integer salience)
  {
    this.salience = salience;
  }

  @SerializedName("retailer_name") private String retailerName = null;
  public String getRetailerName()
  {
    return retailerName;
  }

  public void setRetailerName(String retailerName)
  {
    this.retailerName = retailerName;
  }

  @SerializedName("store_description") private String storeDescription = null;
  public String getStoreDescription()
  {
    return storeDescription;
  }

  public void setStoreDescription(String storeDescription)
  {
    this.storeDescription = storeDescription;
  }

  /**
   * List fields are held by reference, either as deserialized or as passed to the setter. equals
   * compares their elements in order, so the same ids in a different order make two locations
   * unequal.
   */
  @SerializedName("store_type_ids") private List<Integer> storeTypeIds = null;
  public List<Integer> getStoreTypeIds()
  {
    return storeTypeIds;
  }

  public void setStoreTypeIds(List<Integer> storeTypeIds)
  {
    this.storeTypeIds = storeTypeIds;
  }

  @SerializedName("store_zone") private String storeZone = null;
  public String getStoreZone()
  {
    return storeZone;
  }

  public void setStoreZone(String storeZone)
  {
    this.storeZone = storeZone;
  }

  @SerializedName("status") private LocationDetailStatus status = null;
  public LocationDetailStatus getStatus()
  {
    return status;
  }

  public void setStatus(LocationDetailStatus status)
  {
    this.status = status;
  }

  /**
   * Live queue figures for this location; QueueStatus's own equals and hashCode feed into this
   * class's.
   */
  @SerializedName("queue_status") private QueueStatus queueStatus = null;
  public QueueStatus getQueueStatus()
  {
    return queueStatus;
  }

  public void setQueueStatus(QueueStatus queueStatus)
  {
    this.queueStatus = queueStatus;
  }

  /**
   * The element type comes from another package, so equality and hashing of this list depend on
   * AvailableBooking's own equals and hashCode.
   */
  @SerializedName("available_bookings") private List<AvailableBooking> availableBookings = null;

  public List<AvailableBooking> getAvailableBookings() {
    return availableBookings;
  }

  public void setAvailableBookings(final List<AvailableBooking> availableBookings) {
    this.availableBookings = availableBookings;
  }


  /**
   * Any class difference returns false, including subclasses, because getClass is compared rather
   * than using instanceof. The seventeen fields are then compared with Objects.equals, which
   * treats two nulls as equal and stops at the first mismatch.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocationList locationList = (LocationList) o;
    return Objects.equals(this.links, locationList.links) &&
        Objects.equals(this.id, locationList.id) &&
        Objects.equals(this.storeId, locationList.storeId) &&
        Objects.equals(this.name, locationList.name) &&
        Objects.equals(this.mobileLogo, locationList.mobileLogo) &&
        Objects.equals(this.mobileStoreVisuals,locationList.mobileStoreVisuals) &&
        Objects.equals(this.mobileRestaurantVisuals, locationList.mobileRestaurantVisuals) &&
        Objects.equals(this.squareImage, locationList.squareImage) &&
        Objects.equals(this.retailerCode, locationList.retailerCode) &&
        Objects.equals(this.salience, locationList.salience) &&
        Objects.equals(this.retailerName, locationList.retailerName) &&
        Objects.equals(this.storeDescription, locationList.storeDescription) &&
        Objects.equals(this.storeTypeIds, locationList.storeTypeIds) &&
        Objects.equals(this.storeZone, locationList.storeZone) &&
        Objects.equals(this.status, locationList.status) &&
        Objects.equals(this.queueStatus, locationList.queueStatus) &&
        Objects.equals(this.availableBookings, locationList.availableBookings);
  }

  @Override
  public int hashCode() {
    // Starts at 527 plus the links hash, then folds in each later field as 31*result + hash, with
    // null giving 0; int overflow simply wraps. For example, with links null and id "a" (hash 97),
    // the first two steps give 527, then 31*527+97 = 16434.
    int result = 527 + (this.links == null ? 0:this.links.hashCode());
    result = 31 * result + (this.id == null ? 0:this.id.hashCode());
    result = 31 * result + (this.storeId == null ? 0:this.storeId.hashCode());
    result = 31 * result + (this.name == null ? 0:this.name.hashCode());
    result = 31 * result + (this.mobileLogo == null ? 0:this.mobileLogo.hashCode());
    result = 31 * result + (this.mobileStoreVisuals == null ? 0:this.mobileStoreVisuals.hashCode());
    result = 31 * result + (this.mobileRestaurantVisuals == null ? 0:this.mobileRestaurantVisuals.hashCode());
    result = 31 * result + (this.squareImage == null ? 0:this.squareImage.hashCode());
    result = 31 * result + (this.retailerCode == null ? 0:this.retailerCode.hashCode());
    result = 31 * result + (this.salience == null ? 0:this.salience.hashCode());
    result = 31 * result + (this.retailerName == null ? 0:this.retailerName.hashCode());
    result = 31 * result + (this.storeDescription == null ? 0:this.storeDescription.hashCode());
    result = 31 * result + (this.storeTypeIds == null ? 0:this.storeTypeIds.hashCode());
    result = 31 * result + (this.storeZone == null ? 0:this.storeZone.hashCode());
    result = 31 * result + (this.status == null ? 0:this.status.hashCode());
    result = 31 * result + (this.queueStatus == null ? 0:this.queueStatus.hashCode());
    // The last field is folded in inside the return statement rather than assigned, so a new field
    // placed after availableBookings has to be moved into this line.
    return 31 * result + (this.availableBookings == null ? 0:this.availableBookings.hashCode());
  }

  /**
   * Builds multi-line text with one "name: value" line per field. Nested objects insert their own
   * multi-line toString text, and null fields print as "null".
   */
  @Override
  public java.lang.String toString()  {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class LocationList {\n");

    sb.append("  links: ").append(links).append("\n");sb.append("  id: ").append(id).append("\n");sb.append("  storeId: ").append(storeId).append("\n");sb.append("  name: ").append(name).append("\n");sb.append("  mobileLogo: ").append(mobileLogo).append("\n");sb.append("  mobileStoreVisuals: ").append(mobileStoreVisuals).append("\n");sb.append("  mobileRestaurantVisuals: ").append(mobileRestaurantVisuals).append("\n");sb.append("  squareImage: ").append(squareImage).append("\n");sb.append("  retailerCode: ").append(retailerCode).append("\n");sb.append("  salience: ").append(salience).append("\n");sb.append("  retailerName: ").append(retailerName).append("\n");sb.append("  storeDescription: ").append(storeDescription).append("\n");sb.append("  storeTypeIds: ").append(storeTypeIds).append("\n");sb.append("  storeZone: ").append(storeZone).append("\n");sb.append("  status: ").append(status).append("\n");sb.append("  queueStatus: ").append(queueStatus).append("\n");sb.append("  availableBookings: ").append(availableBookings).append("\n");sb.append("}\n");
    return sb.toString();
  }
}
