/*
 * Defines the menu identifiers used as map keys and picks which table of menu items callers
 * receive. A server-supplied list, keyed by each item's url, replaces the current table whenever
 * setMapMenuItem is called. When that table has never been set or is empty, getMapMenuItem falls
 * back to a built-in table of labels from string resources. The built-in table is created on first
 * request and kept for the life of the process.
 */
package com.pritalia.ui.utils;

import android.content.Context;

import com.pritalia.R;
import com.pritalia.helper.Utils;
import com.prinedor.proxyclient.model.remote.MainMenuItem;

import java.util.HashMap;
import java.util.List;

public class MenuUtils {

    /**
     * The built-in table uses these values as keys, and server items are keyed by their url, so a
     * lookup with one of these constants finds the matching entry in whichever table is returned.
     */
    public static final String ID_MENU_HOMEPAGE = "homepage";
    public static final String ID_MENU_ACTUS = "timeline";
    public static final String ID_MENU_BOUTIQUES = "stores";
    public static final String ID_MENU_ESTABLISHMENTS = "establishment";
    public static final String ID_MENU_CINEMA = "movies";
    public static final String ID_MENU_RESTAURANTS = "restaurants";
    public static final String ID_MENU_SERVICES = "services";
    public static final String ID_MENU_CLICK_AND_SERVICES = "clickAndServices";
    public static final String ID_MENU_PLAN = "map";
    public static final String ID_MENU_INFOS = "practicalInformation";
    public static final String ID_MENU_BOOKMARKS = "favorites";
    public static final String ID_MENU_CARTE_FIDELITE = "loyaltyCard";
    /**
     * Holds the same value as ID_MENU_CARTE_FIDELITE, so both constants refer to one entry.
     */
    public static final String ID_MENU_LOYALTY_CARD = "loyaltyCard";
    public static final String ID_MENU_NEWS = "news";
    public static final String ID_MENU_ABOUT_APP = "about";
    public static final String ID_MENU_PROFILE = "account";
    public static final String ID_MENU_SETTINGS = "settings";
    public static final String ID_MENU_MY_LOYALTY = "loyaltyPage";
    public static final String ID_MENU_OFFERS = "offers";
    public static final String ID_MENU_DISCOVER = "discover";
    public static final String ID_MENU_SMARTPARK = "smartPark";
    public static final String ID_MENU_YOUR_MALL = "haschildren";
    public static final String ID_MENU_QUEUES = "queues";
    public static final String ID_MENU_SERVICES_PLUS = "servicesplus";
    public static final String ID_MENU_WEBVIEW = "webview";
    public static final String ID_MENU_MEETME = "meetMe";
    public static final String ID_MENU_SERVICE_AREA = "servicesArea";
    public static final String ID_MENU_YOUR_CENTER = "yourCenter";
    public static final String ID_MENU_ILOGS = "smart_parker_ilogs";
    public static final String ID_MENU_SMARTART = "smartArt";
    public static final String ID_MENU_PRIVACY_POLICY = "privacyPolicy";
    public static final String ID_MENU_LEGAL_MENTIONS = "legalMentions";
    public static final String ID_MENU_TERMS_OF_USE = "termsOfUse";
    public static final String ID_MENU_GOLDEN_TICKET = "goldenTicket";
    public static final String ID_MENU_CARTE_CADEAUX = "giftCard";

    public static final String ID_INSTANT_DEALS = "instantDeals";

    public static final String ID_MENU_PREMIUM_FAQ = "premiumFAQ";
    public static final String ID_MENU_PREMIUM_HISTORY = "premiumHistory";
    public static final String ID_MENU_PREMIUM_TIMELINE = "premiumTimeline";

    public static final String FICHE_DETAIL_ACTUALITE = "evenement";
    public static final String FICHE_DETAIL_SERVICE = "service";
    public static final String FICHE_DETAIL_BOUTIQUE = "boutique";
    public static final String FICHE_DETAIL_RESTAURANT = "restaurant";



    /**
     * Built once from the resources of the first context passed to getStaticMapMenuItem, then
     * reused whatever context later calls pass.
     */
    private static HashMap<String, MainMenuItem> staticMapMenuItem;
    /**
     * Null until setMapMenuItem runs. Each call replaces it entirely.
     */
    private static HashMap<String, MainMenuItem> mapMenuItem;

