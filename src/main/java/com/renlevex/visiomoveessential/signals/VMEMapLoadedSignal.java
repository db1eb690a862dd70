/*
 * Bundles the surface view, the overlay container and the engine application with its modules into
 * one named signal. The constructor gets the application from the surface view and then each
 * module from that application, so receivers get every handle at once without querying the view.
 */
package com.renlevex.visiomoveessential.signals;

import android.widget.FrameLayout;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.libVisioMove.VgI3DModule;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgINavigationModule;
import com.renlevex.libVisioMove.VgIRoutingModule;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

/**
 * Signal conveying all useful refs for Engine handling.
 *
 */
@Signal(name = VMEMapLoadedSignal.SIGNAL_NAME)
public class VMEMapLoadedSignal extends AbstractSignal {
    /**
     * Signal name.
     */
    public static final String SIGNAL_NAME = "MapLoaded";
    public VMESurfaceView mVgSurfaceView;
    public FrameLayout mOverlayContainer;
    public VgIApplication mVgApplication;
    public VgIMapModule mVgMapModule;
    public VgIRoutingModule mVgRoutingModule;
    /**
     * Unlike the other handles this one is private with no accessor, so only this class can read
     * it.
     */
    private VgI3DModule mVg3dModule;
    public VgINavigationModule mVgNavigationModule;

    public VMEMapLoadedSignal(final VMESurfaceView surfaceView,
                              final FrameLayout overlayContainer) {
        mVgSurfaceView = surfaceView;
        // The application must be fetched first since every module below comes from it; a null
        // surface view throws NullPointerException here.
        mVgApplication = mVgSurfaceView.getApplication();
        mVgMapModule = mVgApplication.editMapModule();
        mVgRoutingModule = mVgApplication.editRoutingModule();
        mVg3dModule = mVgApplication.edit3dModule();
        mVgNavigationModule = mVgApplication.editNavigationModule();
        // The overlay container is independent of the engine and is stored as passed.
        mOverlayContainer = overlayContainer;
    }
}
