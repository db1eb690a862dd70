/*
 * Puts each place's label on the 3D map, using its name, or an icon texture when it has no name.
 * The map-loaded signal supplies the map module, the surface view and the resource manager. Later
 * signals use them: a data load labels every active place, a data update sets or clears one place,
 * and a dataset change adjusts the point objects. All engine work is queued through the surface
 * view's queueEvent. So the map-loaded signal must come before the other signals, which
 * dereference mVgSurfaceView.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgITextureRefPtr;
import com.renlevex.libVisioMove.VgPlaceIconDescriptor;
import com.renlevex.libVisioMove.VgPoint;
import com.renlevex.libVisioMove.VgQuery;
import com.renlevex.libVisioMove.VgSizePolicy;
import com.renlevex.libVisioMove.VgSpatialList;
import com.renlevex.visiomoveessential.model.VMEPlace;
import com.renlevex.visiomoveessential.signals.VMEDatasetSelectedSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataUpdatedSignal;
import com.renlevex.visiomoveessential.utils.VMEFeatures;
import com.renlevex.visiomoveessential.utils.VMEPlaceDao;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place label overlay controller.
 */
@Component
public class VMEPlaceOverlay extends VgAfComponent {

    // -------------------- VMEPlaceOverlay -------------------- //

    /**
     * Place label overlay controller.
     *
     * @param aSM state machine.
     * @param aJsonData configuration.
     *
     * @throws JSONException unable to load JSON settings.
     */
    public VMEPlaceOverlay(VgAfStateMachine aSM, JSONObject aJsonData) throws JSONException {
        super(aSM, aJsonData);
    }


    // -------------------- VgAfComponent -------------------- //

    /**
     * Destructor. Clears the references.
     */
    @Override
    public void dispose() {
        super.dispose();
        // After dispose, the handlers below must not run, because they dereference these fields.
        mVgMapModule = null;
        mVgSurfaceView = null;
        mResourceManager = null;
    }


    // -------------------- VMEPlaceOverlay -------------------- //

    /**
     * The map module.
     */
    private VgIMapModule mVgMapModule;

    /**
     * The surface view.
     */
    private VMESurfaceView mVgSurfaceView;

    /**
     * Resource manager instance.
     */
    private VMEResourceManager mResourceManager;

