/*
 * One timeline entry. It is either a regular item with message, store, centre, translation,
 * pictogram and type, or a month marker built from a date alone.
 */
package com.pritalia.datas.bean.LPE;

import java.util.Date;

public class LPETimelineItem {

    /**
     * Type value that LPETimeline.isEmpty looks for in the first entry to treat the whole timeline
     * as empty.
     */
    public static final String EMPTY_TYPE = "empty_state_message";

    private String message;
    private String store;
    private Integer centerId;
    private String translation;
    private Date dateItem;
    private String urlPicto;
    private String itemType;
    private boolean isMonth;

    public LPETimelineItem() {
    }

    /**
     * Sets isMonth to true and leaves every other field null; the no-argument constructor leaves
     * isMonth false.
     */
    public LPETimelineItem(Date date) {
        this.dateItem = date;
        this.isMonth = true;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public Integer getCenterId() {
        return centerId;
    }

    public void setCenterId(Integer centerId) {
        this.centerId = centerId;
    }

    /**
     * Returns the stored Date reference itself, so changing it through the returned object also
     * changes this item.
     */
    public Date getDateItem() {
        return dateItem;
    }

    public String getUrlPicto() {
        return urlPicto;
    }

    public String getTranslation() {
        return translation;
    }

    public String getItemType() {
        return itemType;
    }

    public boolean isMonth() {
        return isMonth;
    }
}
