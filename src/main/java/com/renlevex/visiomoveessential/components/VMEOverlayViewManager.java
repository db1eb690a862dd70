/*
 * Keeps caller-supplied Android views pinned to points on the map, keyed by caller ids. Each view
 * gets an anchor, which is a layer name plus a position converted into that layer, built either
 * from a place's POI descriptor or from a VMEPosition through the venue layout. On every engine
 * frame, the post-draw callback projects each anchor that passes the layer filter to screen
 * coordinates and orders the views by inverse depth. It then posts to the main thread a rebuild of
 * the overlay container that places each view with its bottom centre on its projected point. The
 * engine, surface view, POI data, position utils, venue layout and focused layer all arrive
 * through signal handlers, so add and set calls depend on those signals having been handled first.
 */
package com.renlevex.visiomoveessential.components;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIEngineContext;
import com.renlevex.libVisioMove.VgIEnginePostDrawCallback;
import com.renlevex.libVisioMove.VgIEnginePostDrawCallbackRefPtr;
import com.renlevex.libVisioMove.VgLayerRefPtr;
import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.interfaces.VMEOverlayViewInterface;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.model.VMEViewMode;
import com.renlevex.visiomoveessential.signals.VMEExploreSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * Manages user defined custom Views attached to a position on the map
 * Uses a thread safe map, the overlay container is therefore accessed from the main thread
 */
@Component
public class VMEOverlayViewManager extends VgAfComponent implements VMEOverlayViewInterface
{
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private final static String TAG = DEBUG ? VMEOverlayViewManager.class.getSimpleName() : "VisioMoveEssential";

    /**
     * Shared between threads: the post-draw callback iterates it on the engine thread and the
     * posted runnable reads it on the main thread, while add and remove calls change it.
     */
    private ConcurrentHashMap<String, AnchoredView> mViews = new ConcurrentHashMap<String, AnchoredView>();
    private VMESurfaceView mSurfaceView;
    private VMEPoiDao mPoiDao;
    private VMEPositionUtils mPositionUtils;
    private VgIApplication mVgApplication;
    /**
     * Set when addOverlayView registers the post-draw callback and cleared when removeOverlayView
     * unregisters it after the last view is gone.
     */
    private boolean mPostDrawCallbackAdded = false;
    private VMEVenueLayout mVenueLayout;

    /**
     * Updated by ExploreHandler and read in postDraw, where it hides every view whose anchor layer
     * is not the one shown.
     */
    private String mFocusedLayer;
    private boolean mFocusedUnderground;

    /**
     * Built from the state machine's context during construction; posting to it moves the overlay
     * layout work from the engine thread onto the main thread.
     */
    private final Handler mHandler =  new Handler(mStateMachine.getContext().getMainLooper());

    //Container of the overlay Views. The container is displayed on top of the surface view
    private FrameLayout mOverlayContainer;

    public VMEOverlayViewManager(VgAfStateMachine stateMachine, JSONObject stateMachineDef)
            throws JSONException
    {
        super(stateMachine, stateMachineDef);
    }

    /**
     * Returns false when placeID is null or no POI descriptor exists for it; otherwise the view is
     * added and the result is true.
     */
    @Override
    public boolean addOverlayView(String id, View view, String placeID) {
        boolean success = false;
        if (placeID != null) {
            Anchor anchor = getViewAnchor(placeID);
            if (anchor != null) {
                success = addOverlayView(id, view, anchor);
            }
        }
        return success;
    }

    /**
     * Returns false for a null position or when the position's scene maps to an empty layer name.
     */
    @Override
    public boolean addOverlayView(String id, View view, VMEPosition position) {
        boolean success = false;
        if (position != null) {
            Anchor anchor = getViewAnchor(position);
            if (anchor!=null) {
                success = addOverlayView(id, view, anchor);
            }
        }
        return success;
    }

