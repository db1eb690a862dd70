package com.pritalia.analytics;

/**
 * Screens reported to the analytics, each with the screen name sent with its events.
 */
public enum AnalyticsEnum {
    NAME_ACCOUNT("account"),
    NAME_ACCOUNT_BARCODE("account_barcode"),
    NAME_ACCOUNT_ERROR("account_error"),
    NAME_ARTWALK("artwalk"),
    NAME_BOOKMARK_PAGE_NEWS("bookmark_page_news"),
    NAME_BOOKMARK_PAGE_OFFERS("bookmark_page_offers"),
    NAME_BOOKMARK_PAGE_RESTAURANTS("bookmark_page_restaurants"),
    NAME_BOOKMARK_PAGE_STORES("bookmark_page_stores"),
    NAME_CINEMA("cinema"),
    NAME_CINEMA_DETAIL("cinema_detail"),
    NAME_CLICK_N_SERVICES_DETAILS("click_n_services_details"),
    NAME_GIFTCARD("giftcard"),
    NAME_HISTORY_PAGE("history_page"),
    NAME_HOMEPAGE("homepage"),
    NAME_INFO_APP("info_app"),
    NAME_INFO_PARKINGS("info_parkings"),
    NAME_INFO_PRACTICAL("info_practical"),
    NAME_INSTANT_DEALS("instant_deals"),
    NAME_INTERSTITIAL_LAST_EVENT("interstitial_last_event"),
    NAME_LINE_PASS("line_pass"),
    NAME_LIVE_SHOPPING_DETAILS("live_shopping_details"),
    NAME_LIVE_SHOPPING_LIST("live_shopping_list"),
    NAME_LOYALTY("loyalty"),
    NAME_MENU("menu"),
    NAME_OFFERS_DETAILS("offers_details"),
    NAME_OFFERS_DETAILS_CARDBARCODE("offers_details_cardbarcode"),
    NAME_OFFERS_DETAILS_OFFERBARCODE("offers_details_offerbarcode"),
    NAME_OFFERS_DETAILS_TIMER("offers_details_timer"),
    NAME_RESTAURANTS("restaurants"),
    NAME_RESTAURANTS_CATEGORIES_DETAIL("restaurants_categories_detail"),
    NAME_RESTAURANTS_DETAIL("restaurants_detail"),
    NAME_SEARCH_HOME("search_home"),
    NAME_SEARCH_NORESULTS("search_noresults"),
    NAME_SEARCH_RESULTS("search_results"),
    NAME_SERVICE_LIST("service_list"),
    NAME_SERVICE_PLUS("service_plus"),
    NAME_SETTINGS("settings"),
    NAME_SETTINGS_COMPANY("settings_company"),
    NAME_SETTINGS_CONTACT("settings_contact"),
    NAME_SETTINGS_LICENSE_PLATE("settings_license_plate"),
    NAME_SETTINGS_PASSWORD("settings_password"),
    NAME_SETTINGS_PERSONAL_DATA("settings_personal_data"),
    NAME_SIGNUP_CONFIRMATION("signup_confirmation"),
    NAME_SIGNUP_CONFIRMATION_PREMIUM("signup_confirmation_premium"),
    NAME_SIGNUP_EMAIL_CONFIRMATION_CODE_VALIDATION("signup_email_confirmation_code_validation"),
    NAME_SIGNUP_EMAIL_CONFIRMATION_MAILBOX("signup_email_confirmation_mailbox"),
    NAME_SIGNUP_HOME("signup_home"),
    NAME_SIGNUP_HOME_PASSWORD("signup_home_password"),
    NAME_SIGNUP_NEWS("signup_news"),
    NAME_SIGNUP_OFFERS("signup_offers"),
    NAME_SIGNUP_PREMIUM("signup_premium"),
    NAME_SIGNUP_STEP("signup_step"),
    NAME_SIGNUP_TC_REGISTRATION("signup_tc_registration"),
    NAME_SMARTPARK_CAR_POSITION("smartpark_car_position"),
    NAME_SMARTPARK_CONFIRM_POSITION("smartpark_confirm_position"),
    NAME_SMARTPARK_INFORMATION("smartpark_information"),
    NAME_SMARTPARK_MAP("smartpark_map"),
    NAME_SMARTPARK_RETURN_TO_CAR("smartpark_return_to_car"),
    NAME_SMARTPARK_WELCOME("smartpark_welcome"),
    NAME_STORES("stores"),
    NAME_STORES_CATEGORIES_DETAIL("stores_categories_detail"),
    NAME_STORE_DETAIL("store_detail"),
    NAME_TIMELINE("timeline"),
    NAME_TIMELINE_DETAIL("timeline_detail"),
    NAME_TIMELINE_EMPTY("timeline_empty"),
    NAME_TIMELINE_FILTERED("timeline_filtered"),
    NAME_TIMELINE_FILTERS("timeline_filters"),
    NAME_TUTORIAL("tutorial");

    public final String firebaseValue;

    AnalyticsEnum(String firebaseValue) {
        this.firebaseValue = firebaseValue;
    }

    public String getFirebaseValue() {
        return firebaseValue;
    }
}
