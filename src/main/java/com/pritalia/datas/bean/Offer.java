/*
 * Store offer record mapped by Gson, holding display texts, store details, validity dates,
 * eligibility, an external link, locations, a barcode and an optional commercial operation. The
 * validity dates are parsed on demand with the shared format. Burning is reported only when the
 * flag is set and the timer is non-zero. The favourite flag has no serialized key name and is set
 * locally through setIsFavorite.
 */
package com.pritalia.datas.bean;

import com.google.gson.annotations.SerializedName;
import com.pritalia.ui.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Offer extends WSBean {

    @SerializedName("content")
    protected String content;
    @SerializedName("sticker")
    protected String sticker;
    @SerializedName("visual")
    protected String visual;
    @SerializedName("video")
    protected String video;
    @SerializedName("storeId")
    protected String storeId;
    @SerializedName("storeName")
    protected String storeName;
    @SerializedName("storeGenericName")
    protected String storeGenericName;
    @SerializedName("storeRetailerName")
    protected String storeRetailerName;
    @SerializedName("teaser")
    protected String teaser;
    @SerializedName("validityFrom")
    protected String validityFrom;
    @SerializedName("validityTo")
    protected String validityTo;
    /**
     * Same pattern as the news dates: eight date digits, a literal T and six time digits, in the
     * default locale.
     */
    protected SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault());
    @SerializedName("storeLogo")
    protected String storeLogo;
    @SerializedName("storeCategories")
    protected List<Category> storeCategories;
    @SerializedName("eligibility")
    protected Eligibility eligibility;
    @SerializedName("externalUrl")
    protected String externalUrl;
    @SerializedName("externalUrlAddParameters")
    protected boolean externalUrlAddParameters;
    @SerializedName("locations")
    private List<String> locations;
    @SerializedName("hasBurning")
    protected boolean mHasBurning;
    @SerializedName("timerBeforeBurning")
    protected int timerBeforeBurning;


    protected boolean mIsFavorite;
    @SerializedName("commercialOperation")
    protected CommercialOperation commercialOperation;
    @SerializedName("barcode")
    protected String barcode;

    public void setIsFavorite(boolean isFavorite) {
        this.mIsFavorite = isFavorite;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public boolean isExternalUrlAddParameters() {
        return externalUrlAddParameters;
    }

    public String getContent() {
        return content;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getSticker() {
        return sticker;
    }

    public String getVisual() {
        return visual;
    }

    public String getVideo() {
        return video;
    }

    /**
     * An empty value gives null, and so does a parse failure, after its stack trace is printed.
     */
    public Date getValidityFrom() {
        if (StringUtils.isNotEmpty(validityFrom)) {
            try {
                return format.parse(validityFrom);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public Date getValidityTo() {
        if (StringUtils.isNotEmpty(validityTo)) {
            try {
                return format.parse(validityTo);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Turns a null or empty store id into an empty string.
     */
    public String getStoreId() {
        return StringUtils.isNotEmpty(storeId) ? storeId : "";
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreRetailerName() {
        return storeRetailerName;
    }

    public String getStoreGenericName() {
        return storeGenericName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public List<Category> getStoreCategories() {
        return storeCategories;
    }

    public Eligibility getEligibility() {
        return eligibility;
    }

    public CommercialOperation getCommercialOperation() {
        return commercialOperation;
    }

    public String getBarcode() {
        return barcode;
    }

    public int getTimerBeforeBurning() {
        return timerBeforeBurning;
    }

    /**
     * Get the timer (given in minutes) in milliseconds
     */
    public int getTimerBeforeBurningInMilliseconds() {
        // A timer of 15 minutes gives 15 × 60 × 1000 = 900000 milliseconds.
        return timerBeforeBurning * 60 * 1000;
    }

    /**
     * Both conditions must hold: hasBurning true with a timer of 0 still counts as no burning.
     */
    public boolean hasBurning() {
        return mHasBurning && timerBeforeBurning != 0;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    /**
     * A missing list gives a new empty list on each call, so additions to it are not kept in the
     * offer.
     */
    public List<String> getLocations() {
        return locations == null ? new ArrayList<String>() : locations;
    }

    /**
     * Operation that an offer belongs to; the id, names and nameMatch come from WSBean, and here
     * it adds an icon url and a display flag.
     */
    public static class CommercialOperation extends WSBean {

        private String urlIcon;
        private boolean display;

        public String getUrlIcon() {
            return urlIcon;
        }

        public boolean isDisplay() {
            return display;
        }
    }
}
