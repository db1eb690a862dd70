/*
 * Gson model of a deal's _links object, pointing to its retailer and two images that share the
 * WSRetailerLogo type. It is Serializable so it can travel inside a serialized WSInstantDeal.
 */
package com.prinedor.instantdeals.models.webservice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WSLinks implements Serializable{

    @SerializedName("retailer")
    private WSRetailer retailer;
    /**
     * Read from the image key, which is separate from retailer_logo below.
     */
    @SerializedName("image")
    private WSRetailerLogo image;
    @SerializedName("retailer_logo")
    private WSRetailerLogo retailerLogo;


    public WSLinks() {
    }

    /**
     * Sets only the retailer, leaving image and retailerLogo null.
     */
    public WSLinks(WSRetailer retailer) {
        this.retailer = retailer;
    }

    public WSRetailer getRetailer() {
        return retailer;
    }

    public void setRetailer(WSRetailer retailer) {
        this.retailer = retailer;
    }

    public WSRetailerLogo getImage() {
        return image;
    }

    public void setImage(WSRetailerLogo image) {
        this.image = image;
    }

    public WSRetailerLogo getRetailerLogo() {
        return retailerLogo;
    }

    public void setRetailerLogo(WSRetailerLogo retailerLogo) {
        this.retailerLogo = retailerLogo;
    }

}
