/*
 * Declares floor selection keyed by floor ID strings, with getters and setters for the current and
 * destination floor, plus an integer initial floor.
 */
package com.renlevex.visiomoveessential.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import java.util.HashMap;

public interface VMEInitFloorListener {

    void changeFloor(String floorId);

    void animateFloor(ScrollView scrollView, ImageView imageView, HashMap<String, View> hashMapFloors, String floorId, boolean animate);

    /**
     * Overload of changeFloor that lets the caller choose whether the change is animated.
     */
    void changeFloor(String floorId, boolean isAnimate);

    boolean isRedirected();

    String getDestinationFloor();

    void setDestinationFloor(String floorId);

    void setFloorId(String floorId);

    int getInitialFloor();

    String getFloorId();

    void setHashMapFloors(HashMap<String, String> hashMapFloors);

}
