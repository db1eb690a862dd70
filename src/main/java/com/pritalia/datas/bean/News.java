/*
 * News or event record from a web service, with store details, validity period, eligibility and an
 * optional booking link. Dates come in as strings and are parsed on each call with the shared
 * format, which gives null for a missing or unparsable value. The favourite flag is set locally,
 * and the natural ordering follows the category alone.
 */
package com.pritalia.datas.bean;

import com.pritalia.ui.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class News extends WSBean implements Comparable<News> {
    protected Category category;

    protected String content;
    protected String sticker;
    protected String visual;
    protected String teaser;
    protected String publicationDate;
    protected String validityFrom;
    protected String validityTo;
    protected String video;
    protected String storeId;
    protected String storeName;
    protected String storeRetailerName;
    protected String storeGenericName;
    protected String storeLogo;
    protected String validity;
    protected String validityHours;
    protected List<Category> storeCategories;
    protected Eligibility eligibility;
    protected BookingBug bookingBug;
    protected boolean hotNews;
    protected boolean current;
    protected boolean eventGeolocated;
    protected boolean mIsFavorite;

    protected List<String> relatedOffers;

    /**
     * Matches eight date digits, a literal T and six time digits, read in the device's default
     * locale.
     */
    protected SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault());

    public List<String> getRelatedOffers() {
        return relatedOffers;
    }

    public News() {

    }

    public News(String id) {
        super(id);
    }

    public Category getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getSticker() {
        return sticker;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getVisual() {
        return visual;
    }

    public boolean isHotNews() {
        return hotNews;
    }

    public boolean isCurrent() {
        return current;
    }

    public boolean isEventGeolocated() {
        return eventGeolocated;
    }

    /**
     * Turns a null or empty store id into an empty string, so callers can compare it without a
     * null check.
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

    /**
     * Parses on every call, so each caller gets a new Date. An empty value gives null, and so does
     * a parse failure, after its stack trace is printed.
     */
    public Date getPublicationDate() {
        if (StringUtils.isNotEmpty(publicationDate)) {
            try {
                return format.parse(publicationDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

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

    public String getVideo() {
        return video;
    }

    public String getValidity() {
        return validity;
    }

    public String getValidityHours() {
        return validityHours;
    }

    public Eligibility getEligibility() {
        return eligibility;
    }

    public BookingBug getBookingBug() {
        return bookingBug;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.mIsFavorite = isFavorite;
    }

    /**
     * Orders by category through Category's own compareTo and ignores every other field; both
     * items need a category set.
     */
    @Override
    public int compareTo(News another) {
        return this.category.compareTo(another.getCategory());
    }
}
