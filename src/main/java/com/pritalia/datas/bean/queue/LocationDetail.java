/*
 * Describes one location for JSON exchange through Gson: identifiers, names, visual fields,
 * retailer data, a zone, type IDs, two status objects and a list of AvailableBooking entries. No
 * constructor is declared, so every field starts null until Gson or the setters fill it. equals,
 * hashCode and toString walk the same 17 fields in the same order. As a result, equal objects
 * produce equal hashes, and nested values are compared, hashed and printed through their own
 * methods.
 */
package com.pritalia.datas.bean.queue;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationDetail {
  /**
   * The JSON key is "_links"; only the Java field name drops the underscore.
   */
  @SerializedName("_links")
  private LocationDetailLinks links = null;

  /**
   * id is a String and storeId is an Integer; they map to separate JSON keys and neither is
   * derived from the other.
   */
  @SerializedName("id")
  private String id = null;

  @SerializedName("storeId")
  private Integer storeId = null;

  @SerializedName("name")
  private String name = null;

  /**
   * The mobile_* and square_image keys map to camelCase fields, and the values stay as the strings
   * sent; nothing here checks them.
   */
  @SerializedName("mobile_logo")
  private String mobileLogo = null;

  @SerializedName("mobile_store_visuals")
  private String mobileStoreVisuals = null;

  @SerializedName("mobile_restaurant_visuals")
  private String mobileRestaurantVisuals = null;

  @SerializedName("square_image")
  private String squareImage = null;

  @SerializedName("retailer_code")
  private String retailerCode = null;

  @SerializedName("salience")
  private Integer salience = null;

  @SerializedName("retailer_name")
  private String retailerName = null;

  @SerializedName("store_description")
  private String storeDescription = null;

  /**
   * Gson builds this list only when the key is present; otherwise the field keeps its null start
   * value.
   */
  @SerializedName("store_type_ids")
  private List<Integer> storeTypeIds = null;

  @SerializedName("store_zone")
  private String storeZone = null;

  /**
   * status and queue_status map to separate typed objects, and both take part in equals, hashCode
   * and toString through their own methods.
   */
  @SerializedName("status")
  private LocationDetailStatus status = null;

  @SerializedName("queue_status")
  private QueueStatus queueStatus = null;

  /**
   * Each element is an AvailableBooking, whose own equals and hashCode decide the result when two
   * LocationDetail objects are compared.
   */
  @SerializedName("available_bookings")
  private List<AvailableBooking> availableBookings = null;


  public LocationDetailLinks getLinks() {
    return links;
  }

  public void setLinks(LocationDetailLinks links) {
    this.links = links;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Returns null when the key was absent, so unboxing the result into an int throws
   * NullPointerException.
   */
  public Integer getStoreId() {
    return storeId;
  }

  public void setStoreId(Integer storeId) {
    this.storeId = storeId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getMobileLogo() {
    return mobileLogo;
  }

  public void setMobileLogo(String mobileLogo) {
    this.mobileLogo = mobileLogo;
  }

  public String getMobileStoreVisuals() {
    return mobileStoreVisuals;
  }

  public void setMobileStoreVisuals(String mobileStoreVisuals) {
    this.mobileStoreVisuals = mobileStoreVisuals;
  }

  public String getMobileRestaurantVisuals() {
    return mobileRestaurantVisuals;
  }

  public void setMobileRestaurantVisuals(String mobileRestaurantVisuals) {
    this.mobileRestaurantVisuals = mobileRestaurantVisuals;
  }

  public String getSquareImage() {
    return squareImage;
  }

  public void setSquareImage(String squareImage) {
    this.squareImage = squareImage;
  }

  public String getRetailerCode() {
    return retailerCode;
  }

  public void setRetailerCode(String retailerCode) {
    this.retailerCode = retailerCode;
  }

  /**
   * Like storeId, this may be null, so check it before unboxing.
   */
  public Integer getSalience() {
    return salience;
  }

  public void setSalience(Integer salience) {
    this.salience = salience;
  }

  public String getRetailerName() {
    return retailerName;
  }

  public void setRetailerName(String retailerName) {
    this.retailerName = retailerName;
  }

  public String getStoreDescription() {
    return storeDescription;
  }

  public void setStoreDescription(String storeDescription) {
    this.storeDescription = storeDescription;
  }

  /**
   * Returns the stored list itself, not a copy, so changes made through it show in this object and
   * in its hash.
   */
  public List<Integer> getStoreTypeIds() {
    return storeTypeIds;
  }

  /**
   * Stores the caller's list as given; later changes to that list change this object too.
   */
  public void setStoreTypeIds(List<Integer> storeTypeIds) {
    this.storeTypeIds = storeTypeIds;
  }

  public String getStoreZone() {
    return storeZone;
  }

  public void setStoreZone(String storeZone) {
    this.storeZone = storeZone;
  }

  public LocationDetailStatus getStatus() {
    return status;
  }

  public void setStatus(LocationDetailStatus status) {
    this.status = status;
  }

  public QueueStatus getQueueStatus() {
    return queueStatus;
  }

  public void setQueueStatus(QueueStatus queueStatus) {
    this.queueStatus = queueStatus;
  }

  /**
   * Returns null when the JSON had no available_bookings key, which is distinct from an empty
   * list.
   */
  public List<AvailableBooking> getAvailableBookings() {
    return availableBookings;
  }

  public void setAvailableBookings(List<AvailableBooking> availableBookings) {
    this.availableBookings = availableBookings;
  }


  /**
   * Compares all 17 fields and treats two nulls as equal. The lists compare element by element in
   * order, so the same bookings in a different order make two objects unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass means an instance of a subclass never equals a plain LocationDetail.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LocationDetail locationDetail = (LocationDetail) o;
    return (this.links == null ? locationDetail.links == null : this.links.equals(locationDetail.links)) &&
        (this.id == null ? locationDetail.id == null : this.id.equals(locationDetail.id)) &&
        (this.storeId == null ? locationDetail.storeId == null : this.storeId.equals(locationDetail.storeId)) &&
        (this.name == null ? locationDetail.name == null : this.name.equals(locationDetail.name)) &&
        (this.mobileLogo == null ? locationDetail.mobileLogo == null : this.mobileLogo.equals(locationDetail.mobileLogo)) &&
        (this.mobileStoreVisuals == null ? locationDetail.mobileStoreVisuals == null : this.mobileStoreVisuals.equals(locationDetail.mobileStoreVisuals)) &&
        (this.mobileRestaurantVisuals == null ? locationDetail.mobileRestaurantVisuals == null : this.mobileRestaurantVisuals.equals(locationDetail.mobileRestaurantVisuals)) &&
        (this.squareImage == null ? locationDetail.squareImage == null : this.squareImage.equals(locationDetail.squareImage)) &&
        (this.retailerCode == null ? locationDetail.retailerCode == null : this.retailerCode.equals(locationDetail.retailerCode)) &&
        (this.salience == null ? locationDetail.salience == null : this.salience.equals(locationDetail.salience)) &&
        (this.retailerName == null ? locationDetail.retailerName == null : this.retailerName.equals(locationDetail.retailerName)) &&
        (this.storeDescription == null ? locationDetail.storeDescription == null : this.storeDescription.equals(locationDetail.storeDescription)) &&
        (this.storeTypeIds == null ? locationDetail.storeTypeIds == null : this.storeTypeIds.equals(locationDetail.storeTypeIds)) &&
        (this.storeZone == null ? locationDetail.storeZone == null : this.storeZone.equals(locationDetail.storeZone)) &&
        (this.status == null ? locationDetail.status == null : this.status.equals(locationDetail.status)) &&
        (this.queueStatus == null ? locationDetail.queueStatus == null : this.queueStatus.equals(locationDetail.queueStatus)) &&
        (this.availableBookings == null ? locationDetail.availableBookings == null : this.availableBookings.equals(locationDetail.availableBookings));
  }

  @Override
  public int hashCode() {
    // Uses the same 17/31 fold as AvailableBooking over the equals field order. With links null
    // and id "a", the first two steps give (17×31+0)×31+97 = 16434. The remaining 15 fields keep
    // folding, and int overflow wraps silently.
    int result = 17;
      result = 31 * result + (links == null ? 0: links.hashCode());
      result = 31 * result + (id == null ? 0: id.hashCode());
      result = 31 * result + (storeId == null ? 0: storeId.hashCode());
      result = 31 * result + (name == null ? 0: name.hashCode());
      result = 31 * result + (mobileLogo == null ? 0: mobileLogo.hashCode());
      result = 31 * result + (mobileStoreVisuals == null ? 0: mobileStoreVisuals.hashCode());
      result = 31 * result + (mobileRestaurantVisuals == null ? 0: mobileRestaurantVisuals.hashCode());
      result = 31 * result + (squareImage == null ? 0: squareImage.hashCode());
      result = 31 * result + (retailerCode == null ? 0: retailerCode.hashCode());
      result = 31 * result + (salience == null ? 0: salience.hashCode());
      result = 31 * result + (retailerName == null ? 0: retailerName.hashCode());
      result = 31 * result + (storeDescription == null ? 0: storeDescription.hashCode());
      result = 31 * result + (storeTypeIds == null ? 0: storeTypeIds.hashCode());
      result = 31 * result + (storeZone == null ? 0: storeZone.hashCode());
      result = 31 * result + (status == null ? 0: status.hashCode());
      result = 31 * result + (queueStatus == null ? 0: queueStatus.hashCode());
      result = 31 * result + (availableBookings == null ? 0: availableBookings.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Builds a multi-line dump with one field per line. Nested objects and lists are printed
    // through their own toString, so each AvailableBooking's multi-line text appears as is inside
    // the list output.
    StringBuilder sb = new StringBuilder();
    sb.append("class LocationDetail {\n");
        sb.append("  links: ").append(links).append("\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  storeId: ").append(storeId).append("\n");
        sb.append("  name: ").append(name).append("\n");
        sb.append("  mobileLogo: ").append(mobileLogo).append("\n");
        sb.append("  mobileStoreVisuals: ").append(mobileStoreVisuals).append("\n");
        sb.append("  mobileRestaurantVisuals: ").append(mobileRestaurantVisuals).append("\n");
        sb.append("  squareImage: ").append(squareImage).append("\n");
        sb.append("  retailerCode: ").append(retailerCode).append("\n");
        sb.append("  salience: ").append(salience).append("\n");
        sb.append("  retailerName: ").append(retailerName).append("\n");
        sb.append("  storeDescription: ").append(storeDescription).append("\n");
        sb.append("  storeTypeIds: ").append(storeTypeIds).append("\n");
        sb.append("  storeZone: ").append(storeZone).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  queueStatus: ").append(queueStatus).append("\n");
        sb.append("  availableBookings: ").append(availableBookings).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
