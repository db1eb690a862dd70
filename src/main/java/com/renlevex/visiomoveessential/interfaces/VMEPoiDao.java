/*
 * Looks up and removes VgPOIDescriptor entries by their string id.
 */
package com.renlevex.visiomoveessential.interfaces;

import com.renlevex.libVisioMove.VgPOIDescriptor;

public interface VMEPoiDao {
    VgPOIDescriptor get(String id);
    void remove(String id);
}