    /**
     * Configures a place overlay.
     *
     * @param pPlace the place to configure.
     */
    private void setPlaceOverlay(final VMEPlace pPlace) {
        // Without a map module the call does nothing. The name takes priority, and an icon is
        // tried only when the name is empty and the icon feature flag is on.
        if (mVgMapModule != null) {
            if (pPlace.getName() != null && pPlace.getName().length() > 0) {
                mVgMapModule.setPlaceName(pPlace.getID(), pPlace.getName());
            }
            else if (VMEFeatures.PLACE_ICON_DISPLAY_FEATURE) {
                if (pPlace.getIcon() != null && pPlace.getIcon().length() > 0) {
                    // The texture arrives through a callback. A null or invalid texture is
                    // ignored, so the place keeps whatever icon it had before.
                    mResourceManager.getTexture(pPlace.getIcon(), new VMEResourceManager.VMETextureReadyCallback() {
                        @Override
                        public void onTextureReady(VgITextureRefPtr aTexture) {
                            if (aTexture != null && aTexture.isValid()) {
                                VgPlaceIconDescriptor placeIconDescriptor = new VgPlaceIconDescriptor();
                                placeIconDescriptor.setMIcon(aTexture);
                                mVgMapModule.setPlaceIcon(pPlace.getID(), placeIconDescriptor);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Resets a place overlay.
     *
     * @param pPlace the place to reset.
     */
    private void resetPlaceOverlay(final VMEPlace pPlace) {
        // An empty name and a default icon descriptor clear both kinds of label for the place.
        // Unlike setPlaceOverlay, this does not check mVgMapModule for null.
        mVgMapModule.setPlaceName(pPlace.getID(), "");
        mVgMapModule.setPlaceIcon(pPlace.getID(), new VgPlaceIconDescriptor());
    }


    // -------------------- Handlers -------------------- //

    /**
     * Set the correct parameters to the places graphical objects
     * each time dataset changes
     */
    @SignalHandler(signal = VMEDatasetSelectedSignal.class)
    public class DatasetSelectorHandler extends VgAfSignalHandler<VMEDatasetSelectedSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VMEDatasetSelectedSignal aSignal) {
            mVgSurfaceView.queueEvent(new Runnable() {
                public void run() {
                    // If the surface view has no application yet, the event does nothing.
                    if (mVgSurfaceView.getApplication() != null) {

                        // Make place graphical objects not systematically on top and apply the right size policy
                        VgQuery lPointsQuery = new VgQuery();
                        // The query selects every engine object whose class is the point class, so
                        // the loop below sees all points, not just place labels.
                        lPointsQuery.where("class", VgQuery.Operator.eEquals, "Vg3DModule::VgPoint");

                        VgSpatialList result =  mVgSurfaceView.getApplication().editEngine().execute(lPointsQuery);
                        for (int i = 0; i < result.size(); ++i) {
                            VgPoint point = result.get(i).asPoint();

                            // Make place graphical objects not systematically on top
                            if (point.getID().startsWith("mapLabel")) {
                                // Only points whose ID starts with "mapLabel" stop being drawn on
                                // top of other geometry.
                                point.setDrawOnTop(false);
                            }

                            // Apply the right size policy
                            if (VMEFeatures.PLACE_ICON_DISPLAY_FEATURE) {
                                // With the icon feature on, every selected point gets the
                                // fit-rectangle size policy, including points that are not labels.
                                point.setSizePolicy(VgSizePolicy.eVgSizePolicyFitRectangle);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Update the overlay information (name and icon) of a particular place.
     */
    @SignalHandler(signal = VMEPlaceDataUpdatedSignal.class)
    public class PlaceDataUpdatedHandler extends VgAfSignalHandler<VMEPlaceDataUpdatedSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(final VMEPlaceDataUpdatedSignal pSignal) {
            mVgSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    VMEPlace mPlace = pSignal.mPlace;
                    // The overlay is cleared only when both name and icon are empty. For example,
                    // name "" with icon null resets the place, while name "" with icon "cafe"
                    // takes the icon path when the feature is on.
                    if ((mPlace.getName() == null || mPlace.getName().length() == 0)
                            && (mPlace.getIcon() == null || mPlace.getIcon().length() == 0)) {
                        resetPlaceOverlay(mPlace);
                    } else {
                        setPlaceOverlay(mPlace);
                    }
                }
            });
        }
    }

    /**
     * Method called when places data are loaded.
     * This method initialize overlay data for each vgobject.
     */
    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedReceiver extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VMEPlaceDataLoadedSignal aSignal) {
            // The DAO is captured in a final local so that the queued runnable can read it later
            // on the engine side.
            final VMEPlaceDao lPlaceData = aSignal.mPlaceDao;
            mVgSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (mVgMapModule != null) {
                        // Only active IDs are labeled. setPlaceOverlay dereferences the place, so
                        // get must return a place for every active ID.
                        for (String placeId : lPlaceData.getActiveIDs()) {
                            final VMEPlace place = lPlaceData.get(placeId);
                            setPlaceOverlay(place);
                        }
                    }
                }
            });
        }
    }

    /**
     * Map module signal handler.
     * This handler keeps references to the map module.
     */
    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedSignalReceiver extends VgAfSignalHandler<VMEMapLoadedSignal> {

        // -------------------- VgAfSignalHandler -------------------- //

        @Override
        public void handleSignal(VMEMapLoadedSignal aSignal) {
            // The module and surface view come from the signal, and the resource manager is looked
            // up by name. setPlaceOverlay uses all three.
            mVgMapModule = aSignal.mVgMapModule;
            mVgSurfaceView = aSignal.mVgSurfaceView;
            mResourceManager = (VMEResourceManager) mStateMachine.getComponent("resourceManager");
        }
    }
}
