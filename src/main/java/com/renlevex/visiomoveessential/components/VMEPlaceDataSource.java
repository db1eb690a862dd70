/*
 * Keeps the place and category data of a map and lets callers recolor places, add, move, resize
 * and remove their own dynamic markers, and query places together with route results. It runs as a
 * state-machine component whose inner handlers fill its fields from broadcast signals: the bundle
 * manifest, the engine objects from the map-loaded signal, the DAOs and venue layout from the
 * parameters signal, and the position utilities. When the state becomes LOAD_PLACE_DATA it reads
 * localized JSON files into an in-memory list and broadcasts that the map is ready for a place
 * update. On the reply it merges that list into places and categories and broadcasts them as
 * loaded. Engine edits for dynamic places run as Runnables queued on the surface view, so the
 * public methods return before the map changes, while the DAOs change at once.
 */
package com.renlevex.visiomoveessential.components;

import android.net.Uri;
import android.util.Log;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.libVisioMove.VgAltitudeMode;
import com.renlevex.libVisioMove.VgAnchorMode;
import com.renlevex.libVisioMove.VgAnimationChannels;
import com.renlevex.libVisioMove.VgAnimationDescriptor;
import com.renlevex.libVisioMove.VgAnimationDescriptorRefPtr;
import com.renlevex.libVisioMove.VgAnimationRefPtr;
import com.renlevex.libVisioMove.VgFunctorDescriptorRefPtr;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgITextureRefPtr;
import com.renlevex.libVisioMove.VgIconMarker;
import com.renlevex.libVisioMove.VgIconMarkerDescriptor;
import com.renlevex.libVisioMove.VgIconMarkerDescriptorRefPtr;
import com.renlevex.libVisioMove.VgLayerRefPtr;
import com.renlevex.libVisioMove.VgMarkerDescriptorRefPtr;
import com.renlevex.libVisioMove.VgMarkerRefPtr;
import com.renlevex.libVisioMove.VgOrientationType;
import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.libVisioMove.VgPlaceColorDescriptor;
import com.renlevex.libVisioMove.VgPoint;
import com.renlevex.libVisioMove.VgPointDescriptor;
import com.renlevex.libVisioMove.VgPointDescriptorRefPtr;
import com.renlevex.libVisioMove.VgPointRefPtr;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgQuery;
import com.renlevex.libVisioMove.VgSpatialList;
import com.renlevex.libVisioMove.VgSpatialRefPtr;
import com.renlevex.libVisioMove.VgVectorInterpolationFunctorDescriptor;
import com.renlevex.libVisioMove.VgVectorInterpolationFunctorDescriptorRefPtr;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMEPlaceInterface;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEBundleManifest;
import com.renlevex.visiomoveessential.model.VMECategory;
import com.renlevex.visiomoveessential.model.VMEPlace;
import com.renlevex.visiomoveessential.model.VMEPlaceDynamic;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.signals.VMEBundleReadySignal;
import com.renlevex.visiomoveessential.signals.VMEErrorSignal;
import com.renlevex.visiomoveessential.signals.VMEMapListenerSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEMapReadyForPlaceUpdateReplySignal;
import com.renlevex.visiomoveessential.signals.VMEMapReadyForPlaceUpdateSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataAddedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataRemovedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataUpdatedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.utils.VMECategoryDao;
import com.renlevex.visiomoveessential.utils.VMEColor;
import com.renlevex.visiomoveessential.utils.VMEFeatures;
import com.renlevex.visiomoveessential.utils.VMEJsonUtils;
import com.renlevex.visiomoveessential.utils.VMELayoutSpecification;
import com.renlevex.visiomoveessential.utils.VMELocale;
import com.renlevex.visiomoveessential.utils.VMEPlaceDao;
import com.renlevex.visiomoveessential.utils.VMEPoiDaoCore;
import com.renlevex.visiomoveessential.utils.VMEPoiDaoFloorDecorator;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMERouteResultCollector;
import com.renlevex.visiomoveessential.utils.VMERouteResultsRunnable;
import com.renlevex.visiomoveessential.utils.VMESequentialEventQueue;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Data Source for the Place feature.
 */
@Component
public class VMEPlaceDataSource extends VgAfComponent implements VMEPlaceInterface {
    /**
     * Debug builds log under the class's simple name; other builds log under one fixed shared tag.
     */
    private static final String TAG = BuildConfig.DEBUG ? VMEPlaceDataSource.class.getSimpleName() : "VisioMoveEssential";

    /**
     * Translates the public anchor enum to the engine enum when a dynamic place is built; Map.get
     * returns null for any key that was not put here.
     */
    private static final Map<VMEPlaceAnchorMode, VgAnchorMode> sAnchorMode;
    /**
     * Translates the public altitude enum to the engine enum in the same way as sAnchorMode, with
     * null for an unmapped key.
     */
    private static final Map<VMEPlaceAltitudeMode, VgAltitudeMode> sAltitudeMode;

    static {
        // Filled in a mutable local map and then wrapped read-only, so any later put on
        // sAnchorMode throws UnsupportedOperationException.
        Map<VMEPlaceAnchorMode, VgAnchorMode> map = new HashMap<>();
        map.put(VMEPlaceAnchorMode.TOP_LEFT, VgAnchorMode.eVgTopLeft);
        map.put(VMEPlaceAnchorMode.TOP_CENTER, VgAnchorMode.eVgTopCenter);
        map.put(VMEPlaceAnchorMode.TOP_RIGHT, VgAnchorMode.eVgTopRight);
        map.put(VMEPlaceAnchorMode.CENTER_LEFT, VgAnchorMode.eVgCenterLeft);
        map.put(VMEPlaceAnchorMode.CENTER, VgAnchorMode.eVgCenter);
        map.put(VMEPlaceAnchorMode.CENTER_RIGHT, VgAnchorMode.eVgCenterRight);
        map.put(VMEPlaceAnchorMode.BOTTOM_LEFT, VgAnchorMode.eVgBottomLeft);
        map.put(VMEPlaceAnchorMode.BOTTOM_CENTER, VgAnchorMode.eVgBottomCenter);
        map.put(VMEPlaceAnchorMode.BOTTOM_RIGHT, VgAnchorMode.eVgBottomRight);
        sAnchorMode = Collections.unmodifiableMap(map);
        // Built the same way as the anchor table: two entries, then wrapped read-only.
        Map<VMEPlaceAltitudeMode, VgAltitudeMode> map_altitude_mode = new HashMap<>();
        map_altitude_mode.put(VMEPlaceAltitudeMode.ABSOLUTE, VgAltitudeMode.eAbsolute);
        map_altitude_mode.put(VMEPlaceAltitudeMode.RELATIVE, VgAltitudeMode.eRelative);
        sAltitudeMode = Collections.unmodifiableMap(map_altitude_mode);
    }

