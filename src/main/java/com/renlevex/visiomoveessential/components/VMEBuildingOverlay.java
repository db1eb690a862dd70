/*
 * Places one clickable marker above each venue building that has a POI when global mode is
 * available, and restyles those markers as the explored building and view mode change. Four inputs
 * arrive by signals in any order: the POI data, the loaded map with its surface view, and the
 * venue layout plus resource manager; whichever arrives last lets creation run. Marker creation
 * and updates are queued on the surface view rather than run inside the signal handlers. A click
 * on a marker broadcasts an explore request that brings the camera to that building in floor mode.
 */
package com.renlevex.visiomoveessential.components;

import android.net.Uri;
import android.util.Log;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgAltitudeMode;
import com.renlevex.libVisioMove.VgAnchorMode;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIGeometryCallback;
import com.renlevex.libVisioMove.VgIGeometryCallbackRefPtr;
import com.renlevex.libVisioMove.VgIGeometryEvent;
import com.renlevex.libVisioMove.VgITextureRefPtr;
import com.renlevex.libVisioMove.VgIconMarker;
import com.renlevex.libVisioMove.VgIconMarkerDescriptor;
import com.renlevex.libVisioMove.VgIconMarkerDescriptorRefPtr;
import com.renlevex.libVisioMove.VgLayerRefPtr;
import com.renlevex.libVisioMove.VgMarkerDescriptorRefPtr;
import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.libVisioMove.VgPointDescriptor;
import com.renlevex.libVisioMove.VgPointDescriptorRefPtr;
import com.renlevex.libVisioMove.VgPointRefPtr;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.model.VMEViewMode;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEExploreSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.utils.VMELayoutSpecification;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays building markers.
 *
 */
@Component
public class VMEBuildingOverlay extends VgAfComponent {

  /**
   * Fixed altitude given to every building marker; with the absolute altitude mode set at
   * creation, it does not follow the ground height.
   */
  public static final double kBuildingMarkerAltitude = 40.0;

  /**
   * Debug builds log under the class name; other builds use one shared tag.
   */
  private static final String TAG =
      BuildConfig.DEBUG ? VMEBuildingOverlay.class.getSimpleName() : "VisioMoveEssential";

  /**
   * Holds only markers whose point was instantiated validly; filled inside work queued on the
   * surface view and cleared in dispose.
   */
  private ArrayList<BuildingMarker> mBuildingMarkers = new ArrayList<BuildingMarker>();

  private VMEPoiDao mPoiDao;
  private VMEResourceManager mResourceManager;
  private VMESurfaceView mSurfaceView;
  private VgIApplication mVgApplication;
  private VMEVenueLayout mVenueLayout;

  public VMEBuildingOverlay(VgAfStateMachine lStateMachine, JSONObject lConfiguration)
      throws JSONException {
    super(lStateMachine, lConfiguration);
  }

  @Override
  public void dispose() {
    super.dispose();
    // Each marker's point is detached from its layer and loses its listener before the references
    // are dropped, so the engine stops showing it and no longer calls back into this component.
    if (mBuildingMarkers != null) {
      for (BuildingMarker lMarker : mBuildingMarkers) {
        lMarker.mVgPoint.setLayer(VgLayerRefPtr.getNull());
        lMarker.mVgPoint.removeListener(lMarker.getListener());
        lMarker.setListener(VgIGeometryCallbackRefPtr.getNull());
        lMarker.mVgPoint = VgPointRefPtr.getNull();
        lMarker.mVgLayer = VgLayerRefPtr.getNull();
      }
      mBuildingMarkers.clear();
    }
    // mPoiDao and mSurfaceView are kept, but with mResourceManager and mVenueLayout null,
    // isReadyAndSupported returns false, so later signals do nothing until parameters load again.
    mVgApplication = null;
    mVenueLayout = null;
    mResourceManager = null;
  }

  @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
  public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {
    @Override
    public void handleSignal(VMEPlaceDataLoadedSignal lSignal) {
      // POI lookup by building ID; needed to find where each marker goes.
      mPoiDao = lSignal.mPoiDao;
      createBuildingMarkersIfReadyAndSupported();
    }
  }

