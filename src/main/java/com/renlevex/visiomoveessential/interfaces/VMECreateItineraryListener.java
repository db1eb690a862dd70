/*
 * Declares what an implementer supplies for itinerary display: a route layout, a JSON pin list,
 * and switching between confirmation and navigation views.
 */
package com.renlevex.visiomoveessential.interfaces;

import android.widget.LinearLayout;

import java.util.List;

import org.json.JSONObject;

public interface VMECreateItineraryListener {

    LinearLayout getRouteView();

    boolean fromSmartPark();

    void setNavigationPinList(List<JSONObject> pois);

    void showConfirmationView();

    void showNavigationView();

    void removeNavigation();
}
