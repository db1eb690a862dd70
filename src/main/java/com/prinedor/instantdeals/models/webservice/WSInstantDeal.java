/*
 * Gson model of one instant deal as returned in the deals list and detail responses. It holds
 * redemption rules, display text and images, the end time, participating stores and retailer
 * links. It implements Serializable, and serializing a deal walks into its stores, links and
 * redemption statuses, so each nested type must be serializable too. Objects come either from
 * Gson, through the no-argument constructor, or from the full constructor.
 */
package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class WSInstantDeal implements Serializable{
  /**
   * The primitive fields redeemable, redeemablePeriod and limitPerPerson fall back to false and 0
   * when their key is missing or null. A deal with no redeemable entry therefore reads as not
   * redeemable.
   */
  @SerializedName("redeemable")
  private boolean redeemable;
  @SerializedName("redeemable_period")
  private int redeemablePeriod;
  @SerializedName("limit_per_person")
  private int limitPerPerson;
  @SerializedName("redemption_status")
  private List<WSRedemptionStatus> redemptionStatus;
  @SerializedName("redeem_instructions")
  private String redeemInstructions;
  @SerializedName("redemption_text")
  private String redemptionText;
  @SerializedName("redeem_image")
  private String redeemImage;
  @SerializedName("bar_code")
  private String barcode;
  /**
   * Boxed, so a missing deal_id stays null. Passing it where an int is expected, as the id
   * parameters of InstantDealsApiService are, then throws NullPointerException.
   */
  @SerializedName("deal_id")
  private Integer dealId;
  @SerializedName("description")
  private String description;
  /**
   * Parsed from JSON by the Gson instance's date handling, so the accepted text format depends on
   * how that instance is set up.
   */
  @SerializedName("ends_at")
  private Date endsAt;
  @SerializedName("mobile_offer_visual")
  private String mobileOfferVisual;
  @SerializedName("stores")
  private List<WSDealStore> stores;
  @SerializedName("terms_and_conditions")
  private String termsAndConditions;
  @SerializedName("title")
  private String title;
  @SerializedName("_links")
  private WSLinks links;

  /**
   * Gson creates instances through this constructor and then sets fields from the JSON keys that
   * are present.
   */
  public WSInstantDeal() {
  }

  /**
   * Several String parameters sit next to each other (redeemInstructions, redemptionText,
   * redeemImage, barcode), so swapping two of them still compiles. redemptionText is the fifth
   * parameter here, although it is assigned last.
   */
  public WSInstantDeal(boolean redeemable, int redeemablePeriod, int limitPerPerson,
      List<WSRedemptionStatus> redemptionStatus, String redeemInstructions,
      String redemptionText, String redeemImage, String barcode, Integer dealId, String description,
      Date endsAt, String mobileOfferVisual,
      List<WSDealStore> stores, String termsAndConditions, String title,
      WSLinks links) {
    this.redeemable = redeemable;
    this.redeemablePeriod = redeemablePeriod;
    this.limitPerPerson = limitPerPerson;
    this.redemptionStatus = redemptionStatus;
    this.redeemInstructions = redeemInstructions;
    this.redeemImage = redeemImage;
    this.barcode = barcode;
    this.dealId = dealId;
    this.description = description;
    this.endsAt = endsAt;
    this.mobileOfferVisual = mobileOfferVisual;
    this.stores = stores;
    this.termsAndConditions = termsAndConditions;
    this.title = title;
    this.links = links;
    this.redemptionText = redemptionText;
  }

  public boolean isRedeemable() {
    return redeemable;
  }

  public void setRedeemable(boolean redeemable) {
    this.redeemable = redeemable;
  }

  public int getRedeemablePeriod() {
    return redeemablePeriod;
  }

  public void setRedeemablePeriod(int redeemablePeriod) {
    this.redeemablePeriod = redeemablePeriod;
  }

  public int getLimitPerPerson() {
    return limitPerPerson;
  }

  public void setLimitPerPerson(int limitPerPerson) {
    this.limitPerPerson = limitPerPerson;
  }

  /**
   * Returns the stored list itself, so changes made through it alter this deal.
   */
  public List<WSRedemptionStatus> getRedemptionStatus() {
    return redemptionStatus;
  }

  public void setRedemptionStatus(List<WSRedemptionStatus> redemptionStatus) {
    this.redemptionStatus = redemptionStatus;
  }

  public String getRedeemInstructions() {
    return redeemInstructions;
  }

  public void setRedeemInstructions(String redeemInstructions) {
    this.redeemInstructions = redeemInstructions;
  }

  public String getRedemptionText() {
    return redemptionText;
  }

  public void setRedemptionText(String redemptionText) {
    this.redemptionText = redemptionText;
  }

  public String getRedeemImage() {
    return redeemImage;
  }

  public void setRedeemImage(String redeemImage) {
    this.redeemImage = redeemImage;
  }

  public String getBarcode() {
    return barcode;
  }

  public void setBarcode(String barcode) {
    this.barcode = barcode;
  }

  public Integer getDealId() {
    return dealId;
  }

  public void setDealId(Integer dealId) {
    this.dealId = dealId;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Date getEndsAt() {
    return endsAt;
  }

  public void setEndsAt(Date endsAt) {
    this.endsAt = endsAt;
  }

  public String getMobileOfferVisual() {
    return mobileOfferVisual;
  }

  public void setMobileOfferVisual(String mobileOfferVisual) {
    this.mobileOfferVisual = mobileOfferVisual;
  }

  /**
   * Like getRedemptionStatus, this hands out the stored list, not a copy.
   */
  public List<WSDealStore> getStores() {
    return stores;
  }

  public void setStores(List<WSDealStore> stores) {
    this.stores = stores;
  }

  public String getTermsAndConditions() {
    return termsAndConditions;
  }

  public void setTermsAndConditions(String termsAndConditions) {
    this.termsAndConditions = termsAndConditions;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public WSLinks getLinks() {
    return links;
  }

  public void setLinks(WSLinks links) {
    this.links = links;
  }

}
