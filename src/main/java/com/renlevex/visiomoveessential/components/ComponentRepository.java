/*
 * Registers each available component class under a string key in one static map, filled once when
 * the class is first initialized, so a component class can be resolved from its name. Fifty-six
 * classes are registered, and every key is the simple name of the class it maps to.
 * VMEBuildingOverlay, for example, is found under the key VMEBuildingOverlay, and its constructor
 * takes a state machine and a JSON configuration.
 */
package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.AbstractComponent;

import java.util.HashMap;

/**
 * It contains the list to the available components.
 *
 */
public class ComponentRepository {

  /**
   * Public and not final, so code elsewhere may add, replace or remove entries. A put with an
   * existing key replaces the earlier class, and get on an unknown name returns null. The bound
   * restricts values to subclasses of AbstractComponent.
   */
  public static HashMap<String, Class<? extends AbstractComponent>> smComponentClasses =
      new HashMap<>();

  static {
    // Adding a component means adding a put here with its class name as key; a class left out
    // cannot be found through this map.
    smComponentClasses.put("VMEStatisticsAPIBridge", VMEStatisticsAPIBridge.class);
    smComponentClasses.put("VMELocatePlaceView", VMELocatePlaceView.class);
    smComponentClasses.put("VMECompassView", VMECompassView.class);
    smComponentClasses.put("VMEBuildingOverlay", VMEBuildingOverlay.class);
    smComponentClasses.put("VMEUtilsController", VMEUtilsController.class);
    smComponentClasses.put("VMELocatePlaceButtonView", VMELocatePlaceButtonView.class);
    smComponentClasses.put("VMELocatePlaceAPIBridge", VMELocatePlaceAPIBridge.class);
    smComponentClasses.put("VMERouteSetupController", VMERouteSetupController.class);
    smComponentClasses.put("VMELocationAPIBridge", VMELocationAPIBridge.class);
    smComponentClasses.put("VMEMapListenerMediator", VMEMapListenerMediator.class);
    // Pritalia-prefixed classes are registered beside their generic counterparts, such as
    // VMECompassView and VMEPritaliaCompassView; the keys differ, so each resolves to its own
    // class.
    smComponentClasses.put("VMEPritaliaRightContainerView", VMEPritaliaRightContainerView.class);
    smComponentClasses.put("VMEOverlayViewManager", VMEOverlayViewManager.class);
    smComponentClasses.put("VMEComputeRouteAPIBridge", VMEComputeRouteAPIBridge.class);
    smComponentClasses.put("VMESceneView", VMESceneView.class);
    smComponentClasses.put("VMENavigationController", VMENavigationController.class);
    smComponentClasses.put("VMEPlaceDataSource", VMEPlaceDataSource.class);
    smComponentClasses.put("VMESplashView", VMESplashView.class);
    smComponentClasses.put("VMERouteController", VMERouteController.class);
    smComponentClasses.put("VMEPritaliaCompassView", VMEPritaliaCompassView.class);
    smComponentClasses.put("VMEPlaceOverlay", VMEPlaceOverlay.class);
    smComponentClasses.put("VMEStyleAPIBridge", VMEStyleAPIBridge.class);
    smComponentClasses.put("VMELifeCycleListenerMediator", VMELifeCycleListenerMediator.class);
    smComponentClasses.put("VMENavigationView", VMENavigationView.class);
    smComponentClasses.put("VMECompassDataSource", VMECompassDataSource.class);
    smComponentClasses.put("VMEPritaliaNavigationOverlay", VMEPritaliaNavigationOverlay.class);
    smComponentClasses.put("VMENavigationOverlay", VMENavigationOverlay.class);
    smComponentClasses.put("VMEPritaliaLocationTracker", VMEPritaliaLocationTracker.class);
    smComponentClasses.put("VMERouteComputer", VMERouteComputer.class);
    smComponentClasses.put("VMEPritaliaLocationOverlay", VMEPritaliaLocationOverlay.class);
    smComponentClasses.put("VMEMarkerOverlay", VMEMarkerOverlay.class);
    smComponentClasses.put("VMEPlaceInfoView", VMEPlaceInfoView.class);
    // Keys name classes, not instances: VMEBuildingOverlay fetches its resource manager from the
    // state machine under resourceManager, not under this key.
    smComponentClasses.put("VMEResourceManager", VMEResourceManager.class);
    smComponentClasses.put("VMEUiChoreographer", VMEUiChoreographer.class);
    smComponentClasses.put("VMELocationTrackerView", VMELocationTrackerView.class);
    smComponentClasses.put("VMEPlaceListenerMediator", VMEPlaceListenerMediator.class);
    smComponentClasses.put("VMEBundleUpdater", VMEBundleUpdater.class);
    smComponentClasses.put("VMEErrorView", VMEErrorView.class);
    smComponentClasses.put("VMELocationOverlay", VMELocationOverlay.class);
    smComponentClasses.put("VMELocationTracker", VMELocationTracker.class);
    smComponentClasses.put("VMEPlaceSelectedDispatcher", VMEPlaceSelectedDispatcher.class);
    smComponentClasses.put("VMECameraDrivenExplorer", VMECameraDrivenExplorer.class);
    smComponentClasses.put("VMEStatisticsManager", VMEStatisticsManager.class);
    smComponentClasses.put("VMEPritaliaResetView", VMEPritaliaResetView.class);
    smComponentClasses.put("VMERouteSetupView", VMERouteSetupView.class);
    smComponentClasses.put("VMEPlaceInfoSolver", VMEPlaceInfoSolver.class);
    smComponentClasses.put("VMEMapInteractionDispatcher", VMEMapInteractionDispatcher.class);
    smComponentClasses.put("VMEExploreRequestAPIBridge", VMEExploreRequestAPIBridge.class);
    smComponentClasses.put("VMEExploreSolver", VMEExploreSolver.class);
    smComponentClasses.put("VMEPritaliaSelectorView", VMEPritaliaSelectorView.class);
    smComponentClasses.put("VMEPritaliaLocationTrackerView",
        VMEPritaliaLocationTrackerView.class);
    smComponentClasses.put("VMERouteView", VMERouteView.class);
    smComponentClasses.put("VMESelectorView", VMESelectorView.class);
    smComponentClasses.put("VMEPritaliaSmartparkView", VMEPritaliaSmartparkView.class);
    smComponentClasses.put("VMEManipulator", VMEManipulator.class);
    smComponentClasses.put("VMEParametersLoader", VMEParametersLoader.class);
    // The order of these puts has no effect, since HashMap keeps no insertion order and iteration
    // returns entries in no fixed sequence.
    smComponentClasses.put("VMEPritaliaRouteView", VMEPritaliaRouteView.class);
  }
}