    /**
     * Always succeeds once an anchor exists. Reusing an id replaces the entry, and the old view
     * leaves the screen at the next post-draw rebuild because it is no longer in mViews.
     */
    private boolean addOverlayView(String id, View view,  Anchor anchor) {
        /*
         * Pre-measure custom view so that we can use its dimensions if they are not correctly set by the user (e.g.
         * "wrap content"
         */
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The UNSPECIFIED pre-measure above fills getMeasuredWidth and getMeasuredHeight, which
        // the UI runnable in postDraw uses to size and centre the view.
        AnchoredView eventPoiAnchor = new AnchoredView(view, anchor);
        mViews.put(id, eventPoiAnchor);
        // Registers the callback only once, however many views are added.
        if(!mPostDrawCallbackAdded) {
            mVgApplication.editEngine().addPostDrawCallback(mPostDrawCallback);
            mPostDrawCallbackAdded = true;
        }
        // Forces a frame so postDraw runs and the new view appears without waiting for other map
        // activity.
        mSurfaceView.requestRedraw();
        return true;
    }

    /**
     * Returns false when the place is unknown or no view has this id. The view keeps its earlier
     * measured size, and the new anchor takes effect on the next frame.
     */
    @Override
    public boolean setOverlayAnchor(String id, String placeID){
        Anchor anchor1 = getViewAnchor(placeID);
        if (anchor1!=null) {
            AnchoredView anchoredView = mViews.get(id);
            if (anchoredView != null) {
                anchoredView.mAnchor = anchor1;
                mSurfaceView.requestRedraw();
                return true;
            }
        }
        return false;

    }
    /**
     * Needs mPoiDao from PlaceDataLoadedHandler and mPositionUtils from PositionUtilsReadyHandler.
     * Returns null when the place has no POI descriptor.
     */
    private Anchor getViewAnchor(String placeID) {
        VgPOIDescriptor poidesc = mPoiDao.get(placeID);
        Anchor anchor = null;
        if (poidesc != null) {
            anchor = new Anchor();
            anchor.mLayerName = poidesc.getMLayerName();
            // Converts the POI centre into the coordinate space of the POI's own layer, which is
            // the space projectOnScreen receives it in later.
            anchor.mPosition = mPositionUtils.getConvertToLayer(poidesc.getMCenter(), anchor.mLayerName);
            // Drops the altitude so the view sits at the layer's base level rather than at the
            // POI's height.
            anchor.mPosition.setMZOrAltitude(.0);
        }
        return anchor;
    }

    @Override
    public boolean setOverlayAnchor(String id, VMEPosition position) {
        // The anchor is resolved before the id is looked up, so an unknown scene returns false
        // even if the id exists.
        Anchor anchor = getViewAnchor(position);
        if (anchor == null) {
            return false;
        }
        AnchoredView anchoredView = mViews.get(id);

        if (anchoredView != null) {
            anchoredView.mAnchor = anchor;
            mSurfaceView.requestRedraw();
            return true;
        }

        return false;

    }

    /**
     * Needs mVenueLayout from ParametersLoadedHandler. Unlike the place variant, this keeps the
     * caller's altitude.
     */
    private Anchor getViewAnchor(VMEPosition position) {
        String layerName = mVenueLayout.getLayerName(position.getScene());
        Anchor anchor = null;
        // An empty layer name for the scene yields a null anchor, which the callers turn into a
        // false result.
        if (!layerName.isEmpty()) {
            anchor = new Anchor();
            anchor.mLayerName = layerName;
            VgPosition vgPosition = new VgPosition(position.getLongitude(), position.getLatitude(), position.getAltitude());
            anchor.mPosition = mPositionUtils.getConvertToLayer(vgPosition, anchor.mLayerName);
        }
        return anchor;
    }