    // MARK: - Member items...

    // MARK: AfIn/Out items
    private VMEMapView mMapView;
    /**
     * Set by MapLoadedHandler; every engine edit for dynamic places is wrapped in a Runnable
     * passed to its queueEvent, so that work runs after the calling method has returned.
     */
    private VMESurfaceView mVgSurfaceView;
    /**
     * Engine application used to instantiate points and animations, look up layers and run spatial
     * queries; set by MapLoadedHandler.
     */
    private VgIApplication mVgApplication;
    /**
     * Map module used for place surface colors and handed to the place and POI DAOs when they are
     * built.
     */
    private VgIMapModule mVgMapModule;
    /**
     * Built from the surface view in MapLoadedHandler; the surface color set and reset Runnables
     * are queued here.
     */
    private VMESequentialEventQueue mSequentialEventQueue;
	/**
	 * Looked up by the name "resourceManager" in ParametersLoadedHandler; supplies the empty
	 * placeholder texture and the images of dynamic places.
	 */
	private VMEResourceManager mResourceManager;
    /**
     * Turns a position's scene into a layer name; used when placing pins and comparing layers.
     */
    private VMEVenueLayout     mVenueLayout;

    // MARK: Place/category data
    private VMEPlaceDao mPlaceDao;
    /**
     * Holds the categories built from the merged JSON; filled only in
     * populatePlaceDataFromRawData.
     */
    private VMECategoryDao mCategoryDao;
    /**
     * Holds the floor decorator created in ParametersLoadedHandler; every POI lookup in this class
     * goes through it to check that an id exists and to read layer names and bounding positions.
     */
    private VMEPoiDao mPoiDao;
    /**
     * Ordered JSON fragments that populatePlaceDataFromRawData folds together with deepMerge in
     * list order; entries can be null when a locale file lacks the language key, and the merge
     * loop skips them.
     */
    private List<JSONObject> mRawPlaceAndCategoryData = new LinkedList<>();

    // MARK: Position utilities
    private VMEPositionUtils mPositionUtils;

    // MARK: Initial Data
    private VMEBundleManifest mBundleManifest;

    // Animation paths
    private static final String sAnimationPosition = "animationPosition";
    /**
     * Key under which a pin stores its scale animation, so a running one can be found and stopped;
     * the position animation uses sAnimationPosition the same way.
     */
    private static final String sAnimationScale = "animationScale";
    /**
     * Used both as the interpolation end time and as the animation descriptor duration, so each
     * animation runs once from 0 to this value.
     */
    private static final float sAnimationDuration = 0.5f;

    /**
     * Top-level key of the merged description that holds place entries keyed by place id.
     */
    private static final String kPlaceKey = "places";
    /**
     * Top-level key of the merged description that holds category entries keyed by category id.
     */
    private static final String kCategoriesKey = "categories";

    // MARK: - Constructors
    /**
     * A constructor specifying the state machine and the instantiation data.
     *
     * @param pStateMachine The state machine into which the component is instantiated.
     * @param pInstantiationData The component's declaration data.
     * @throws JSONException if the instantiation data cannot be read.
     */
    public VMEPlaceDataSource(VgAfStateMachine pStateMachine, JSONObject pInstantiationData) throws JSONException {
        // The superclass keeps the state machine, which this class reaches through the inherited
        // mStateMachine to broadcast signals and look up components.
        super(pStateMachine, pInstantiationData);
    }

    /**
     * Adds nothing to the superclass teardown.
     */
    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * The internal place data loading method callback. Loads the default place and category data,
     * then the data of the preferred map language.
     */
    public void loadPlaceData() {
        // Populate raw data
        populateRawPlaceAndCategoryData(mBundleManifest.mResourcePath);
        // Send a VMEMapReadyForPlaceUpdateSignal
        mStateMachine.sendBroadcast(new VMEMapReadyForPlaceUpdateSignal());
    }

    /**
     * Populates place and category data from the raw data, which resides in RAM.
     */
    public void populatePlaceDataFromRawData() {
        // Any JSONException below ends the whole pass with one error broadcast and no loaded
        // signal; places and categories added before the failure stay in their DAOs.
        try {

            // Starts from an empty object and folds each non-null raw fragment into it, so
            // fragments later in the list are merged after earlier ones.
            JSONObject placeAndCategoryDescription = new JSONObject();
            for (JSONObject jsonObject : mRawPlaceAndCategoryData) {
                // Null entries come from optJSONObject when a locale file has no object for the
                // requested language.
                if (jsonObject != null) {
                    placeAndCategoryDescription = VMEJsonUtils.deepMerge(placeAndCategoryDescription, jsonObject);
                }
            }

            // optJSONObject gives null when the key is absent or its value is not an object.
            JSONObject placeObjects = placeAndCategoryDescription.optJSONObject(kPlaceKey);
            // A null result here only skips the category loop below.
            JSONObject categoryObjects = placeAndCategoryDescription.optJSONObject(kCategoriesKey);

            // Info for creating place.
            Iterator<String> iterator = placeObjects.keys();
            // Each key of the places object is a place id, and its value is that place's localized
            // description.
            while (iterator.hasNext()) {
                String placeIdentifier = iterator.next();
                // getJSONObject throws when the value is not an object, which aborts the whole
                // pass through the catch below.
                JSONObject jsonObject = placeObjects.getJSONObject(placeIdentifier);

                // The place DAO, built on the map module, decides which ids exist; an id it does
                // not know is logged in debug builds and dropped.
                if (mPlaceDao.contains(placeIdentifier)) {
                    // A VMEPlace is built only for a known id that has no object yet; if the DAO
                    // already holds one, the entry is reported as a duplicate and the existing
                    // place is kept.
                    if (mPlaceDao.get(placeIdentifier) == null) {
                        // With PLACE_ICON_DISPLAY_FEATURE on, no VMEPlace is created here at all.
                        if (!VMEFeatures.PLACE_ICON_DISPLAY_FEATURE) {
                            // An entry with no "name" key is skipped, so a place with only an icon
                            // or categories gets no object.
                            if (jsonObject.optString("name", null) != null) {
                                VMEPlace place = new VMEPlace(placeIdentifier, jsonObject);
                                mPlaceDao.add(place);
                            }
                        }
                    } else {
                        // Duplicate and unknown ids are reported only in debug builds; release
                        // builds ignore them.
                        if (BuildConfig.DEBUG) {
                            Log.i(TAG, "WARNING: Duplicate place id: " + placeIdentifier);
                        }
                    }
                } else {
                    // Logs ids present in the JSON that the DAO does not recognize.
                    if (BuildConfig.DEBUG) {
                        Log.i(TAG, "WARNING: Place id doesn't exist: " + placeIdentifier);
                    }
                }
            }

            // Info for creating categories.
            if (categoryObjects != null) {
                // Unlike places, every category key is turned into a VMECategory, with no
                // existence or duplicate check.
                iterator = categoryObjects.keys();
                while (iterator.hasNext()) {
                    String categoryIdentifier = iterator.next();
                    JSONObject jsonObject = categoryObjects.getJSONObject(categoryIdentifier);
                    // The constructor reads the category fields from its JSON object and may throw
                    // JSONException, which ends the pass.
                    VMECategory category = new VMECategory(categoryIdentifier, jsonObject);
                    mCategoryDao.add(category);
                }
            }

            // Send signal. Notify place and category data are loaded.
            mStateMachine.sendBroadcast(new VMEPlaceDataLoadedSignal(mPlaceDao, mCategoryDao, mPoiDao));
        } catch (JSONException e) {
            // Sent instead of VMEPlaceDataLoadedSignal, so listeners waiting for loaded data get
            // the error.
            mStateMachine.sendBroadcast(new VMEErrorSignal("Error in localized data file !"));
        }
    }

