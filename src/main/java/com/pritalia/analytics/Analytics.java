package com.pritalia.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's analytics tracker: one event per screen view or user action, with its parameters.
 * No analytics SDK ships with this build: events are written to the log under the tag {@link #TAG}.
 */
public class Analytics {

    public static final String TAG = "Analytics";

    private static final String PREFERENCES = "analytics";

    private static Analytics instance;

    private final SharedPreferences preferences;

    private String screenName;

    private Analytics(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics(context);
        }
        return instance;
    }

    private void logEvent(String name, Bundle params) {
        if (screenName != null && !params.containsKey("screen_name")) {
            params.putString("screen_name", screenName);
        }
        Log.i(TAG, name + " " + params);
    }

    private void logEvent(String name, String... keysAndValues) {
        Bundle params = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        logEvent(name, params);
    }

    /** Counts one more use of a counter kept across runs, and returns the new count */
    private int incrementCount(String key) {
        int count = preferences.getInt(key, 0) + 1;
        preferences.edit().putInt(key, count).apply();
        return count;
    }

    public void setScreenName(AnalyticsEnum screen) {
        screenName = screen.firebaseValue;
    }

    public void screenView(AnalyticsEnum screen, String category) {
        screenView(screen, category, new Bundle());
    }

    public void screenView(AnalyticsEnum screen, String category, String label) {
        screenView(screen, category, new Bundle(), label);
    }

    public void screenView(AnalyticsEnum screen, String category, Bundle params, String... labels) {
        setScreenName(screen);
        Bundle event = params != null ? new Bundle(params) : new Bundle();
        event.putString("screen_name", screen.firebaseValue);
        event.putString("category", category);
        if (labels != null && labels.length > 0) {
            StringBuilder label = new StringBuilder();
            for (String part : labels) {
                if (label.length() > 0) {
                    label.append('_');
                }
                label.append(part);
            }
            event.putString("label", label.toString());
        }
        logEvent("screen_view", event);
    }

    /** A screen view of a premium member */
    public void screenView(AnalyticsEnum screen, String category, Bundle params, boolean premium, String... labels) {
        Bundle event = params != null ? new Bundle(params) : new Bundle();
        event.putBoolean("premium", premium);
        screenView(screen, category, event, labels);
    }

    public int getOfferUsageCount() {
        return incrementCount("offerUsageCount");
    }

    public int getOfferEngagedUsageCount() {
        return incrementCount("offerEngagedUsageCount");
    }

    public void error() {
        logEvent("error");
    }

    public void errorInFields(String field, String reason) {
        logEvent("error_in_fields", "field", field, "reason", reason);
    }

    public void errorMessagesUponRegistration(String message) {
        logEvent("error_registration", "message", message);
    }

    public void bookmarkTab(String tab) {
        logEvent("bookmark_tab", "tab", tab);
    }

    public void bookmarkUsage(String type, String name) {
        logEvent("bookmark", "type", type, "name", name);
    }

    public void bookmarkUsage(String type, String name, String sticker) {
        logEvent("bookmark", "type", type, "name", name, "sticker", sticker);
    }

    public void seeAllFromBookmark(String action) {
        logEvent("bookmark_see_all", "action", action);
    }

    public void callUsage(String type, String name) {
        logEvent("call", "type", type, "name", name);
    }

    public void mapGeoLocation(String type, String name) {
        logEvent("map_geolocation", "type", type, "name", name);
    }

    public void mapBackResult(String search) {
        logEvent("map_back_result", "search", search);
    }

    public void MapResearchMicro() {
        logEvent("map_research_micro");
    }

    public void removeSearchMapLetter(String search) {
        logEvent("map_search_letter_removed", "search", search);
    }

    public void clickCrossSelling(String target, String position, String name) {
        logEvent("click_cross_selling", "target", target, "position", position, "name", name);
    }

    public void clickRetailerNews(String target, String position, String name) {
        logEvent("click_retailer_news", "target", target, "position", position, "name", name);
    }

    public void clickRetailerOffer(String target, String position, String name) {
        logEvent("click_retailer_offer", "target", target, "position", position, "name", name);
    }

    public void clickOldSearchBar() {
        logEvent("click_old_search_bar");
    }

    public void clickOnAccountTile(String tile) {
        logEvent("click_account_tile", "tile", tile);
    }

    public void clickOnGauge() {
        logEvent("click_gauge");
    }

    public void clickOnLandingSection(String action, String name) {
        logEvent("click_landing_section", "action", action, "name", name);
    }

    public void clickOnLandingSectionItem(String name) {
        logEvent("click_landing_section_item", "name", name);
    }

    public void clickOnPersonalized(String type, String label, String page) {
        logEvent("click_personalized", "type", type, "label", label, "page", page);
    }

    public void clickOnTabBar(String tab) {
        logEvent("click_tab_bar", "tab", tab);
    }

    public void clickOnTouchPoint(String type) {
        logEvent("click_touch_point", "type", type);
    }

    public void clickedMicrophoneEvent() {
        logEvent("click_microphone");
    }

    public void deeplinkSearch(String name, String search) {
        logEvent("search_deeplink", "name", name, "search", search);
    }

    public void searchCancellation(String search) {
        logEvent("search_cancellation", "search", search);
    }

    public void searchCharacterSuppression(String search) {
        logEvent("search_character_suppression", "search", search);
    }

    public void searchReset(String search) {
        logEvent("search_reset", "search", search);
    }

    public void createAccountSubmit() {
        logEvent("create_account_submit");
    }

    public void emailResentClick() {
        logEvent("email_resent");
    }

    public void emailValidationClickInformation(String information) {
        logEvent("email_validation", "information", information);
    }

    public void enableTouchID(String result) {
        logEvent("enable_touch_id", "result", result);
    }

    public void tcPreparationScreenEvent(String action) {
        logEvent("tc_preparation", "action", action);
    }

    public void updateBankInfo(String reason, String origin) {
        logEvent("update_bank_info", "reason", reason, "origin", origin);
    }

    public void eventBanner(String type) {
        logEvent("event_banner", "type", type);
    }

    public void accountEventBanner(String type) {
        logEvent("account_event_banner", "type", type);
    }

    public void addToCalendarFromEvent(String name) {
        logEvent("add_to_calendar", "name", name);
    }

    public void fromPushSalesforce(String id) {
        logEvent("push_salesforce_opened", "id", id);
    }

    public void geofencePushSent(String name) {
        logEvent("geofence_push_sent", "name", name);
    }

    public void giftCardInteractions(String action) {
        logEvent("gift_card", "action", action);
    }

    public void ilogsSmartParkerEvent(String action) {
        logEvent("ilogs_smart_parker", "action", action);
    }

    public void carPositionConfirmed(String mode) {
        logEvent("smartpark_car_position_confirmed", "mode", mode);
    }

    public void smartParkItinerary(String mode) {
        logEvent("smartpark_itinerary", "mode", mode);
    }

    public void smartParkPushOpened(String push) {
        logEvent("smartpark_push_opened", "push", push);
    }

    public void tutorialClosing(String tutorial, String action, String name) {
        logEvent("tutorial_closing", "tutorial", tutorial, "action", action, "name", name);
    }

    public void liveShoppingClickDetailsScreenEvent(String screen, String label) {
        logEvent("live_shopping_details", "screen_name", screen, "label", label);
    }

    public void liveShoppingClickWatchScreenEvent(String screen, String label) {
        logEvent("live_shopping_watch", "screen_name", screen, "label", label);
    }
}
