/*
 * Describes a store as parsed from JSON. The @SerializedName annotations bind JSON keys such as
 * "url" or "idRetailer" to the m-prefixed fields. Offers, news, section data, priority, favorite
 * and establishment have no annotation and are filled here through setters. Natural ordering
 * compares upper-cased names, and equals(Store) compares ids.
 */
package com.pritalia.datas.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Store extends WSVisioBean implements Comparable<Store>
{
    @SerializedName("url")
    protected String mUrl;
    @SerializedName("content")
    protected String mContent;

    @SerializedName("phone")
    protected String mPhone;

    @SerializedName("schedules")
    protected List<String> mSchedules;

    @SerializedName("areaLevel")
    protected String mAreaLevel;

    @SerializedName("area")
    protected String mArea;

    @SerializedName("logo")
    protected String mLogo;

    @SerializedName("categories")
    protected List<Category> mCategories;

    @SerializedName("templateId")
    protected String mTemplateId;

    @SerializedName("visuals")
    protected List<String> mVisuals;

    private List<Offer> mOffers;

    private List<News> mNews;

    @SerializedName("relatedStores")
    protected List<Store> mRelatedStores;

    @SerializedName("idRetailer")
    protected String mIdRetailer;

    @SerializedName("retailerName")
    protected String mRetailerName;

    @SerializedName("newStore")
    protected boolean mNewStore;

    protected String mSectionName;

    protected String mSectionScroll;

    /**
     * Stays 0 until setPriority is called; nothing in this class reads it to sort.
     */
    private int mPriority;

    protected boolean mIsFavorite;

    /**
     * Starts false and changes only through setEstablishment.
     */
    private boolean isEstablishment = false;

    /**
     * Given from directly the json. Could need to be mapped differently
     */
    public Store()
    {
        super();
    }

    /**
     * Creates a store with only its id
     * @param id
     */
    public Store(String id)
    {
        super(id);
    }

    public void setIsFavorite(boolean isFavorite)
    {
        mIsFavorite = isFavorite;
    }

    public void setNewStore(boolean newStore)
    {
        mNewStore = newStore;
    }

    public void setAreaLevel(String areaLevel)
    {
        mAreaLevel = areaLevel;
    }

    public void setOffers(List<Offer> offers)
    {
        mOffers = offers;
    }

    public void setNews(List<News> news)
    {
        mNews = news;
    }

    public void setLogo(String logo)
    {
        mLogo = logo;
    }

    public void setEstablishment(boolean establishment)
    {
        isEstablishment = establishment;
    }

    public void setSectionName(String sectionName)
    {
        mSectionName = sectionName;
    }

    public void setSectionScrolled(String sectionScrolled)
    {
        mSectionScroll = sectionScrolled;
    }

    public void setPriority(int priority)
    {
        mPriority = priority;
    }

    /**
     * Description of the store
     *
     * @return
     */
    public String getContent()
    {
        return mContent;
    }

    /**
     * Phone number associated with the store
     *
     * @return
     */
    public String getPhone()
    {
        return mPhone;
    }

    /**
     * Url of the store on the website
     *
     * @return
     */
    public String getUrl()
    {
        return mUrl;
    }

    /**
     * List of date/period of opening
     *
     * @return
     */
    public List<String> getSchedules()
    {
        return mSchedules;
    }

    /**
     * Level of the area of the store. Building
     *
     * @return
     */
    public String getAreaLevel()
    {
        return mAreaLevel;
    }

    /**
     * Area denomination of the store
     *
     * @return
     */
    public String getArea()
    {
        return mArea;
    }

    public List<String> getVisuals()
    {
        return mVisuals;
    }

    /**
     * Logo of the store
     */
    public String getLogo()
    {
        return mLogo;
    }

    /**
     * Id of Retailer associated with the Store
     *
     *
     * @return idRetailer
     */
    public String getIdRetailer()
    {
        return mIdRetailer;
    }

    public String getRetailerName()
    {
        return mRetailerName;
    }


    /**
     * Related stores, similar stores
     * @return
     */
    public List<Store> getRelatedStores()
    {
        return mRelatedStores;
    }

    public List<Category> getCategories()
    {
        return mCategories;
    }

    public String getTemplateId()
    {
        return mTemplateId;
    }

    public List<Offer> getOffers()
    {
        return mOffers;
    }

    public List<News> getNews()
    {
        return mNews;
    }

    public boolean isEstablishment()
    {
        return isEstablishment;
    }

    /**
     * False unless the JSON "newStore" key is true or setNewStore changes it.
     */
    public boolean isNewStore()
    {
        return mNewStore;
    }

    public String getSectionName()
    {
        return mSectionName;
    }

    public String getSectionScrolled()
    {
        return mSectionScroll;
    }

    public int getPriority()
    {
        return mPriority;
    }

    public boolean isFavorite()
    {
        return mIsFavorite;
    }

    /**
     * Upper-casing both names makes the order ignore case: "apple" sorts before "Banana", whereas
     * a plain compareTo would put "Banana" first because 'B' < 'a'. Case mapping uses the default
     * locale, and a null name on either side throws a NullPointerException.
     */
    @Override
    public int compareTo(Store store)
    {
        return name.toUpperCase().compareTo(store.getName().toUpperCase());
    }

    /**
     * This overloads equals rather than overriding equals(Object). It is chosen only when the
     * argument's static type is Store, so collections and hash lookups use the inherited
     * equals(Object) instead. A null id here or a null argument throws a NullPointerException.
     */
    public boolean equals(Store store)
    {
        return this.id.equals(store.getId());
    }
}