    /**
     * Detaches the view from the container immediately, so it must be called on the main thread.
     * Returns false for an unknown id.
     */
    @Override
    public boolean removeOverlayView(String id) {
        AnchoredView eventPoiAnchor = mViews.get(id);
        if(eventPoiAnchor!=null){
            mOverlayContainer.removeView(eventPoiAnchor.mView);
            mViews.remove(id);
            // Once the last view is removed, unregistering the callback stops the projection work
            // on every frame.
            if(mPostDrawCallbackAdded && mViews.size()==0) {
                mVgApplication.editEngine().removePostDrawCallback(mPostDrawCallback);
                mPostDrawCallbackAdded =false;
            }
            mSurfaceView.requestRedraw();
            return true;
        }
        return false;
    }

    /**
     * Position is expressed in the coordinates of the named layer, as produced by
     * getConvertToLayer.
     */
    private static class Anchor {
        public String mLayerName;
        public VgPosition mPosition;
    }

    /**
     * Pairs a view with its anchor and keeps the latest screen projection. The projection is
     * written on the engine thread and read by the runnable on the main thread.
     */
    private static class AnchoredView
    {
        public View mView;
        public Anchor mAnchor;
        /**
         * Single-element arrays serve as out parameters for projectOnScreen.
         */
        public double[] mScreenX = new double[1];
        public double[] mScreenY = new double[1];
        public double[] mScreenZ = new double[1];

        public AnchoredView(View view, Anchor anchor) {
            mView = view;
            mAnchor = anchor;
        }
    }


