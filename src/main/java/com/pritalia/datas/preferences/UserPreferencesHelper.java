/*
 * Keeps user-level app state in one private SharedPreferences file: counters that throttle
 * interstitials, banners and tutorials, one-shot first-launch flags, stored ids and timestamps,
 * and Gson-serialized maps and lists. Every write uses apply(), so later reads through the same
 * mPref see the new value at once, while the disk write happens in the background. Several "should
 * display" methods are not pure queries: each call reads and then advances a counter, so extra
 * calls shift the cadence. The geolocated-event methods share one counter in which -1 means
 * counting is off. Tempting blocks are stored under a separate key for each userId.
 */
package com.pritalia.datas.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritalia.datas.bean.LPE.LPELastEvent;
import com.pritalia.datas.bean.Store;
import com.pritalia.helper.Logger;
import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.fragment.account.temptingBlock.TemptingBlock;
import com.pritalia.ui.fragment.account.temptingBlock.TemptingBlockTypeEnum;
import com.pritalia.ui.utils.DateUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class UserPreferencesHelper {

    private static final Logger LOGGER = Logger.getLogger(UserPreferencesHelper.class);

    /**
     * Every key below lives in this single file, so clear() wipes all of them at once, including
     * the tempting blocks of every user.
     */
    private static final String PREF_FILE_NAME = "userPreferences";

    private static final String TC_ACCESS_TOKEN = "tc_access_token";
    private static final String TC_CUSTOMER_ID = "tc_customer_id";
    private static final String TC_BANK_CONNECTION_ID = "tc_bank_connection_id";

    // SmartPark launch tracking
    private static final String SMART_PARK_LAUNCH_COUNT = "SmartParkLaunchCount";
    private static final String SMART_PARK_LAUNCHED = "SmartParkLaunched";
    private static final String SMART_PARK_INTERSTITIAL_DISPLAYED = "SmartParkInterstitialDisplayed";

    // Map Banner displayed
    private static final String MAP_BANNER_COUNT = "MapBannerCount";
    private static final String MAP_BANNER_SHOW = "MapBannerShow";

    // SmartMap launch tracking
    private static final String SMART_MAP_LAUNCH_COUNT = "SmartMapLaunchCount";
    private static final String SMART_MAP_LAUNCHED = "SmartMapLaunched";
    private static final String SMART_MAP_INTERSTITIAL_DISPLAYED = "SmartMapInterstitialDisplayed";

    /**
     * GEOLOCATED_EVENT_COUNT uses -1 (also its read default) to mean "not counting" and 0 or more
     * for passes counted so far; GEOLOCATED_EVENT_PARTICIPATE is only ever removed in this class.
     */
    private static final String GEOLOCATED_EVENT_ID = "GeolocatedEventId";
    private static final String GEOLOCATED_EVENT_COUNT = "GeolocatedEventCount";
    private static final String GEOLOCATED_EVENT_PARTICIPATE = "GeolocatedEventParticipate";

    private static final String FIRST_LAUNCH_SMART_MAP = "SmartMapFirstLaunch";

    //HAS ENABLED LOCATION
    private static final String HAS_ENABLED_LOCATION = "HasEnabledLocation";

    // Rating
    private static final String RATING_FIRST_LAUNCH = "RatingFirstLaunch";
    private static final String RATING_DONE = "RatingDone";
    private static final String RATING_VERSION_NUMBER = "RatingVersionNumber";
    private static final String RATING_COUNTER = "RatingCounter";

    // Api Notices
    private static final String NOTICES_PROXY_ID = "notices_proxy_id";
    private static final String NOTICES_LAST_DATE_DISPLAY = "notices_last_date_display";

    // Bookmarks notification interstitial control
    private static final String NOTIFICATION_BOOKMARK_TODAY_DATE = "NotificationBookmarkTodayDate";
    private static final String NOTIFICATION_BOOKMARK_COUNT_TOTAL = "NotificationBookmarkCountTotal";

    // Interstitial counters
    private static final String INTERSTITIAL_COUNTER = "InterstitialCounter";

    // Tutorial counters
    private static final String TUTORIAL_REPEAT_COUNTER = "TutorialRepeatCounter";
    private static final String TUTORIAL_DELAY_COUNTER = "TutorialDelayCounter";

    /**
     * A prefix only: the userId is appended, giving each user a separate JSON list.
     */
    private static final String TEMPTING_BLOCK_LIST = "temptingBlockList_";

    /**
     * Both lists are stored as one ';'-joined string of id_genericName entries.
     */
    private static final String NEW_STORES_SAVED = "new stores saved";
    private static final String NEW_RESTAURANTS_SAVED = "new restaurants saved";

    private static final String LAST_EVENT = "LastEvent";

    private static final String BARCODE_ORIENTATION = "barcodeOrientation";

    /**
     * Stored under BARCODE_ORIENTATION; horizontal is returned when nothing has been stored yet.
     */
    public static final int BARCODE_ORIENTATION_VERTICAL = 0;
    public static final int BARCODE_ORIENTATION_HORIZONTAL = 1;

    private final SharedPreferences mPref;

    @Inject
    public UserPreferencesHelper(@ApplicationContext Context context) {
        // MODE_PRIVATE keeps the file to this app; every method below reads and writes through
        // this one instance.
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public int getBarcodeOrientation() {
        return mPref.getInt(BARCODE_ORIENTATION, BARCODE_ORIENTATION_HORIZONTAL);
    }

    public void setBarcodeOrientation(int barcodeOrientation) {
        mPref.edit().putInt(BARCODE_ORIENTATION, barcodeOrientation).apply();
    }

    /**
     * The stored counter cycles 0, 1, 2 and never grows past 2; the read value decides the result,
     * so calls 1, 4, 7 and so on return true and the others false.
     */
    public boolean shouldDisplaySmartMapInterstitial() {
        // in 1/3 cases
        int nbLaunch = mPref.getInt(SMART_MAP_LAUNCH_COUNT, 0);
        mPref.edit().putInt(SMART_MAP_LAUNCH_COUNT, (nbLaunch + 1) % 3).apply();
        return nbLaunch % 3 == 0;
    }

    public boolean wasSmartMapLaunched() {
        return mPref.getBoolean(SMART_MAP_LAUNCHED, false);
    }

    public void setSmartMapLaunched() {
        mPref.edit().putBoolean(SMART_MAP_LAUNCHED, true).apply();
    }

    public void resetSmartMapLaunched() {
        mPref.edit().putBoolean(SMART_MAP_LAUNCHED, false).apply();
    }

    public boolean wasSmartMapInterstitialDisplayed() {
        return mPref.getBoolean(SMART_MAP_INTERSTITIAL_DISPLAYED, false);
    }

    public void setSmartMapInterstitialDisplayed() {
        mPref.edit().putBoolean(SMART_MAP_INTERSTITIAL_DISPLAYED, true).apply();
    }

    public void resetSmartMapInterstitialDisplayed() {
        mPref.edit().putBoolean(SMART_MAP_INTERSTITIAL_DISPLAYED, false).apply();
    }

    /**
     * The counter only advances while the banner is enabled, so it freezes while disabled; with a
     * cycle of 10, qualifying calls 1, 11, 21 and so on return true.
     */
    public boolean shouldDisplayMapBanner() {
        if (shouldShowMapBanner()) {
            int nbLaunch = mPref.getInt(MAP_BANNER_COUNT, 0);
            mPref.edit().putInt(MAP_BANNER_COUNT, (nbLaunch + 1) % 10).apply();
            return nbLaunch % 10 == 0;
        }
        return false;
    }

    /**
     * On the very first call the flag is written as true, so the banner defaults to shown; the
     * getBoolean default of false only matters if the key is later removed.
     */
    public boolean shouldShowMapBanner() {
        if(!mPref.contains(MAP_BANNER_SHOW)) {
            setShowMapBanner(true);
        }
        return mPref.getBoolean(MAP_BANNER_SHOW, false);
    }

    public void setShowMapBanner(boolean show) {
        mPref.edit().putBoolean(MAP_BANNER_SHOW, show).apply();
    }

    public void setTcAccessToken(String accessToken) {
        mPref.edit().putString(TC_ACCESS_TOKEN, accessToken).apply();
    }

    /**
     * Returns an empty string when nothing is stored, so callers cannot tell an unset token from
     * one saved as empty; the two getters below behave the same way.
     */
    public String getTcAccesToken() {
        return mPref.getString(TC_ACCESS_TOKEN, "");
    }

    public void setTcBankConnectionId(String tcBankConnectionId) {
        mPref.edit().putString(TC_BANK_CONNECTION_ID, tcBankConnectionId).apply();
    }

    public String getTcBankConnectionId() {
        return mPref.getString(TC_BANK_CONNECTION_ID, "");
    }

    public void setTcCustomerId(String tcCustomerId) {
        mPref.edit().putString(TC_CUSTOMER_ID, tcCustomerId).apply();
    }

    public String getTcCustomerId() {
        return mPref.getString(TC_CUSTOMER_ID, "");
    }

    /**
     * Same 1-in-3 cycle as the SmartMap interstitial, with its own counter.
     */
    public boolean shouldDisplaySmartParkInterstitial() {
        // in 1/3 cases
        int nbLaunch = mPref.getInt(SMART_PARK_LAUNCH_COUNT, 0);
        mPref.edit().putInt(SMART_PARK_LAUNCH_COUNT, (nbLaunch + 1) % 3).apply();
        return nbLaunch % 3 == 0;
    }

    public boolean wasSmartParkLaunched() {
        return mPref.getBoolean(SMART_PARK_LAUNCHED, false);
    }

    public void setSmartParkLaunched() {
        mPref.edit().putBoolean(SMART_PARK_LAUNCHED, true).apply();
    }

    public void resetSmartParkLaunched() {
        mPref.edit().putBoolean(SMART_PARK_LAUNCHED, false).apply();
    }

    public boolean wasSmartParkInterstitialDisplayed() {
        return mPref.getBoolean(SMART_PARK_INTERSTITIAL_DISPLAYED, false);
    }

    public void setSmartParkInterstitialDisplayed() {
        mPref.edit().putBoolean(SMART_PARK_INTERSTITIAL_DISPLAYED, true).apply();
    }

    public void resetSmartParkInterstitialDisplayed() {
        mPref.edit().putBoolean(SMART_PARK_INTERSTITIAL_DISPLAYED, false).apply();
    }

    /**
     * The count check runs first and && short-circuits, so once three calls have happened the date
     * is no longer read or updated; the count still rises on calls the date check would reject.
     * Example: first call ever, count 0 and no date, gives true; a second call the same day gives
     * count 1 but date today, so false.
     */
    public boolean shouldDisplayNotificationBookmarkInterstitial() {
        return shouldDisplayNotificationBookmarkInterstitialBasedOnTotalCount()
                && shouldDisplayNotificationBookmarkInterstitialBasedOnTodayDate();
    }

    /**
     * Today's date is saved before the comparison, so the stored value is the day of the latest
     * call, not the last day the interstitial was shown. Any failure, such as an unparsable stored
     * date, logs and returns false.
     */
    private boolean shouldDisplayNotificationBookmarkInterstitialBasedOnTodayDate() {
        try {
            final String previousBookmarkDateString = mPref.getString(NOTIFICATION_BOOKMARK_TODAY_DATE, null);
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            mPref.edit().putString(NOTIFICATION_BOOKMARK_TODAY_DATE, simpleDateFormat.format(new Date())).apply();

            if (previousBookmarkDateString == null) {
                // first time we book something
                return true;
            }

            // The stored yyyy-MM-dd string parses to the start of that day; the result is true
            // when DateUtils.isToday reports that time is not today.
            return !DateUtils.isToday(simpleDateFormat.parse(previousBookmarkDateString).getTime());

        } catch (Exception e) {
            LOGGER.e("Error getting today's date when trying to display bookmark's notification interstitial", e);
            return false;
        }
    }

    /**
     * The counter grows by one on every call with no reset here; reads of 0, 1 and 2 give true, so
     * only the first three calls pass.
     */
    private boolean shouldDisplayNotificationBookmarkInterstitialBasedOnTotalCount() {
        final int nbLaunch = mPref.getInt(NOTIFICATION_BOOKMARK_COUNT_TOTAL, 0);
        mPref.edit().putInt(NOTIFICATION_BOOKMARK_COUNT_TOTAL, nbLaunch + 1).apply();
        // display until 3 times
        return nbLaunch < 3;
    }

    public String getGeolocatedEventId() {
        // The "EventIdNotFound" sentinel is also compared literally in incrementEventCount to
        // detect "no event stored".
        return mPref.getString(GEOLOCATED_EVENT_ID, "EventIdNotFound");
    }

    /**
     * Only a different id is written, and it also sets the count to 0, which turns counting on;
     * setting the same id again keeps progress.
     */
    public void setGeolocatedEventId(String eventId) {
        if (!getGeolocatedEventId().equals(eventId)) {
            mPref.edit().putString(GEOLOCATED_EVENT_ID, eventId).apply();
            mPref.edit().putInt(GEOLOCATED_EVENT_COUNT, 0).apply();
        }
    }

    /**
     * Three or more recorded passes give true and reset the count to 0, so the next display needs
     * three more increments; -1 never qualifies.
     */
    public boolean shouldDisplayEventInterstitial() {
        int nbPassed = mPref.getInt(GEOLOCATED_EVENT_COUNT, -1);
        if(nbPassed >= 3) {
            mPref.edit().putInt(GEOLOCATED_EVENT_COUNT, 0).apply();
            return true;
        }
        return false;
    }

    /**
     * Three branches: the same event increments the count only if counting is on; a different
     * stored event while not participating turns counting off with -1; participating in a new
     * event adopts its id, which resets the count to 0. With no event stored and not
     * participating, nothing changes. Example: stored "A" with count 2, a call for "A" makes 3,
     * then shouldDisplayEventInterstitial returns true and sets 0.
     */
    public void incrementEventCount(final String eventId, final boolean isParticipating) {
        String geolocatedEventId = getGeolocatedEventId();
        if(geolocatedEventId.equals(eventId)) {
            int nbPassed = mPref.getInt(GEOLOCATED_EVENT_COUNT, -1);
            if(nbPassed > - 1) {
                mPref.edit().putInt(GEOLOCATED_EVENT_COUNT, nbPassed + 1).apply();
            }
        } else if(!geolocatedEventId.equals("EventIdNotFound") && !isParticipating) {
            remove(FIRST_LAUNCH_SMART_MAP);
            mPref.edit().putInt(GEOLOCATED_EVENT_COUNT, -1).apply();
            remove(GEOLOCATED_EVENT_PARTICIPATE);
        } else if(isParticipating) {
            remove(FIRST_LAUNCH_SMART_MAP);
            remove(GEOLOCATED_EVENT_PARTICIPATE);
            // The first branch already handled an equal id, so this always stores the new id and
            // resets the count to 0.
            setGeolocatedEventId(eventId);
        }
    }

    /**
     * @return true on the first launch of the SmartMap
     */
    public boolean firstLaunchSmartmap() {
        // Presence of the key, not its value, is what is tested, so this is true once until the
        // key is removed by removeFirstLaunchSmartmap, incrementEventCount or clear().
        if(!mPref.contains(FIRST_LAUNCH_SMART_MAP)) {
            mPref.edit().putBoolean(FIRST_LAUNCH_SMART_MAP, true).apply();
            return true;
        }
        return false;
    }

    public void removeFirstLaunchSmartmap() {
        // Setting the count to 0 also turns event counting back on if it was -1.
        mPref.edit().putInt(GEOLOCATED_EVENT_COUNT, 0).apply();
        remove(FIRST_LAUNCH_SMART_MAP);
    }

    /**
     * @return true if it is the first run of the app
     */
    public boolean getRatingFirstRun() {
        // Same one-shot pattern: true only on the first call until the key is removed or clear()
        // runs.
        if (!mPref.contains(RATING_FIRST_LAUNCH)) {
            mPref.edit().putBoolean(RATING_FIRST_LAUNCH, true).apply();
            return true;
        }
        return false;
    }

    public void setRatingDone(boolean done) {
        mPref.edit().putBoolean(RATING_DONE, done).apply();
    }

    public boolean getRatingDone() {
        return mPref.getBoolean(RATING_DONE, false);
    }

    public void setAppVersion(int val) {
        mPref.edit().putInt(RATING_VERSION_NUMBER, val).apply();
    }

    public int getAppVersion() {
        return mPref.getInt(RATING_VERSION_NUMBER, 0);
    }

    public void setNoticesAlreadyDisplay(String ProxyID) {
        mPref.edit().putString(NOTICES_PROXY_ID, ProxyID).apply();
        // Saved as epoch milliseconds together with the id, in a separate apply from the id write.
        mPref.edit().putLong(NOTICES_LAST_DATE_DISPLAY, System.currentTimeMillis()).apply();
    }

    public String getNoticesIDAlreadyDisplay() {
        return mPref.getString(NOTICES_PROXY_ID, "");
    }

    public Long getNoticesLastDateDisplay() {
        // 0 means no notice has been recorded as displayed.
        return mPref.getLong(NOTICES_LAST_DATE_DISPLAY, 0);
    }

    public void setRatingCounter(int val) {
        mPref.edit().putInt(RATING_COUNTER, val).apply();
    }

    public int getRatingCounter() {
        return mPref.getInt(RATING_COUNTER, 0);
    }

    /**
     * The map is stored as a JSON string; the two tutorial setters below follow the same pattern
     * with their own keys.
     */
    public void setInterstitialList(HashMap<String, Integer> interstitialCounters) {
        Gson gson = new Gson();
        String json = gson.toJson(interstitialCounters);
        mPref.edit().putString(INTERSTITIAL_COUNTER, json).apply();
    }

    public HashMap<String, Integer> getInterstitialList() {
        Gson gson = new Gson();
        // A missing key gives null JSON, which Gson turns into null, so the fallback below means
        // callers always get a map, empty when nothing is saved.
        String json = mPref.getString(INTERSTITIAL_COUNTER, null);
        Type type = new TypeToken<HashMap<String, Integer>>() {
        }.getType();
        HashMap<String, Integer> interstitialList = gson.fromJson(json, type);
        if (interstitialList == null)
            interstitialList = new HashMap<>();
        return interstitialList;
    }

    public void setTutorialListRepeatCounter(HashMap<String, Integer> interstitialCounters) {
        Gson gson = new Gson();
        String json = gson.toJson(interstitialCounters);
        mPref.edit().putString(TUTORIAL_REPEAT_COUNTER, json).apply();
    }

    public HashMap<String, Integer> getTutorialListRepeatCounter() {
        Gson gson = new Gson();
        String json = mPref.getString(TUTORIAL_REPEAT_COUNTER, null);
        Type type = new TypeToken<HashMap<String, Integer>>() {
        }.getType();
        HashMap<String, Integer> interstitialList = gson.fromJson(json, type);
        if (interstitialList == null)
            interstitialList = new HashMap<>();
        return interstitialList;
    }

    public void setTutorialListDelayCounter(HashMap<String, Integer> interstitialCounters) {
        Gson gson = new Gson();
        String json = gson.toJson(interstitialCounters);
        mPref.edit().putString(TUTORIAL_DELAY_COUNTER, json).apply();
    }

    public HashMap<String, Integer> getTutorialListDelayCounter() {
        Gson gson = new Gson();
        String json = mPref.getString(TUTORIAL_DELAY_COUNTER, null);
        Type type = new TypeToken<HashMap<String, Integer>>() {
        }.getType();
        HashMap<String, Integer> interstitialList = gson.fromJson(json, type);
        if (interstitialList == null)
            interstitialList = new HashMap<>();
        return interstitialList;
    }

    /**
     * Appends a fresh block for each enum type not already present, keeping existing blocks in
     * order, then saves the whole list for this user. Example: a list holding only type X, with
     * types X, Y and Z, gets Y and Z appended. The caller's list is changed in place and returned;
     * a null list starts empty. On any exception nothing is saved and null is returned.
     */
    public ArrayList<TemptingBlock> setNewTemptingBlocks(ArrayList<TemptingBlock> temptingBlockList, String userId) {
        try {
            // in case the list is null
            if (temptingBlockList == null) {
                temptingBlockList = new ArrayList<>();
            }
            List<TemptingBlockTypeEnum> temptingBlockTypesEnums = new ArrayList<>();
            for (TemptingBlock temptingBlock : temptingBlockList) {
                temptingBlockTypesEnums.add(temptingBlock.getType());
            }
            for (TemptingBlockTypeEnum type : TemptingBlockTypeEnum.values()) {
                if (!temptingBlockTypesEnums.contains(type)) {
                    temptingBlockList.add(TemptingBlockTypeEnum.getNewTemptingBlockFromType(type));
                }
            }
            Gson gson = new Gson();
            String json = gson.toJson(temptingBlockList);
            mPref.edit().putString(TEMPTING_BLOCK_LIST + userId, json).apply();
            return temptingBlockList;
        } catch (Exception e) {
            LOGGER.e("Error converting TemptingBlocks to json", e);
            return null;
        }
    }

    /**
     * Returns null both when nothing is saved for this user and when conversion fails.
     */
    public ArrayList<TemptingBlock> getTemptingBlocks(String userId) {
        try {
            Gson gson = new Gson();
            String json = mPref.getString(TEMPTING_BLOCK_LIST + userId, null);
            Type type = new TypeToken<ArrayList<TemptingBlock>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            LOGGER.e("Error converting json to TemptingBlocks", e);
            return null;
        }
    }

    /**
     * Every block whose type equals the template's type gets show(), then the full list overwrites
     * this user's saved copy. The list must be non-null because the loop runs outside the try.
     */
    public void updateTemptingBlocks(TemptingBlock templateTempledBlock, ArrayList<TemptingBlock> temptingBlockList, String userId) {
        for (TemptingBlock temptingBlock : temptingBlockList) {
            if (temptingBlock.getType() == templateTempledBlock.getType()) {
                temptingBlock.show();
            }
        }
        try {
            Gson gson = new Gson();
            String json = gson.toJson(temptingBlockList);
            mPref.edit().putString(TEMPTING_BLOCK_LIST + userId, json).apply();
        } catch (Exception e) {
            LOGGER.e("Error converting TemptingBlocks to json", e);
        }
    }

    public List<String> getNewStores() {
        // With nothing saved, splitting the empty default yields one empty-string element, not an
        // empty list; the list from Arrays.asList is fixed-size.
        return Arrays.asList(mPref.getString(NEW_STORES_SAVED, "").split(";"));
    }

    /**
     * Only stores flagged new are kept, each as id_genericName; the previous value is fully
     * replaced, and an empty result saves an empty string.
     */
    public void setNewStores(List<Store> storeList) {
        List<String> stores = new ArrayList<>();
        for (Store store : storeList) {
            if (store.isNewStore()) {
                stores.add(store.getId() + "_" + store.getGenericName());
            }
        }
        String nStoresSaved = TextUtils.join(";", stores);
        mPref.edit().putString(NEW_STORES_SAVED, nStoresSaved).apply();
    }

    public List<String> getNewRestaurants() {
        return Arrays.asList(mPref.getString(NEW_RESTAURANTS_SAVED, "").split(";"));
    }

    /**
     * Same encoding as setNewStores, written under the restaurants key.
     */
    public void setNewRestaurants(List<Store> storeList) {
        List<String> restaurants = new ArrayList<>();
        for (Store store : storeList) {
            if (store.isNewStore()) {
                restaurants.add(store.getId() + "_" + store.getGenericName());
            }
        }
        String nRestaurantsSaved = TextUtils.join(";", restaurants);
        mPref.edit().putString(NEW_RESTAURANTS_SAVED, nRestaurantsSaved).apply();
    }

    public boolean hasEnabledLocation() {
        return mPref.getBoolean(HAS_ENABLED_LOCATION, false);
    }

    public void setEnabledLocation() {
        mPref.edit().putBoolean(HAS_ENABLED_LOCATION, true).apply();
    }

    public void clear() {
        mPref.edit().clear().apply();
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }

    public boolean hasSeenLastEvent(final LPELastEvent lastEvent) {
        String seenLastEventId = mPref.getString(LAST_EVENT, "");
        // Only one event id is remembered, so this is true only for the most recently seen event.
        return seenLastEventId.equals(lastEvent.getId());
    }

    public void setSeenLastEvent(final LPELastEvent lastEvent) {
        mPref.edit().putString(LAST_EVENT, lastEvent.getId()).apply();
    }

}
