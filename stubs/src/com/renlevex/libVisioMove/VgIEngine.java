package com.renlevex.libVisioMove;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the VisioMove engine: holds the loaded map, its layers, spatial objects and modules. */
public class VgIEngine {
  final VgIMapModule mMapModule = new VgIMapModule(this);
  final VgIRoutingModule mRoutingModule = new VgIRoutingModule(this);
  final VgINavigationModule mNavigationModule = new VgINavigationModule(this);
  final VgI3DModule m3DModule = new VgI3DModule();
  final VgManipulatorManager mManipulatorManager = new VgManipulatorManager(this);
  private final VgIDatabase mDatabase = new VgIDatabase(this);
  private final VgICamera mCamera = new VgICamera();
  private final VgLayerManager mLayerManager = new VgLayerManager();
  private final VgInstanceFactory mInstanceFactory = new VgInstanceFactory(libVisioMoveJNI.handle(this), false);
  private final VgAnimationManager mAnimationManager = new VgAnimationManager(mCamera);
  private final VgFontManager mFontManager = new VgFontManager();
  private final VgILicenseManager mLicenseManager = new VgILicenseManager();
  private final VgPositionToolbox mPositionToolbox = new VgPositionToolbox();
  private final List<Object> mPostDrawCallbacks = new ArrayList<Object>();
  /** The spatial objects made by the instance factory. */
  final List<VgSpatial> mSpatials = new ArrayList<VgSpatial>();
  VgMapData mMap;
  String mLastError = "";

  public VgIDatabase editDatabase() {
    return mDatabase;
  }

  public VgICamera editCamera() {
    return mCamera;
  }

  public VgLayerManager editLayerManager() {
    return mLayerManager;
  }

  public VgInstanceFactory editInstanceFactory() {
    return mInstanceFactory;
  }

  public VgAnimationManager editAnimationManager() {
    return mAnimationManager;
  }

  public VgFontManager editFontManager() {
    return mFontManager;
  }

  public VgILicenseManager editLicenseManager() {
    return mLicenseManager;
  }

  public VgPositionToolbox getPositionToolbox() {
    return mPositionToolbox;
  }

  public void addPostDrawCallback(VgIEnginePostDrawCallbackRefPtr callback) {
    mPostDrawCallbacks.add(callback.target());
  }

  public void removePostDrawCallback(VgIEnginePostDrawCallbackRefPtr callback) {
    mPostDrawCallbacks.remove(callback.target());
  }

  /** Runs the post-draw callbacks after a frame. */
  void postDraw() {
    for (Object callback : new ArrayList<Object>(mPostDrawCallbacks)) {
      ((VgIEnginePostDrawCallback) callback).postDraw(new VgIEngineContext());
    }
  }

  /** Makes the engine object that {@code descriptor} describes. */
  Object instantiate(Object descriptor) {
    if (descriptor instanceof VgPointDescriptor) {
      VgPoint point = new VgPoint((VgPointDescriptor) descriptor);
      mSpatials.add(point);
      return point;
    }
    if (descriptor instanceof VgLineDescriptor) {
      VgLine line = new VgLine((VgLineDescriptor) descriptor);
      mSpatials.add(line);
      return line;
    }
    if (descriptor instanceof VgAnimationDescriptor) {
      return new VgAnimation((VgAnimationDescriptor) descriptor);
    }
    throw new UnsupportedOperationException("the stand-in engine cannot make " + descriptor);
  }

  /** The map is loaded at once: nothing is ever pending. */
  public boolean isLoaded(int[] internalLoadings, int[] externalLoadings, int[] internalPostings, int[] externalPostings) {
    internalLoadings[0] = 0;
    externalLoadings[0] = 0;
    internalPostings[0] = 0;
    externalPostings[0] = 0;
    return mMap != null;
  }

  public int getLastError() {
    return mLastError.isEmpty() ? 0 : 1;
  }

  public String getErrorString(int error) {
    return error == 0 ? "" : mLastError;
  }

  /** The spatial objects whose attributes match every condition of {@code query} ("ID", "class"). */
  public VgSpatialList execute(VgQuery query) {
    VgSpatialList list = new VgSpatialList();
    for (VgSpatial spatial : mSpatials) {
      boolean match = true;
      for (String[] condition : query.mConditions) {
        String value = "ID".equals(condition[0]) ? spatial.mID
            : "class".equals(condition[0]) ? spatial.className() : null;
        match &= condition[1].equals(value);
      }
      if (match) {
        list.mList.add(spatial);
      }
    }
    return list;
  }
}
