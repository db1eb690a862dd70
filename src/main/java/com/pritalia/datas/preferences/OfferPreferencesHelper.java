/*
 * Stores per-offer and navigation flags in a private SharedPreferences file. Burned offer ids live
 * as one semicolon-joined string: each read splits it into a fresh list, and each add appends to
 * that list and joins it back for writing. A boolean records whether to go back to favorites.
 * Nothing is cached between calls, so every query reads the preferences again.
 */
package com.pritalia.datas.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class OfferPreferencesHelper {

    private static final String PREF_FILE_NAME = "com.pritalia.parquesur";

    private static final String BACK_TO_FAVORITES = "backToFavorites";
    private static final String OFFERS_BOOKMARKED = "myOffers";
    private static final String OFFERS_BURNED = "burntOffers";

    private final SharedPreferences mPref;

    @Inject
    public OfferPreferencesHelper(@ApplicationContext Context context) {
        // Mode 0 is MODE_PRIVATE.
        mPref = context.getSharedPreferences(PREF_FILE_NAME, 0);
    }

    public boolean isOfferBurned(String id) {
        return getBurnedOffersIds().contains(id);
    }

    public ArrayList<String> getBurnedOffersIds() {
        // With nothing stored, the empty default splits into a one-element list holding an empty
        // string; an id containing ';' would come back as several ids.
        return new ArrayList<>(Arrays.asList(mPref.getString(OFFERS_BURNED, "").split(";")));
    }

    /**
     * Read-modify-write with no duplicate check, so adding the same id twice stores it twice.
     */
    public void addBurnedOfferId(String id) {
        List<String> ids = getBurnedOffersIds();
        ids.add(id);
        updateBurnedOffersIds(ids);
    }

    public void updateBurnedOffersIds(List<String> ids) {
        mPref.edit().putString(OFFERS_BURNED, StringUtils.join(";", ids)).apply();
    }

    public void updateGoBackToFavorite(boolean go) {
        mPref.edit().putBoolean(BACK_TO_FAVORITES, go).apply();
    }

    public boolean shouldGoBackToFavorite() {
        return mPref.getBoolean(BACK_TO_FAVORITES, false);
    }

    public void removeShouldGoBackToFavorite() {
        remove(BACK_TO_FAVORITES);
    }

    public void clear() {
        mPref.edit().clear().apply();
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }
}
