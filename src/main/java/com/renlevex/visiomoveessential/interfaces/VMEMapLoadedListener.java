/*
 * Receives the engine surface view, map module and application as separate setter calls, plus a
 * fromSmartPark flag query.
 */
package com.renlevex.visiomoveessential.interfaces;

import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgSurfaceView;

public interface VMEMapLoadedListener {
    boolean fromSmartPark();

    void setSurface(VgSurfaceView surfaceView);

    void setMapModule(VgIMapModule mapModule);

    void setApplication(VgIApplication application);
}
