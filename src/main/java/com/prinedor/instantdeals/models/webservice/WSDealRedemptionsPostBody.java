/*
 * Request body sent by postDealRedemption. Each field is written under the JSON key in its
 * SerializedName annotation, so renaming a Java field does not change the wire format.
 */
package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

public class WSDealRedemptionsPostBody {

  /**
   * The centre identifier is kept as text here, as in WSDealStore.
   */
  @SerializedName("centre_id")
  private String centreId;
  @SerializedName("redeem_instructions")
  private String redeemInstructions;
  @SerializedName("redeem_image")
  private String redeemImage;
  /**
   * Serialized as bar_code, while WSInstantDeal names the same key barcode in Java.
   */
  @SerializedName("bar_code")
  private String barCode;

  public String getCentreId() {
    return centreId;
  }

  public void setCentreId(String centreId) {
    this.centreId = centreId;
  }

  public String getRedeemInstructions() {
    return redeemInstructions;
  }

  public void setRedeemInstructions(String redeemInstructions) {
    this.redeemInstructions = redeemInstructions;
  }

  public String getRedeemImage() {
    return redeemImage;
  }

  public void setRedeemImage(String redeemImage) {
    this.redeemImage = redeemImage;
  }

  public String getBarCode() {
    return barCode;
  }

  public void setBarCode(String barCode) {
    this.barCode = barCode;
  }
}
