/*
 * Maps each signal name string to the AbstractSignal subclass that carries it, so code holding
 * only a name can find the class to use. The table is one public static HashMap filled by the
 * static initializer when the class is first initialized, so it is complete before any reader
 * reaches it through this class. The keys match the @Signal name of each shown signal class, for
 * example "BundleReady" and VMEBundleReadySignal. The map is public and mutable, so any caller can
 * add or replace entries afterwards, and get returns null for a name with no entry.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.runtime.VgAfStateSignal;

import java.util.HashMap;

/**
 *
 * Repository holding signal types per signal names.
 *
 */
public class SignalRepository {
    //-----------------------------------------------------------------
    // Public static attributes
    //-----------------------------------------------------------------
    public static HashMap<String, Class<? extends AbstractSignal>> smSignalClasses =
            new HashMap<>();

    //-----------------------------------------------------------------
    // Static block
    //-----------------------------------------------------------------
    static {
        // Each put stores one name-to-class pair. If the same name were put twice, the later class
        // would replace the earlier one, because a HashMap keeps one value per key. Keys are
        // exact, case-sensitive strings, so "PlaceInfo" and "placeinfo" would be different keys.
        smSignalClasses.put("PlaceInfo", VMEPlaceInfoSignal.class);
        smSignalClasses.put("MapReadyForPlaceUpdate",
                VMEMapReadyForPlaceUpdateSignal.class);
        // A request and its reply are registered under separate keys, "DidSelectPlace" and
        // "DidSelectPlaceReply", each with its own class, so each is looked up on its own.
        smSignalClasses.put("DidSelectPlaceReply", VMEDidSelectPlaceReplySignal.class);
        smSignalClasses.put("SurfaceChanged", VMESurfaceChangedSignal.class);
        smSignalClasses.put("ParametersLoaded", VMEParametersLoadedSignal.class);
        smSignalClasses.put("RouteSetupViewFinish", VMERouteSetupViewFinishSignal.class);
        smSignalClasses.put("PositionUtilsReady", VMEPositionUtilsReadySignal.class);
        smSignalClasses.put("LocationTrackerState", VMELocationTrackerStateSignal.class);
        smSignalClasses.put("MapInteraction", VMEMapInteractionSignal.class);
        smSignalClasses.put("IssueReportListener", VMEIssueReportListenerSignal.class);
        smSignalClasses.put("LocatePlaceRequest", VMELocatePlaceRequestSignal.class);
        smSignalClasses.put("LocationData", VMELocationDataSignal.class);
        smSignalClasses.put("DatasetSelected", VMEDatasetSelectedSignal.class);
        smSignalClasses.put("MapListener", VMEMapListenerSignal.class);
        smSignalClasses.put("ComputeRouteFinish", VMEComputeRouteFinishSignal.class);
        smSignalClasses.put("FrameDrawn", VMEFrameDrawnSignal.class);
        smSignalClasses.put("Navigation", VMENavigationSignal.class);
        smSignalClasses.put("LifeCycleListener", VMELifeCycleListenerSignal.class);
        smSignalClasses.put("FilterListener", VMEFilterListenerSignal.class);
        smSignalClasses.put("MapLoadedListener", VMEMapLoadedListenerSignal.class);
        smSignalClasses.put("PlaceListener", VMEPlaceListenerSignal.class);
        smSignalClasses.put("PritaliaCompassRequest", VMEPritaliaCompassRequestSignal.class);
        smSignalClasses.put("PlaceDataRemoved", VMEPlaceDataRemovedSignal.class);
        smSignalClasses.put("LocatePlaceFinish", VMELocatePlaceFinishSignal.class);
        smSignalClasses.put("PlaceDataAdded", VMEPlaceDataAddedSignal.class);
        smSignalClasses.put("ManipulatorReady", VMEManipulatorReadySignal.class);
        smSignalClasses.put("InstructionsGenerated",
                VMEInstructionsGeneratedSignal.class);
        smSignalClasses.put("NavigationOverlayGenerated",
                VMENavigationOverlayGeneratedSignal.class);
        smSignalClasses.put("ExploreRequest", VMEExploreRequestSignal.class);
        smSignalClasses.put("StatisticsParamsUpdated",
                VMEStatisticsParamsUpdatedSignal.class);
        smSignalClasses.put("CompassState", VMECompassStateSignal.class);
        smSignalClasses.put("Instruction", VMEInstructionSignal.class);
        smSignalClasses.put("MapRequest", VMEMapRequestSignal.class);
        smSignalClasses.put("RouteSetupFinish", VMERouteSetupFinishSignal.class);
        smSignalClasses.put("SurfaceStable", VMESurfaceStableSignal.class);
        smSignalClasses.put("PlaceInfoListener", VMEPlaceInfoListenerSignal.class);
        smSignalClasses.put("Error", VMEErrorSignal.class);
        smSignalClasses.put("CompassData", VMECompassDataSignal.class);
        smSignalClasses.put("RouteSetupViewRequest", VMERouteSetupViewRequestSignal.class);
        smSignalClasses.put("PlaceInfoRequest", VMEPlaceInfoRequestSignal.class);
        smSignalClasses.put("RouteRequest", VMERouteRequestSignal.class);
        smSignalClasses.put("CompassRequest", VMECompassRequestSignal.class);
        smSignalClasses.put("StateLocationListener", VMEStateLocationListenerSignal.class);
        smSignalClasses.put("Explore", VMEExploreSignal.class);
        smSignalClasses.put("PlaceConsumedMapRequest",
                VMEPlaceConsumedMapRequestSignal.class);
        smSignalClasses.put("RouteSetupRequest", VMERouteSetupRequestSignal.class);
        smSignalClasses.put("MapReadyForPlaceUpdateReply",
                VMEMapReadyForPlaceUpdateReplySignal.class);
        smSignalClasses.put("InstructionRequest", VMEInstructionRequestSignal.class);
        smSignalClasses.put("InitFloorListener", VMEInitFloorListenerSignal.class);
        smSignalClasses.put("CreateItineraryListener",
                VMECreateItineraryListenerSignal.class);
        smSignalClasses.put("PritaliaCompassState", VMEPritaliaCompassStateSignal.class);
        smSignalClasses.put("PlaceInfoFinish", VMEPlaceInfoFinishSignal.class);
        smSignalClasses.put("MapLoaded", VMEMapLoadedSignal.class);
        smSignalClasses.put("PlaceDataUpdated", VMEPlaceDataUpdatedSignal.class);
        smSignalClasses.put("NavigationReady", VMENavigationReadySignal.class);
        smSignalClasses.put("BundleReady", VMEBundleReadySignal.class);
        smSignalClasses.put("DidSelectPlace", VMEDidSelectPlaceSignal.class);
        smSignalClasses.put("PlaceDataLoaded", VMEPlaceDataLoadedSignal.class);
        smSignalClasses.put("ComputeRouteRequest", VMEComputeRouteRequestSignal.class);
        // The key "Smartpark" does not follow the class name VMESmartparkStateSignal, so lookups
        // must use this exact key string rather than a name built from the class.
        smSignalClasses.put("Smartpark", VMESmartparkStateSignal.class);
        smSignalClasses.put("LocationTrackerRequest",
                VMELocationTrackerRequestSignal.class);
        // "State" is the one entry whose class comes from the com.renlevex.abaf.runtime package
        // instead of this signals package, so the table also resolves a signal type defined by the
        // framework.
        smSignalClasses.put("State", VgAfStateSignal.class);
    }
}