  @SignalHandler(signal = VMEMapLoadedSignal.class)
  public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
    @Override
    public void handleSignal(VMEMapLoadedSignal lSignal) {
      mSurfaceView = lSignal.mVgSurfaceView;
      mVgApplication = lSignal.mVgApplication;
      createBuildingMarkersIfReadyAndSupported();
    }
  }

  @SignalHandler(signal = VMEParametersLoadedSignal.class)
  public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
    @Override
    public void handleSignal(VMEParametersLoadedSignal lSignal) {
      mVenueLayout = lSignal.mVenueLayout;
      // The resource manager is fetched from the state machine under the name resourceManager
      // rather than carried by the signal; it supplies the marker textures.
      mResourceManager = (VMEResourceManager) mStateMachine.getComponent("resourceManager");
      createBuildingMarkersIfReadyAndSupported();
    }
  }

  @SignalHandler(signal = VMEExploreSignal.class)
  public class ExploreHandler extends VgAfSignalHandler<VMEExploreSignal> {
    @Override
    public void handleSignal(VMEExploreSignal lSignal) {
      // Explore changes that arrive before all inputs are present are dropped, not replayed later.
      if (isReadyAndSupported()) {
        updateBuildingMarkers(lSignal.mScene.getBuildingID(), lSignal.mViewMode);
      }
    }
  }

  private void createBuildingMarkersIfReadyAndSupported() {
    if (isReadyAndSupported()) {
      createBuildingMarkers();
    }
  }

  /**
   * Global mode must be available in the venue layout; without it no marker is created or updated.
   * mVgApplication is not checked here; MapLoadedHandler assigns it together with mSurfaceView.
   */
  private boolean isReadyAndSupported() {
    if (mPoiDao != null && mResourceManager != null && mSurfaceView != null && mVenueLayout != null
        && mVenueLayout.isGlobalModeAvailable()) {
      return true;
    }
    return false;
  }

  private void createBuildingMarkers() {
    mSurfaceView.queueEvent(new Runnable() {
      @Override
      public void run() {
        // Buildings without a POI are skipped, so there can be fewer markers than buildings.
        Collection<VMEBuilding> lBuildings = mVenueLayout.mBuildings.values();
        for (VMEBuilding lBuilding : lBuildings) {
          VgPOIDescriptor lPOI = mPoiDao.get(lBuilding.mId);
          if (lPOI == null) {
            continue;
          }
          // The marker copies the POI center and replaces only its altitude, so a center at
          // altitude 3 becomes a position at altitude 40.
          VgPosition position = new VgPosition(lPOI.getMCenter());
          position.setMZOrAltitude(kBuildingMarkerAltitude);
          createBuildingMarkerWithId(lBuilding.mId, position);
        }
      }
    });
  }

  private void createBuildingMarkerWithId(String lBuildingId, VgPosition lPosition) {

    final BuildingMarker lMarker = new VMEBuildingOverlay.BuildingMarker();
    lMarker.mId = lBuildingId;

    // Point with a constant-size distance of 200, anchored at its bottom center so the icon stands
    // on the position. Visibility ramp: hidden below 50, fading in to full at 100, full up to 900
    // and hidden from 1000.
    final VgPointDescriptorRefPtr lPointDesc = VgPointDescriptor.create();
    lPointDesc.setMPosition(lPosition);
    lPointDesc.setMAltitudeMode(VgAltitudeMode.eAbsolute);
    lPointDesc.setMGeometryConstantSizeDistance(200.f);
    lPointDesc.setMVisibilityRampStartVisible(50.);
    lPointDesc.setMVisibilityRampFullyVisible(100.);
    lPointDesc.setMVisibilityRampStartInvisible(900.);
    lPointDesc.setMVisibilityRampFullyInvisible(1000.);
    lPointDesc.setMAnchorPosition(VgAnchorMode.eVgBottomCenter);

    // Starts with the empty texture; the real icon is set in updateBuildingMarkers once an explore
    // signal arrives.
    final VgIconMarkerDescriptorRefPtr lIconDesc = VgIconMarkerDescriptor.create();
    lIconDesc.setMIcon(mResourceManager.getTextureEmpty());

    final VgMarkerDescriptorRefPtr lMarkerDesc = new VgMarkerDescriptorRefPtr(lIconDesc);
    // This single icon marker is the one later reached by editMarker(0).
    lPointDesc.getMMarkerDescriptors().add(lMarkerDesc);

    // The point carries the building ID assigned to the marker above.
    lPointDesc.setMID(lMarker.getId());

    lPointDesc.setMZIndex(VMELayoutSpecification.VMEZIndexOrder.BUILDING_OVERLAY.getValue());
    lPointDesc.setMDrawOnTop(true);
    lPointDesc.setMScale(30.f);

    // If the engine cannot instantiate the point, the marker is dropped without being listed, so
    // dispose and updates only ever see valid points.
    lMarker.mVgPoint = mVgApplication.editEngine().editInstanceFactory().instantiate(lPointDesc);
    if (lMarker.mVgPoint.isValid() == false) {
      return;
    }

    // set the listener
    lMarker.mVgPoint.setNotifyPOISelectedOnClick(false);
    // The wrapped listener is kept on the marker because dispose needs the same reference to
    // remove it.
    lMarker.setListener(new VgIGeometryCallbackRefPtr(new BuildingMarkerListener(lBuildingId)));
    lMarker.mVgPoint.addListener(lMarker.getListener());

    mBuildingMarkers.add(lMarker);
  }

  /**
   * Example with markers A and B and focused building B: in FLOOR mode A shows the normal icon and
   * B is detached from every layer; in GLOBAL mode both show, B with the focused icon and A with
   * the normal one.
   */
  private void updateBuildingMarkers(String lFocusedBuilding, VMEViewMode lMode) {
    mSurfaceView.queueEvent(new Runnable() {
      @Override
      public void run() {
        if (mBuildingMarkers == null) {
          return;
        }
        for (BuildingMarker lMarker : mBuildingMarkers) {
          boolean lIsFocusedBuilding = lMarker.mId.equals(lFocusedBuilding);

          // Show every marker in global mode; otherwise hide the focused building's marker.
          if (lMode == VMEViewMode.GLOBAL || lIsFocusedBuilding == false) {
            // The global layer is looked up once and cached per marker; if the lookup is not
            // valid, the marker keeps its previous layer reference.
            if (lMarker.mVgLayer == null || lMarker.mVgLayer.isValid() == false) {
              String lLayerId = mVenueLayout.mGlobalLayerName;
              VgLayerRefPtr lLayer = mVgApplication.editEngine().editLayerManager().editLayer(
                  lLayerId);
              if (lLayer.isValid()) {
                lMarker.mVgLayer = lLayer;
              }
            }
            lMarker.mVgPoint.setLayer(lMarker.mVgLayer);
            int lDrawableId = lIsFocusedBuilding ? R.drawable.marker_building_focused
                : R.drawable.marker_building_normal;
            // Index 0 is the only marker descriptor added at creation.
            final VgIconMarker lIconMarker = lMarker.mVgPoint.editMarker(0).asIconMarker();
            Uri lUri =
                VMEResourceManager.getUriForDrawable(mStateMachine.getContext(), lDrawableId);

            // The texture arrives through a callback, possibly later; a null or invalid texture
            // leaves the current icon in place.
            mResourceManager.getTexture(lUri.toString(),
                new VMEResourceManager.VMETextureReadyCallback() {
              public void onTextureReady(VgITextureRefPtr pTexture) {
                if (pTexture != null && pTexture.isValid()) {
                  lIconMarker.setIcon(pTexture);
                }
              }
            });
          } else {
            // Removing the layer hides the focused building's own marker outside global mode.
            lMarker.mVgPoint.setLayer(VgLayerRefPtr.getNull());
          }
        }
      }
    });
  }

  /**
   * Per-building state: engine point, cached layer, building ID and the listener reference needed
   * to unregister it.
   */
  private class BuildingMarker {

    private VgPointRefPtr mVgPoint;
    private VgLayerRefPtr mVgLayer;
    private String mId;
    private VgIGeometryCallbackRefPtr mListener;

    public VgIGeometryCallbackRefPtr getListener() {
      return mListener;
    }

    public final String getId() {
      return mId;
    }

    public void setId(String lId) {
      mId = lId;
    }

    public void setListener(VgIGeometryCallbackRefPtr pListener) {
      mListener = pListener;
    }
  }

  /**
   * Reacts to any geometry event on its point without checking the event type.
   */
  private class BuildingMarkerListener extends VgIGeometryCallback {

    private String mBuildingId;

    public BuildingMarkerListener(String lId) {
      mBuildingId = lId;
    }

    @Override
    public void handleGeometryEvent(VgIGeometryEvent lEvent) {
      // Builds a camera move aimed at this building, in floor mode, with a heading derived from
      // the same place ID, and broadcasts it as an explore request for other components to act on.
      VMEMapInterface.CameraHeading lHeading = VMEMapInterface.CameraHeading.newPlaceID(mBuildingId);
      VMEMapInterface.CameraUpdate lCameraUpdate = new VMEMapInterface.CameraUpdate.Builder()
          .setTargets(Arrays.asList(new String[] {
            mBuildingId
          }))
          .setViewMode(VMEViewMode.FLOOR)
          .setHeading(lHeading)
          .build();

      VMEExploreRequestSignal lSignal = new VMEExploreRequestSignal(lCameraUpdate, true);
      if (BuildConfig.DEBUG) {
        Log.i(TAG, "Posting explore request");
      }
      mStateMachine.sendBroadcast(lSignal);
    }

  }

}