    /**
     * postDraw implementation : Engine rendering thread.<br>
     *     Keeps the screen position of the custom views up to date
     */
    private VgIEnginePostDrawCallbackRefPtr mPostDrawCallback =
            new VgIEnginePostDrawCallbackRefPtr(new VgIEnginePostDrawCallback(){
                // Runs after each engine frame. It computes which views to show and where, then
                // hands the result to the main thread.
                public void postDraw(VgIEngineContext vgIEngineContext) {
                    /*
                     * We need to know which custom views are active and should be displayed and their screen position.
                     * This computation is done on the engine thread. The results will be used in a runnable executed
                     * on the UI thread.
                     * A tweak is made on the z value of the screen position to properly store it is the map from front
                     * to back.
                     */
                    final Map<Double, String> sortedViews = new TreeMap<Double,String>();

                    for(Map.Entry<String,AnchoredView> entry : mViews.entrySet()) {
                        AnchoredView anchoredView = entry.getValue();
                        String id = entry.getKey();
                        VgLayerRefPtr layer = mVgApplication.editEngine()
                                .editLayerManager().editLayer(anchoredView.mAnchor.mLayerName);
                        // Views on layers that are missing or hidden in the engine are skipped
                        // entirely.
                        if (layer.isValid() && layer.isVisible()) {
                            // Global-layer views are shown whenever the focus is above ground.
                            // Views on any other layer are shown only while that layer is the
                            // focused one.
                            if (anchoredView.mAnchor.mLayerName.equals(mVenueLayout.mGlobalLayerName)) {
                                if (mFocusedUnderground) {
                                    continue; // global layer is visible only aboveground
                                }
                            } else {
                                if (!anchoredView.mAnchor.mLayerName.equals(mFocusedLayer)) {
                                    continue; // custom view associated with layer other than focused one shall not be visible
                                }
                            }
                            // Judging by the runnable's arithmetic, X and Y come back as fractions
                            // of the surface size, with Y measured from the bottom edge.
                            mVgApplication.editEngine().editCamera().projectOnScreen(
                                    anchoredView.mAnchor.mPosition,
                                    anchoredView.mScreenX,
                                    anchoredView.mScreenY,
                                    anchoredView.mScreenZ);
                            // The TreeMap sorts ascending by this key. For example, depths 0.5 and
                            // 0.25 give keys 2 and 4, so the 0.25 view is added last and draws on
                            // top in the FrameLayout. Two views with the same depth share a key,
                            // so only the last one put is kept.
                            sortedViews.put(1. / anchoredView.mScreenZ[0], id);
                        }
                    }
                    // View changes must happen on the main thread. The sorted snapshot is final so
                    // the runnable can capture it.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Rebuilding from scratch drops views that were removed, hidden or
                            // filtered out in this frame.
                            mOverlayContainer.removeAllViews();
                            for(Map.Entry<Double, String> entry: sortedViews.entrySet()) {
                                String id = entry.getValue();
                                // The id may have been removed between the engine pass and this
                                // run, so its entry can be missing.
                                AnchoredView anchoredView = mViews.get(id);
                                if (anchoredView != null) {
                                    mOverlayContainer.addView(anchoredView.mView);
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)anchoredView.mView.getLayoutParams();
                                    // Centres the view horizontally on the anchor. With X 0.5, a
                                    // width of 1080 and a measured width of 200, left is 440 and
                                    // right is 640.
                                    double left = anchoredView.mScreenX[0] * mSurfaceView.getWidth() - anchoredView.mView.getMeasuredWidth() * 0.5;
                                    double right = left + anchoredView.mView.getMeasuredWidth();
                                    // Flips Y because the projection counts from the bottom. With
                                    // Y 0.25, a height of 1920 and a measured height of 80, bottom
                                    // is 1440 and top is 1360, so the anchor is the view's bottom
                                    // centre.
                                    double bottom = (1.0 - anchoredView.mScreenY[0]) * mSurfaceView.getHeight();
                                    double top = bottom - anchoredView.mView.getMeasuredHeight();
                                    layoutParams.width = (int)(right-left);
                                    layoutParams.height = (int)(bottom-top);
                                    // The view is sized to its measured size and offset by margins
                                    // from the container's top-left corner.
                                    layoutParams.setMargins((int) left, (int) top, 0, 0);
                                    anchoredView.mView.requestLayout();
                                }
                            }
                        }
                    });
                }
            });

    /********************
     * Signals handlers *
     ********************/

    @SignalHandler(signal = VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal>
    {

        @Override
        public void handleSignal(VMEPositionUtilsReadySignal signal) {
            mPositionUtils = signal.mPositionUtils;
        }

    }

    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {

        @Override
        public void handleSignal(VMEPlaceDataLoadedSignal signal) {
            mPoiDao = signal.mPoiDao;
        }
    }

    @SignalHandler(signal = VMEExploreSignal.class)
    public class ExploreHandler extends VgAfSignalHandler<VMEExploreSignal> {

        @Override
        public void handleSignal(VMEExploreSignal signal) {
            // Global mode focuses the global layer, which is above ground.
            if (signal.mViewMode == VMEViewMode.GLOBAL) {
                mFocusedLayer = mVenueLayout.mGlobalLayerName;
                mFocusedUnderground = false;
            } else {
                // The building and floor come from the scene. If either is unknown, the previous
                // focus is left unchanged.
                VMEBuilding building = mVenueLayout.mBuildings.get(signal.mScene.getBuildingID());
                if (building != null) {
                    VMEFloor floor = building.mFloors.get(signal.mScene.getFloorID());
                    if (floor != null) {
                        // A negative level index marks the floor as underground, which hides
                        // global-layer views in postDraw.
                        mFocusedUnderground = floor.mLevelIndex < 0;
                        mFocusedLayer = floor.mLayer;
                    }
                }
            }
        }
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {

        @Override
        public void handleSignal(VMEMapLoadedSignal signal) {
            // Supplies the engine, surface view and overlay container that add, remove and the
            // post-draw runnable all use, and registers the post-draw callback on the engine.
            mVgApplication = signal.mVgApplication;
            mSurfaceView = signal.mVgSurfaceView;
            mVgApplication.editEngine().addPostDrawCallback(mPostDrawCallback);
            mOverlayContainer = signal.mOverlayContainer;
        }
    }

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {

        @Override
        public void handleSignal(VMEParametersLoadedSignal signal) {
            // Provides the layer names and building/floor tables used for anchors and for focus
            // tracking.
            mVenueLayout = signal.mVenueLayout;
        }
    }

}