    /**
     * Populates raw place and category data, stores it in RAM for later faster manipulation.
     *
     * @param pBase The bundle base path.
     *
     */
    private void populateRawPlaceAndCategoryData(String pBase) {
        // The first raw fragment holds an empty places object and an empty categories object and
        // is queued before any file content.
        JSONObject emptyPlaceAndCategoryDescription = new JSONObject();
        try {
            emptyPlaceAndCategoryDescription.put(kPlaceKey, new JSONObject());
            emptyPlaceAndCategoryDescription.put(kCategoriesKey, new JSONObject());
            // Added ahead of the file fragments, so it is the first entry merged.
            mRawPlaceAndCategoryData.add(emptyPlaceAndCategoryDescription);
        } catch (JSONException e) {
            // On failure the skeleton is not added and only the stack trace is printed.
            e.printStackTrace();
        }

        // Reused first as the key into the default file's locale section and then as the preferred
        // language.
        String preferredLanguage = null;
        JSONObject placeAndCategoryDescription;

        // Try loading default data
        String fileName = pBase + "/default/vg_localized.json";
        // A null result skips the default data entirely.
        placeAndCategoryDescription = VMEJsonUtils.loadLocalFile(fileName);
        if (placeAndCategoryDescription != null) {
            // Expected layout is a top-level "locale" object keyed by language, for example
            // {"locale":{"default":{"places":{...},"categories":{...}}}}; the inner object for the
            // key is what gets queued.
            JSONObject localeDescription = placeAndCategoryDescription.optJSONObject("locale");
            if (localeDescription != null) {
                // The default file is read under the "default" key of its locale section.
                preferredLanguage = "default";
                // optJSONObject adds null when the key is missing; the merge loop tolerates that.
                mRawPlaceAndCategoryData.add(localeDescription.optJSONObject(preferredLanguage));
            }
        }

        // Try loading preferred language data
        preferredLanguage = VMELocale.preferredMapLanguage(mBundleManifest.mResourcePath);
        // With base "b" and language "fr" this reads "b/fr/vg_localized.json"; the language comes
        // from the manifest resource path, which is the same path the only caller passes as pBase.
        fileName = pBase + "/" + preferredLanguage + "/vg_localized.json";
        // Loaded after the default data, so its fragment sits later in the list and is merged
        // after the default one.
        placeAndCategoryDescription = VMEJsonUtils.loadLocalFile(fileName);
        if (placeAndCategoryDescription != null) {
            JSONObject localeDescription = placeAndCategoryDescription.optJSONObject("locale");
            if (localeDescription != null) {
                // The language code is also the key looked up inside the file's locale section.
                mRawPlaceAndCategoryData.add(localeDescription.optJSONObject(preferredLanguage));
            }
        }
    }

