/*
 * Maps twelve state names to VMEState values in a static table filled at class initialization, so
 * a state given as a string can be turned into its state value.
 */
package com.renlevex.visiomoveessential;

import com.renlevex.visiomoveessential.model.VMEState;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Access to states.
 *
 */
public class StateRepository {

  /**
   * Values are typed as Serializable, so callers must cast; a name that is not registered yields
   * null from get.
   */
  public static HashMap<String, Serializable> smStates = new HashMap<>();

  static {
    smStates.put("updateBundle", VMEState.UPDATE_BUNDLE);
    smStates.put("selectDataset", VMEState.SELECT_DATASET);
    smStates.put("smartpark", VMEState.SMARTPARK);
    smStates.put("loadParameters", VMEState.LOAD_PARAMETERS);
    smStates.put("route", VMEState.ROUTE);
    smStates.put("placeInfo", VMEState.PLACE_INFO);
    smStates.put("loadPlaceData", VMEState.LOAD_PLACE_DATA);
    smStates.put("error", VMEState.ERROR);
    smStates.put("routeSetup", VMEState.ROUTE_SETUP);
    smStates.put("locatePlace", VMEState.LOCATE_PLACE);
    smStates.put("map", VMEState.MAP);
    smStates.put("loadMap", VMEState.LOAD_MAP);
  }
}