    /**
     * Covers only a subset of the identifiers above. A lookup for any other identifier, such as
     * the homepage or settings, returns null from this table.
     */
    public static HashMap<String, MainMenuItem> getStaticMapMenuItem(Context context) {

        if (staticMapMenuItem == null) {

            staticMapMenuItem = new HashMap<>();

            staticMapMenuItem.put(MenuUtils.ID_MENU_ACTUS, new MainMenuItem(MenuUtils.ID_MENU_ACTUS, context.getResources().getString(R.string.menu_timeline)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_BOUTIQUES, new MainMenuItem(MenuUtils.ID_MENU_BOUTIQUES, context.getResources().getString(R.string.menu_stores)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_ESTABLISHMENTS, new MainMenuItem(MenuUtils.ID_MENU_ESTABLISHMENTS, context.getResources().getString(R.string.menu_establishments)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_CINEMA, new MainMenuItem(MenuUtils.ID_MENU_CINEMA, context.getResources().getString(R.string.menu_movies)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_RESTAURANTS, new MainMenuItem(MenuUtils.ID_MENU_RESTAURANTS, context.getResources().getString(R.string.menu_restaurants)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_SERVICES, new MainMenuItem(MenuUtils.ID_MENU_SERVICES, context.getResources().getString(R.string.menu_services)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_CLICK_AND_SERVICES, new MainMenuItem(MenuUtils.ID_MENU_CLICK_AND_SERVICES, context.getResources().getString(R.string.menu_services_space)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_INFOS, new MainMenuItem(MenuUtils.ID_MENU_INFOS, context.getResources().getString(R.string.menu_practicalInformation)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_PLAN, new MainMenuItem(MenuUtils.ID_MENU_PLAN, context.getResources().getString(R.string.menu_map)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_MEETME, new MainMenuItem(MenuUtils.ID_MENU_MEETME, context.getResources().getString(R.string.menu_meetmyfriends)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_CARTE_CADEAUX, new MainMenuItem(MenuUtils.ID_MENU_CARTE_CADEAUX, context.getResources().getString(R.string.menu_giftCard)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_LOYALTY_CARD, new MainMenuItem(MenuUtils.ID_MENU_LOYALTY_CARD, context.getResources().getString(R.string.menu_loyaltyCard)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_OFFERS, new MainMenuItem(MenuUtils.ID_MENU_OFFERS, context.getResources().getString(R.string.loyalty_tab_offers)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_GOLDEN_TICKET, new MainMenuItem(MenuUtils.ID_MENU_GOLDEN_TICKET, context.getResources().getString(R.string.menu_goldenTicket)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_SMARTPARK, new MainMenuItem(MenuUtils.ID_MENU_SMARTPARK, context.getResources().getString(R.string.menu_smartpark)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_SMARTART, new MainMenuItem(MenuUtils.ID_MENU_SMARTART, context.getResources().getString(R.string.menu_smartArt)));
            // Reuses the smartpark label, so two entries show the same text.
            staticMapMenuItem.put(MenuUtils.ID_MENU_YOUR_MALL, new MainMenuItem(MenuUtils.ID_MENU_YOUR_MALL, context.getResources().getString(R.string.menu_smartpark)));
            staticMapMenuItem.put(MenuUtils.ID_MENU_DISCOVER, new MainMenuItem(MenuUtils.ID_MENU_DISCOVER, context.getResources().getString(R.string.discover_menu_button_discover)));
            // A literal label with no string resource, so it does not follow the device language.
            staticMapMenuItem.put(MenuUtils.ID_MENU_QUEUES, new MainMenuItem(MenuUtils.ID_MENU_QUEUES,  "Linepass"));

        }

        return staticMapMenuItem;
    }


    /**
     * When the list fails Utils.isNotEmptyList, the table is left empty, and getMapMenuItem then
     * returns the built-in table. Items that share a url overwrite one another, so the last one
     * wins.
     */
    public static void setMapMenuItem(List<MainMenuItem> items) {
        mapMenuItem = new HashMap<>();

        if (Utils.isNotEmptyList(items)) {
            for (MainMenuItem menuItem : items) {

                mapMenuItem.put(menuItem.getUrl(), menuItem);
            }
        }
    }

    /**
     * The server table counts as present only when non-empty. Otherwise this builds or returns the
     * built-in table from mContext.
     */
    public static HashMap<String, MainMenuItem> getMapMenuItem(Context mContext) {

        if (mapMenuItem == null || mapMenuItem.size() == 0) {
            return MenuUtils.getStaticMapMenuItem(mContext);
        } else {
            return mapMenuItem;
        }
    }
}