    /**
     * A place which will be added/displayed on the map.
     *
     * @param pPlace The place to be added to the map.
     */
    private void addToMapAndSendSignal(final VMEPlaceDynamic pPlace) {
        // Everything below runs when the surface view processes the queued Runnable, so addPlace
        // returns true before the pin exists, and the added signal is sent from inside that
        // Runnable.
        mVgSurfaceView.queueEvent(new Runnable() {
            public void run() {
                // Built from the place's fields and then instantiated as one engine point.
                VgPointDescriptorRefPtr point_desc = VgPointDescriptor.create();

                // Storing the place id as the point ID lets getVgPointForPlaceID and
                // setIconPlaceColor find the pin later by querying "ID".
                point_desc.setMID(pPlace.getID());
                // VgPosition takes longitude first, then latitude, then altitude.
                point_desc.setMPosition(new VgPosition(pPlace.getPosition().getLongitude(), pPlace.getPosition().getLatitude(), pPlace.getPosition().getAltitude()));
                // Both enum conversions go through the static tables; a value missing from them is
                // passed on as null.
                point_desc.setMAnchorPosition(sAnchorMode.get(pPlace.getAnchorMode()));
                point_desc.setMAltitudeMode(sAltitudeMode.get(pPlace.getAltitudeMode()));
                // Both branches draw on top, but only OVERLAY also gets the DYNAMIC_PLACE_OVERLAY
                // z-index.
                if (pPlace.getDisplayMode() == VMEPlaceDisplayMode.OVERLAY) {
                    point_desc.setMDrawOnTop(true);
                    point_desc.setMZIndex(VMELayoutSpecification.VMEZIndexOrder.DYNAMIC_PLACE_OVERLAY.getValue());
                } else {
                    point_desc.setMDrawOnTop(true);
                }
                // Scale and constant size distance come from VMEPlaceSize; setPlaceSize later
                // changes the same two properties.
                point_desc.setMGeometryConstantSizeDistance(pPlace.getSize().mConstantSizeDistance);
                point_desc.setMScale(pPlace.getSize().mScale);
                // Copies the four visibility ramp thresholds one by one from the place's ramp.
                point_desc.setMVisibilityRampStartVisible(pPlace.getVisibilityRamp().getStartVisible());
                point_desc.setMVisibilityRampFullyVisible(pPlace.getVisibilityRamp().getFullyVisible());
                point_desc.setMVisibilityRampStartInvisible(pPlace.getVisibilityRamp().getStartInvisible());
                point_desc.setMVisibilityRampFullyInvisible(pPlace.getVisibilityRamp().getFullyInvisible());

                // The marker starts with the resource manager's empty texture so the pin can be
                // created at once; the real image is applied later by the texture callback.
                final VgIconMarkerDescriptorRefPtr marker_desc = VgIconMarkerDescriptor.create();
                final VgITextureRefPtr empty_texture = mResourceManager.getTextureEmpty();
                marker_desc.setMIcon(empty_texture);
                VgMarkerDescriptorRefPtr mdrp = new VgMarkerDescriptorRefPtr(marker_desc);
                // This is the only marker on the point, which is why the texture callback and
                // setIconPlaceColor both edit marker index 0.
                point_desc.getMMarkerDescriptors().add(mdrp);

                // Facing turns heading and pitch toward the camera with roll fixed modulo 180
                // degrees; Flat follows the camera in heading only; Fixed pins all three and
                // applies the given heading; any other orientation keeps the descriptor defaults.
                if (pPlace.getOrientation() instanceof VMEPlaceOrientation.VMEPlaceOrientationFacing) {
                    point_desc.setMHeadingOrientationType(VgOrientationType.eVgOrientationCameraFacing);
                    point_desc.setMPitchOrientationType(VgOrientationType.eVgOrientationCameraFacing);
                    point_desc.setMRollOrientationType(VgOrientationType.eVgOrientationFixedModulo180degrees);
                } else if (pPlace.getOrientation() instanceof VMEPlaceOrientation.VMEPlaceOrientationFlat) {
                    point_desc.setMHeadingOrientationType(VgOrientationType.eVgOrientationCameraFacing);
                    point_desc.setMPitchOrientationType(VgOrientationType.eVgOrientationFixed);
                    point_desc.setMRollOrientationType(VgOrientationType.eVgOrientationFixed);
                } else if (pPlace.getOrientation() instanceof VMEPlaceOrientation.VMEPlaceOrientationFixed) {
                    point_desc.setMHeadingOrientationType(VgOrientationType.eVgOrientationFixed);
                    point_desc.setMPitchOrientationType(VgOrientationType.eVgOrientationFixed);
                    point_desc.setMRollOrientationType(VgOrientationType.eVgOrientationFixed);
                    point_desc.setMHeading(((VMEPlaceOrientation.VMEPlaceOrientationFixed) pPlace.getOrientation()).mHeading);
                }

                // The result can be null or invalid; then no layer or texture is set, but the
                // added signal below is still broadcast.
                final VgPointRefPtr pin = mVgApplication.editEngine().editInstanceFactory().instantiate(point_desc);

                if ((pin != null) && (pin.isValid())) {

                    // Stays null when no venue layout is set, and a layer looked up that way is
                    // kept only if it is non-null and valid.
                    String layer_id = null;
                    if (mVenueLayout != null) {
                      layer_id = mVenueLayout.getLayerName(pPlace.getPosition().getScene());
                    }
                    // The layer name comes from the scene of the place's position through the
                    // venue layout.
                    VgLayerRefPtr layer = mVgApplication.editEngine().editLayerManager().editLayer(layer_id);
                    // Without a valid layer the pin is created but not attached to any layer.
                    if ((layer != null) && (layer.isValid())) {
                      pin.setLayer(layer);
                    }


                    // The texture is requested by the Uri's string form; the callback swaps it
                    // onto marker 0 only when it is valid, otherwise the empty placeholder stays.
                    mResourceManager.getTexture(pPlace.getImageURL().toString(), new VMEResourceManager.VMETextureReadyCallback() {
                        public void onTextureReady(VgITextureRefPtr pTexture) {
                            if ((pTexture != null) && (pTexture.isValid())) {
                                VgMarkerRefPtr marker = pin.editMarker(0);
                                marker.asIconMarker().setIcon(pTexture);
                            }
                        }
                    });
                }
                // Broadcast whether or not the pin was created, once the queued work has run.
                mStateMachine.sendBroadcast(new VMEPlaceDataAddedSignal(pPlace));
            }
        });
    }

    /**
     * Removes a VMEPlaceDynamic from the map.
     *
     * @param pPlace The place to be removed from the map.
     */
    private void removeFromMapAndSendSignal(final VMEPlaceDynamic pPlace) {
        // Runs on the surface view queue like the add, so removePlace returns before the pin is
        // detached.
        mVgSurfaceView.queueEvent(new Runnable() {
            public void run() {
                // Finds the pin by the ID set in addToMapAndSendSignal.
                VgPointRefPtr pin = getVgPointForPlaceID(pPlace.getID());
                if ((pin != null) && (pin.isValid())) {
                    // Do not delete object, just detach from layer.
                    pin.setLayer(VgLayerRefPtr.getNull());
                }

                // Broadcast even when no pin was found.
                mStateMachine.sendBroadcast(new VMEPlaceDataRemovedSignal(pPlace));
            }
        });
    }

    /**
     * Helper function, returns VgPointRefPtr associated with pPlaceID, returned object is null if the placeID isn't valid.
     *
     * @param pPlaceID The Place id of which we search the Point.
     * @return The VgPoint or null.
     */
    private VgPointRefPtr getVgPointForPlaceID(String pPlaceID) {
        // Matches spatial objects whose "ID" attribute equals the place id, the ID given to
        // dynamic pins when they are created.
        VgQuery matchPointQuery = new VgQuery();
        matchPointQuery.where("ID", VgQuery.Operator.eEquals, pPlaceID);
        VgSpatialList spatialList = mVgApplication.editEngine().execute(matchPointQuery);
        VgPointRefPtr pin = null;
        // Only the first match is used; a null or invalid entry makes the method return null.
        VgSpatialRefPtr spatialRefPtr = spatialList.get(0);
        if ((spatialRefPtr != null) && (spatialRefPtr.isValid())) {
            // Wraps the point view of the spatial object in a new reference pointer.
            pin = new VgPointRefPtr(spatialRefPtr.asPoint());
        }
        return pin;
    }


   /**
     * Checks if the requested place is present on the same layer as another place.
     *
     * @param pTarget   the other place. Can be a placeID or a VMEPosition.
     * @param pPlaceID  The id of the place which we are checking
     * @return YES if it is on the same layer
     */
    Boolean isTargetOnSameLayerAsPlaceID(Object pTarget, String pPlaceID) {
        // Stays false unless the place DAO knows pPlaceID and both layer names match.
        Boolean is_same_layer = false;
        // Existence is checked in the place DAO, but the source layer is then read from the POI
        // DAO.
        if (mPlaceDao.get(pPlaceID) != null) {
            VgPOIDescriptor sourcePOI = mPoiDao.get(pPlaceID);
            // Stays empty when the target id is unknown or the target is neither a String nor a
            // VMEPosition, so the layer test then passes only for a source whose layer name is
            // empty.
            String targetLayer = "";
            // A String target is read as a place id: "A" on layer "L1" against a source on "L1"
            // gives true, against a source on "L2" gives false.
            if (pTarget instanceof String) {
                VgPOIDescriptor targetPOI = mPoiDao.get((String) pTarget);
                if (targetPOI != null) {
                    targetLayer = targetPOI.getMLayerName();
                }
            } else if (pTarget instanceof VMEPosition) {
                VMEPosition pos = (VMEPosition) pTarget;
                // A position target is turned into a layer through its scene and the venue layout.
                targetLayer = mVenueLayout.getLayerName(pos.getScene());
            }

            // Compares the two layer names by content, not by reference.
            if (sourcePOI.getMLayerName().contentEquals(targetLayer)) {
                is_same_layer = true;
            }
        }

        return is_same_layer;
    }

