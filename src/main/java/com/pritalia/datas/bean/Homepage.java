/*
 * Models the home page configuration as one object graph: center details and feature flags, a
 * header with opening hours, loyalty banner colours, carousel size limits, menu entries and top
 * brands. The nested static types form the structure that each field holds, and the outer getters
 * hand out those nested objects and lists as they are. The top-level class has only a copy
 * constructor, so an instance is either filled from outside or duplicated from another one.
 */
package com.pritalia.datas.bean;

import android.content.Context;

import java.util.List;

public class Homepage {

    private Center center;
    private Header header;
    private LoyaltyBanner loyaltyBanner;
    private Carrousel carrousels;
    private List<MenuItem> menu;
    private List<TopBrand> topBrands;

    /**
     * Copies references, not contents: the new instance shares the same nested objects and lists
     * with h, so adding to the menu list through one instance is seen through the other.
     */
    public Homepage(Homepage h) {
        this.center = h.getCenter();
        this.header = h.getHeader();
        this.loyaltyBanner = h.getLoyaltyBanner();
        this.carrousels = h.getCarrousels();
        this.menu = h.getListMenuItem();
        this.topBrands = h.getListTopBrands();
    }

    public Center getCenter() {
        return center;
    }

    public Header getHeader() {
        return header;
    }

    public LoyaltyBanner getLoyaltyBanner() {
        return loyaltyBanner;
    }

    public List<MenuItem> getListMenuItem() {
        return menu;
    }

    public List<TopBrand> getListTopBrands() {
        return topBrands;
    }

    public Carrousel getCarrousels() {
        return carrousels;
    }

    /**
     * True when the top brand list holds at least one entry; it reads the list directly, so the
     * list must have been set before this is called.
     */
    public boolean hasTop() {
        return !topBrands.isEmpty();
    }

    /**
     * Identity and contact details of the center plus its feature flags; each flag is read through
     * a has... accessor, except blockFid, which is read through isBlockFid.
     */
    public static class Center {

        private String name;
        private String shortName;
        private String address;
        private String phone;
        private boolean hasCinema;
        private boolean hasOffers;
        private boolean hasNews;
        private boolean hasStores;
        private boolean hasRestaurants;
        private boolean hasTop;
        private boolean blockFid;


        public String getName() {
            return name;
        }

        public String getShortName() {
            return shortName;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public boolean hasCinema() {
            return hasCinema;
        }

        public boolean hasOffers() {
            return hasOffers;
        }

        public boolean hasNews() {
            return hasNews;
        }

        public boolean hasStores() {
            return hasStores;
        }

        public boolean hasRestaurants() {
            return hasRestaurants;
        }

        public boolean isBlockFid() {
            return blockFid;
        }
    }

    /**
     * Opening hours split into two display lines, plus a background and an exceptional text, all
     * kept as plain strings.
     */
    public static class Header {

        private String openingHoursLine1;
        private String openingHoursLine2;
        private String background;
        private String exceptional;

        public String getOpeningHoursLine1() {
            return openingHoursLine1;
        }

        public String getOpeningHoursLine2() {
            return openingHoursLine2;
        }

        public String getBackground() {
            return background;
        }

        public String getExceptional() {
            return exceptional;
        }
    }

    public static class LoyaltyBanner {

        private String colorText;
        private String colorBackground;

        public String getColorText() {
            return colorText;
        }

        public String getColorBackground() {
            return colorBackground;
        }
    }

    /**
     * Menu entry that keeps its id, name and generic name in WSBean; parentId refers to another
     * entry by id, and alternate holds a second entry of the same type.
     */
    public static class MenuItem extends WSBean {

        private String image;
        private String url;
        private String parentId;
        private MenuItem alternate;

        public MenuItem(String id, String image, String url, String genericName, String name, String parentId, MenuItem alternate) {
            setId(id);
            setName(name);
            setGenericName(genericName);
            this.image = image;
            this.url = url;
            this.parentId = parentId;
            this.alternate = alternate;
        }

        /**
         * Builds an entry from a string resource. The arguments fill the other constructor in its
         * order, so id becomes both the url and the generic name, while the WSBean id, image,
         * parentId and alternate stay null.
         */
        public MenuItem(Context context, String id, int nameId) {
            this(null, null, id, id, context.getResources().getString(nameId), null, null);
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getParentId() {
            return parentId;
        }

        public MenuItem getAlternate() {
            return alternate;
        }
    }

    /**
     * The name given to the constructor is stored as the id, and two independent flags mark the
     * brand as a restaurant, a store, or both.
     */
    public static class TopBrand extends WSBean {

        private boolean restaurant;
        private boolean store;

        public TopBrand(String name, boolean restaurant, boolean store) {
            setId(name);
            this.restaurant = restaurant;
            this.store = store;
        }

        /**
         * Both overrides read and write the inherited id field directly.
         */
        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public void setId(String id) {
            this.id = id;
        }

        public boolean isRestaurant() {
            return restaurant;
        }

        public void setRestaurant(boolean restaurant) {
            this.restaurant = restaurant;
        }

        public boolean isStore() {
            return store;
        }

        public void setStore(boolean store) {
            this.store = store;
        }
    }

    /**
     * Maximum item counts for the offers, news and movies carousels; each stays 0 unless a value
     * is filled in from data.
     */
    public static class Carrousel {

        private int maxOffers = 0;
        private int maxNews = 0;
        private int maxMovies = 0;

        public int getMaxOffers() {
            return maxOffers;
        }

        public int getMaxNews() {
            return maxNews;
        }

        public int getMaxMovies() {
            return maxMovies;
        }
    }

}