    /**
     * Filter method.
     *
     * @param filter        The filter object.
     * @param placeID       The place identifier.
     * @return YES if the route request shall be made.
     */
    private boolean shouldCreateRouteRequest(VMEPlaceFilter filter, String placeID) {
        // Without a layer restriction every place gets a route request; with it, only places on
        // the target's layer do.
        if (!filter.getRestrictToTargetLayer()) {
            return true;
        }
        // The filter's target is passed on as is, whether it is a place id or a position.
        return isTargetOnSameLayerAsPlaceID(filter.getTarget(), placeID);
    }

    // MARK: - Setters and getters helper.

    /**
     * Sets the color of the place surface.
     *
     * @param pPlaceID     The ID of the place to which we set the color.
     * @param pColor       The new color.
     *
     */
    private void setSurfacePlaceColor(final String pPlaceID, final int pColor) {
        // Queued on the sequential queue, so the call returns before the map module sees the new
        // colors.
        mSequentialEventQueue.queueEvent(new Runnable() {
            public void run() {
                VgPlaceColorDescriptor color = new VgPlaceColorDescriptor();
                // The top of the surface gets the given color and the bottom a darker shade
                // derived by VMEColor.darkerColor.
                color.setMTopColor(VMEColor.getColor(pColor));
                color.setMBottomColor(VMEColor.getColor(VMEColor.darkerColor(pColor)));
                // Colors apply to the place with this id in the map module.
                mVgMapModule.setPlaceColor(pPlaceID, color);
            }
        });
    }

    /**
     * Reset the place surface to the previous color.
     *
     * @param pPlaceID      The ID of the place to which we reset the color.
     */
    private void resetSurfacePlaceColor(final String pPlaceID) {
        // Queued on the same sequential queue as the color set, so a set followed by a reset is
        // applied in that order.
        mSequentialEventQueue.queueEvent(new Runnable() {
            public void run() {
                mVgMapModule.resetPlaceColor(pPlaceID);
            }
        });
    }

    /**
     * Reset the color of the point or label on the place.
     *
     * @param pPlaceID      The ID of the place to which we reset the color.
     */
    private void resetIconColorPlaceID(String pPlaceID) {
        // All bits set is opaque white in Android's ARGB int format, used here as the reset icon
        // color.
        setIconPlaceColor(pPlaceID, 0xffffffff);
    }

    /**
     * Sets the color of the point or label on the place.
     *
     * @param pPlaceID      The ID of the place to which we set the color.
     * @param pColor        The new color.
     */
    private void setIconPlaceColor(String pPlaceID, int pColor) {
        // Apply some rules before setting the color
        if (shouldSetIconColorPlaceID(pPlaceID)) {
            // Runs the ID query directly on the calling thread rather than through a queue, and
            // recolors every match, not just the first.
            VgQuery matchPointQuery = new VgQuery();
            matchPointQuery.where("ID", VgQuery.Operator.eEquals, pPlaceID);
            VgSpatialList list = mVgApplication.editEngine().execute(matchPointQuery);
            for (int i = 0; i < list.size(); ++i) {
                VgSpatialRefPtr spatial = list.get(i);
                // Results that are not points give null and are skipped.
                VgPoint point = spatial.asPoint();
                if (point != null) {
                    // Index 0 is the only marker that addToMapAndSendSignal puts on a dynamic pin.
                    VgMarkerRefPtr marker = point.editMarker(0);
                    if (marker.isValid()) {
                        VgIconMarker icon = marker.asIconMarker();
                        // Only icon markers can be tinted; any other marker kind is left alone.
                        if (icon != null) icon.setColor(VMEColor.getColor(pColor));
                    }
                }
            }
        }
    }

    /**
     * Check on place to apply or not the icon color setter.
     *
     * @param pPlaceID      The ID of the concerned place.
     *
     * @return A boolean telling if the color must be set on the place or not.
     */
    private boolean shouldSetIconColorPlaceID(String pPlaceID) {
        // Do not color the icon if the place has a non-dynamic surface
        boolean result = !hasSurfacePlaceID(pPlaceID);
        // True exactly when hasSurfacePlaceID is false.
        return result;
    }

    /**
     * Check if the place has a surface.
     *
     * @param pPlaceID      The ID of the concerned place.
     *
     * @return A boolean telling if the place as a surface or not.
     */
    private boolean hasSurfacePlaceID(String pPlaceID) {
        // A place counts as having a surface when its POI has more than one bounding position, for
        // example a room outline of four corners; a single point does not.
        VgPOIDescriptor poiDescriptor = mPoiDao.get(pPlaceID);
        boolean result = (poiDescriptor != null) && (poiDescriptor.getMBoundingPositions().size() > 1);
        // do not colorize dynamic places' surface ON
        result = result && (!(mPlaceDao.get(pPlaceID) instanceof VMEPlaceDynamic));
        // A dynamic place never counts as having a surface, so its icon can always be colored.
        return result;
    }

    // MARK: - API from VMEPlaceInterface

    @Override
    public void updatePlaceData(JSONObject contentObject) {
        // Only appends the fragment; it reaches places and categories the next time
        // populatePlaceDataFromRawData runs.
        mRawPlaceAndCategoryData.add(contentObject);
    }

    @Override
    public boolean setPlaceData(String placeID, JSONObject localeObject) {
        // Returns false when the POI DAO is not built yet or does not know the id, and changes
        // nothing.
        if (mPoiDao != null && mPoiDao.get(placeID) != null) {
            // Get the place which will be edited
            VMEPlace place = mPlaceDao.get(placeID);

            // Use empty fields when no data is given
            if (localeObject == null) {
                // A null locale object becomes empty name, icon, description and categories fields
                // before the merge.
                try {
                    localeObject = new JSONObject();
                    localeObject.put("name", "");
                    localeObject.put("icon", "");
                    localeObject.put("description", "");
                    localeObject.put("categories", new JSONArray());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Produce a JSON representation of "place"
            JSONObject placeDescription = new JSONObject();
            // The current place, if any, is turned back into JSON so that the locale object can be
            // merged on top of it.
            if (place != null) {
                try {
                    // Empty strings and an empty category set are left out of the description
                    // rather than written as empty values.
                    if (!place.getName().isEmpty()) {
                        placeDescription.put("name", place.getName());
                    }
                    if (!place.getIcon().isEmpty()) {
                        placeDescription.put("icon", place.getIcon());
                    }
                    if (!place.getHtmlDescription().isEmpty()) {
                        placeDescription.put("description", place.getHtmlDescription());
                    }
                    // Categories are written as a JSON array of their ids.
                    Set<String> categories = place.getCategories();
                    if (categories.size() > 0) {
                        JSONArray jsonCategories = new JSONArray();
                        for (String aCategory :
                                categories) {
                            jsonCategories.put(aCategory);
                        }
                        placeDescription.put("categories", jsonCategories);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Deep Merge
            if (localeObject != null) {
                // After the merge, a place named "Hall" given {"icon":"hall.png"} keeps its name
                // and gains the icon.
                try {
                    // placeDescription will contain the result of the merge
                    placeDescription = VMEJsonUtils.deepMerge(placeDescription, localeObject);

                    // Produce a new VMEPlace from the JSON representation
                    VMEPlace newPlace = new VMEPlace(placeID, placeDescription);

                    // Replace the old replaced place
                    if (place != null) {
                        // The new place is already built at this point, so a constructor failure
                        // leaves the old place in the DAO.
                        mPlaceDao.remove(placeID);
                    }
                    // Removing first keeps the DAO at one entry per id.
                    mPlaceDao.add(newPlace);

                    // Send information to listeners on Place Modifications
                    if (place != null) {
                        // An existing place produces an updated signal, a new one an added signal.
                        mStateMachine.sendBroadcast(new VMEPlaceDataUpdatedSignal(newPlace));
                    } else {
                        mStateMachine.sendBroadcast(new VMEPlaceDataAddedSignal(newPlace));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON failure returns false with the DAO unchanged and no signal sent.
                    return false;
                }

                // True means the DAO now holds the new place and a signal has been broadcast.
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setPlaceColor(String pPlaceID, int pColor) {
        boolean result;
        // Returns true as soon as the id is known: the surface color is applied later through the
        // queue, while the icon color is applied during this call.
        if ((mPoiDao != null) && (mPoiDao.get(pPlaceID) != null)) {
            result = true;
            setSurfacePlaceColor(pPlaceID, pColor);
            setIconPlaceColor(pPlaceID, pColor);
        } else {
            // Unknown ids, or a POI DAO not built yet, give false with no change.
            result = false;
        }

        return result;
    }

    @Override
    public boolean resetPlaceColor(String pPlaceID) {
        boolean result;
        // Mirrors setPlaceColor: the surface reset is queued and the icon returns to white during
        // this call.
        if ((mPoiDao != null) && (mPoiDao.get(pPlaceID) != null)) {
            result = true;
            resetSurfacePlaceColor(pPlaceID);
            resetIconColorPlaceID(pPlaceID);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean addPlace(String pID, Uri pImageURL, JSONObject pInfo, VMEPosition pPosition, VMEPlaceSize pSize, VMEPlaceAnchorMode pAnchorMode, VMEPlaceAltitudeMode pAltitudeMode, VMEPlaceDisplayMode pDisplayMode, VMEPlaceOrientation pOrientation, VMEPlaceVisibilityRamp pVisibilityRamp) {
        // An existing dynamic place with this id is replaced; any other existing place blocks the
        // add and gives false.
        VMEPlace existingPlace = mPlaceDao.get(pID);
        if (existingPlace != null) {
            if (existingPlace instanceof VMEPlaceDynamic) {
                // Removes the old dynamic place from both DAOs and queues its pin detach before
                // the new place is built.
                removePlace(pID);
                mStateMachine.sendBroadcast(new VMEPlaceDataRemovedSignal(existingPlace));
            } else {
                return false;
            }
        }
        try {
            // The constructor may throw JSONException while reading its arguments; then nothing is
            // added and the method returns false.
            VMEPlaceDynamic place = new VMEPlaceDynamic(pID, pImageURL, pInfo, pPosition, pSize, pAnchorMode, pAltitudeMode, pDisplayMode, pOrientation, pVisibilityRamp);
            // The DAO gets the place now; the pin is created later on the surface view queue.
            mPlaceDao.add(place);
            addToMapAndSendSignal(place);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean addPlace(String pID, Uri pIconURL, JSONObject pInfo, VMEPosition pPosition) {
        // Defaults: size 20.0, bottom-center anchor, absolute altitude, overlay display,
        // camera-facing orientation and a default visibility ramp.
        return this.addPlace(pID, pIconURL, pInfo, pPosition, new VMEPlaceSize(20.0f), VMEPlaceInterface.VMEPlaceAnchorMode.BOTTOM_CENTER, VMEPlaceInterface.VMEPlaceAltitudeMode.ABSOLUTE, VMEPlaceInterface.VMEPlaceDisplayMode.OVERLAY, VMEPlaceInterface.VMEPlaceOrientation.newPlaceOrientationFacing(), new VMEPlaceInterface.VMEPlaceVisibilityRamp());
    }

    @Override
    public boolean setPlacePosition(final String pPlaceID, final VMEPosition pPosition, final boolean pAnimated) {
        boolean result;
        VMEPlace place = mPlaceDao.get(pPlaceID);
        // Only dynamic places can move; true is returned before the queued work runs, so it does
        // not mean a pin was found.
        if ((place != null) && (place instanceof VMEPlaceDynamic)) {
            result = true;
            mVgSurfaceView.queueEvent(new Runnable() {
                public void run() {
                    // Copied into a local because the captured parameter is final and may be
                    // turned off below.
                    boolean anima = pAnimated;
                    VgPointRefPtr pin = getVgPointForPlaceID(pPlaceID);
                    if ((pin != null) && (pin.isValid())) {
                        // The destination scene decides which layer the pin ends up on.
                        String layer_name = mVenueLayout.getLayerName(pPosition.getScene());
                        VgPosition posOrigin = new VgPosition(pin.getPosition());
                        VgPosition posDest = new VgPosition(pPosition.getLongitude(), pPosition.getLatitude(), pPosition.getAltitude());
                        // The move is animated only when the pin's current position and the target
                        // are at least 0.1 apart as measured by computeDistance; a gap of 0.05
                        // makes the pin jump.
                        double dist = mPositionUtils.computeDistance(posOrigin, posDest);
                        if (dist < 0.1) {
                            /* If difference is too small, we don't animate the place. */
                            anima = false;
                        }

                        // A position animation still playing under the same key is stopped before
                        // the new move starts.
                        VgAnimationRefPtr animationRefPtr = pin.editAnimation(sAnimationPosition);
                        if ((animationRefPtr.isValid()) && (animationRefPtr.isPlaying())) {
                            animationRefPtr.stop();
                        }

                        // The layer is switched before moving, in both the animated and the direct
                        // case.
                        pin.setLayer(mVgApplication.editEngine().editLayerManager().editLayer(layer_name));

                        if (anima) {
		                    VgAnimationDescriptorRefPtr anim_desc = VgAnimationDescriptor.create();
		                    VgVectorInterpolationFunctorDescriptorRefPtr interp_desc = VgVectorInterpolationFunctorDescriptor.create();

		                    // Linear interpolation from the current position at time 0 to the
		                    // target at sAnimationDuration, bound to the position channel.
		                    interp_desc.setMStartTime(0.0f);
		                    interp_desc.setMStartPosition(posOrigin);
		                    interp_desc.setMEndPosition(posDest);
		                    interp_desc.setMEndTime(sAnimationDuration);
		                    anim_desc.setMDuration(sAnimationDuration);
		                    interp_desc.setMCubic(false);
		                    anim_desc.getMFunctorDescriptors().set(VgAnimationChannels.getMscPositionChannel(), new VgFunctorDescriptorRefPtr(interp_desc));
                            // The engine instantiates the animation from its descriptor, and it is
                            // stored on the pin under sAnimationPosition before it starts.
                            animationRefPtr = mVgApplication.editEngine().editInstanceFactory().instantiate(anim_desc);
		                    pin.setAnimation(sAnimationPosition, animationRefPtr);
		                    animationRefPtr.start();
                        } else {
		                    // Without animation the pin jumps straight to the target position.
		                    pin.setPosition(posDest);
                        }
                    }

                }
            });
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean setPlaceSize(final String pPlaceID, final VMEPlaceSize pSize, final boolean pAnimated) {
        boolean result;
        VMEPlace place = mPlaceDao.get(pPlaceID);
        // instanceof is false for null, so an unknown id gives false as well.
        if (place instanceof VMEPlaceDynamic) {
            result = true;
            mVgSurfaceView.queueEvent(new Runnable() {
                public void run() {
                    VgPointRefPtr pin = getVgPointForPlaceID(pPlaceID);
                    if ((pin != null) && (pin.isValid())) {

                        // A scale animation still playing is stopped before a new scale is
                        // applied.
                        VgAnimationRefPtr animationRefPtr = pin.editAnimation(sAnimationScale);
                        if ((animationRefPtr.isValid()) && (animationRefPtr.isPlaying())) {
                            animationRefPtr.stop();
                        }
                        if (pAnimated) {
		                    VgAnimationDescriptorRefPtr anim_desc = VgAnimationDescriptor.create();
		                    VgVectorInterpolationFunctorDescriptorRefPtr interp_desc = VgVectorInterpolationFunctorDescriptor.create();

		                    interp_desc.setMStartTime(0.0f);
		                    interp_desc.setMStartPosition(mPositionUtils.newPositionInScene(1.0, 1.0, 1.0));
		                    // The local scale runs from (1,1,1) to the ratio of requested to
		                    // current scale: current 2.0 and requested 3.0 give 1.5, so it ends at
		                    // (1.5,1.5,1.5).
		                    float ratio = pSize.mScale / pin.getScale();
		                    interp_desc.setMEndPosition(mPositionUtils.newPositionInScene((double)ratio, (double)ratio, (double)ratio));
		                    interp_desc.setMEndTime(sAnimationDuration);
		                    interp_desc.setMCubic(false);
		                    anim_desc.setMDuration(sAnimationDuration);
		                    anim_desc.getMFunctorDescriptors().set(VgAnimationChannels.getMscLocalScaleChannel(), new VgFunctorDescriptorRefPtr(interp_desc));
		                    animationRefPtr = mVgApplication.editEngine().editInstanceFactory().instantiate(anim_desc);
		                    pin.setAnimation(sAnimationScale, animationRefPtr);
		                    animationRefPtr.start();
                        } else {
		                    // Without animation the requested scale is set directly on the pin.
		                    pin.setScale(pSize.mScale);
                        }
                        // The constant size distance changes immediately, animated or not.
                        pin.setGeometryConstantSizeDistance(pSize.mConstantSizeDistance);
                    }
                }
            });

        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean removePlace(String pID) {
        boolean result = false;
        VMEPlace place = mPlaceDao.get(pID);
        // Only dynamic places can be removed; static places give false and stay.
        if ((place != null) && (place instanceof VMEPlaceDynamic)) {
            // Both DAO entries go right away; only the pin detach and the removed signal wait for
            // the surface view queue.
            mPlaceDao.remove(pID);
            mPoiDao.remove(pID);
            removeFromMapAndSendSignal((VMEPlaceDynamic) place);
            result = true;
        }
        return result;
    }

    @Override
    public List<String> queryAllPlaceIDs() {
        // Returns whatever the place DAO lists.
        return mPlaceDao.getAllIDs();
    }

    @Override
    public void queryPlaces(VMEPlaceFilter filter, VMEPlaceFilterCallback callback) {
        // Select place identifiers
        List<String> placeIDs;
        // A null or empty restriction means every known place id; otherwise the restricted ids are
        // copied into a new list.
        if (filter.getRestrictToPlaceIDs() == null || filter.getRestrictToPlaceIDs().size() <= 0) {
            placeIDs = queryAllPlaceIDs();
        } else {
            placeIDs = new ArrayList<>(filter.getRestrictToPlaceIDs());
        }

        // Create RouteRequests
        List<VMEComputeRouteInterface.RouteRequest> routeRequests = new ArrayList<>();
        // Without a target no route request is built and the collector starts with an empty list.
        if (filter.getTarget() != null) {
            for (final String placeID : placeIDs) {
                // Filtering
                if (!shouldCreateRouteRequest(filter, placeID)) {
                    continue;
                }
                VMEComputeRouteInterface.RouteRequest routeRequest = new VMEComputeRouteInterface.RouteRequest();
                // A String target is used as an origin place id, a VMEPosition as an origin
                // position; any other type leaves the origin unset.
                if (filter.getTarget() instanceof String) {
                    routeRequest.setOrigin((String)filter.getTarget());
                } else if (filter.getTarget() instanceof VMEPosition) {
                    routeRequest.setOrigin((VMEPosition)filter.getTarget());
                }
                // Each place gets its own request with that place as the only destination.
                routeRequest.addDestination(placeID);
                routeRequests.add(routeRequest);
            }
        }

        // Carries the filter, the callback and the map view to the collector.
        VMERouteResultsRunnable collectorRunnable = new VMERouteResultsRunnable(filter, callback, mMapView);

        // Launch collector to compute routes
        VMERouteResultCollector collector = new VMERouteResultCollector(routeRequests, mMapView, collectorRunnable);
        // Route computation begins here, after this method has built every request.
        collector.start();
    }

    @Override
    public VMEPlace getPlace(String pID) {
        // Returns null until ParametersLoadedHandler has created the DAO.
        return mPlaceDao != null ? mPlaceDao.get(pID) : null;
    }

    @Override
    public List<String> queryAllCategoryIDs() {
        // Gives an empty list, not null, before the category DAO exists.
        return mCategoryDao != null ? mCategoryDao.getAllIDs() : new ArrayList<String>();
    }

    @Override
    public VMECategory getCategory(String pID) {
        // Returns null until the category DAO exists.
        return mCategoryDao != null ? mCategoryDao.get(pID) : null;
    }

    // MARK: - AfIn signals

    /**
     * An AfIn signal handler executing the loadPlaceData method.
     */
    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateReceiver extends VgAfSignalHandler<VgAfStateSignal> {
        /**
         * Handle the state signal to launch the place data loading.
         *
         * @param pSignal  The Signal VgAfStateSignal.
         */
        @Override
        public void handleSignal(final VgAfStateSignal pSignal) {
            // Only the LOAD_PLACE_DATA state starts loading; it reads the bundle manifest stored
            // by BundleReadyReceiver, so that signal must arrive first.
            if (VMEState.LOAD_PLACE_DATA == pSignal.mNewState) {
                loadPlaceData();
            }
        }
    }

    /**
     * An AfIn signal handler.
     */
    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        /**
         * Handle the VMEMapLoadedSignal and set the new Vg-Application objects.\n
         * It will also instantiate SequentialEventQueue component to manage asynchronous patterns.
         *
         * @param pSignal  The Signal VMEMapLoadedSignal.
         */
        @Override
        public void handleSignal(final VMEMapLoadedSignal pSignal) {
            // The surface view is stored before the sequential queue is built from it.
            mVgSurfaceView = pSignal.mVgSurfaceView;
            mVgApplication = pSignal.mVgApplication;
            mVgMapModule = pSignal.mVgMapModule;
            mSequentialEventQueue = new VMESequentialEventQueue(mVgSurfaceView);
        }
    }

    /**
     * An AfIn signal handler.
     */
    @SignalHandler(signal = VMEMapListenerSignal.class)
    public class MapListenerHandler extends VgAfSignalHandler<VMEMapListenerSignal> {
        /**
         * Handle the VMEMapListenerSignal and store mapView for late use.
         *
         * @param pSignal  The Signal VMEMapListenerSignal.
         */
        @Override
        public void handleSignal(final VMEMapListenerSignal pSignal) {
            // The map view is later handed to the route collector and its result runnable in
            // queryPlaces.
            mMapView = pSignal.mMapView;
        }
    }

    /**
     * An AfIn signal handler.
     */
    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        /**
         * Handle the VMEParametersLoadedSignal.\n
         * It will instantiate the different place and category Data Access Object and set the
         * venue layout.\n
         * It will also retrieve the resourceManager component.
         *
         * @param pSignal  The Signal VMEParametersLoadedSignal.
         */
        @Override
        public void handleSignal(final VMEParametersLoadedSignal pSignal) {
            // The venue layout is stored before the floor decorator below takes it.
            mVenueLayout = pSignal.mVenueLayout;
		    // Looked up by name and cast, so the component registered as "resourceManager" must be
		    // a VMEResourceManager.
		    mResourceManager = (VMEResourceManager) mStateMachine.getComponent("resourceManager");

            // Create, configure and use DAO objects.
            mPlaceDao = new VMEPlaceDao(mVgMapModule);
            // Starts empty; categories are added only when the raw data is populated.
            mCategoryDao = new VMECategoryDao();
            // Takes the map module stored by MapLoadedHandler, so that signal must come earlier
            // for the DAOs to receive it.
            VMEPoiDaoCore poiDao = new VMEPoiDaoCore(mVgMapModule);

            // Wraps the core POI DAO together with the venue layout; every POI lookup in this
            // class goes through this wrapper.
            VMEPoiDaoFloorDecorator floorDecorator = new VMEPoiDaoFloorDecorator(poiDao, mVenueLayout);
            // Stored as the interface type, so the rest of the class sees only VMEPoiDao.
            mPoiDao = floorDecorator;
        }
    }

    /**
     * An AfIn signal handler.
     */
    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {
        /**
         * Handle the VMEPositionUtilsReadySignal and retrieve positionUtils data.
         *
         * @param pSignal  The Signal VMEPositionUtilsReadySignal.
         */
        @Override
        public void handleSignal(final VMEPositionUtilsReadySignal pSignal) {
            // Needed by setPlacePosition for distances and by setPlaceSize for the scale vectors.
            mPositionUtils = pSignal.mPositionUtils;
        }
    }

    /**
     * An AfIn signal handler populating place data from the raw data.
     */
    @SignalHandler(signal = VMEMapReadyForPlaceUpdateReplySignal.class)
    public class MapReadyForPlaceUpdateReplyHandler extends VgAfSignalHandler<VMEMapReadyForPlaceUpdateReplySignal> {
        /**
         * Handle the VMEMapReadyForPlaceUpdateReplySignal and populate place data from the raw data.
         *
         * @param pSignal  The Signal VMEMapReadyForPlaceUpdateReplySignal.
         */
        @Override
        public void handleSignal(final VMEMapReadyForPlaceUpdateReplySignal pSignal) {
            // Answers the ready-for-update broadcast sent by loadPlaceData by merging the raw list
            // into places and categories.
            populatePlaceDataFromRawData();
        }
    }

    /**
     * An AfIn signal handler.
     */
    @SignalHandler(signal = VMEBundleReadySignal.class)
    public class BundleReadyReceiver extends VgAfSignalHandler<VMEBundleReadySignal> {
        /**
         * Store the BundleManifest.
         *
         * @param pVMEBundleReadySignal  The Signal VMEBundleReadySignal.
         */
        @Override
        public void handleSignal(final VMEBundleReadySignal pVMEBundleReadySignal) {
            // Read by loadPlaceData and populateRawPlaceAndCategoryData for the resource path, so
            // it must be stored before the LOAD_PLACE_DATA state.
            mBundleManifest = pVMEBundleReadySignal.mBundleManifest;
        }
    }

}
