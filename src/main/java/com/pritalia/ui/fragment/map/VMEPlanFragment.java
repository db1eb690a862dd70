package com.pritalia.ui.fragment.map;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.Floor;
import com.pritalia.datas.bean.WSVisioBean;
import com.pritalia.listener.GeolocationListener;
import com.pritalia.service.GeolocationService;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.MapUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.Renlevex;
import com.prinedor.proxyclient.model.remote.RetailerCategory;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgSurfaceView;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMECreateItineraryListener;
import com.renlevex.visiomoveessential.interfaces.VMELifeCycleListener;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.interfaces.VMEMapListener;
import com.renlevex.visiomoveessential.interfaces.VMEMapLoadedListener;
import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.model.VMEViewMode;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The indoor map: loads the centre's map, shows the places asked for (search, filters, "locate" from the store, offer
 * and service screens) with their information, and the itinerary to a place
 */
public class VMEPlanFragment extends URContainerFragment implements VMEMapLoadedListener, VMECreateItineraryListener {

    @BindView(R.id.mapView)
    public VMEMapView mapView;
    @BindView(R.id.mapLayout)
    CoordinatorLayout mapLayout;
    @BindView(R.id.place_info_layout)
    FrameLayout placeInfoLayout;
    @BindView(R.id.longPlaceInfo)
    LinearLayout placeInfoView;
    @BindView(R.id.info_close_button)
    ImageView placeInfoClose;
    @BindView(R.id.btn_ok)
    public ImageView btnOk;
    @BindView(R.id.btn_cancel)
    public ImageView btnCancel;
    @BindView(R.id.map_footer)
    public LinearLayout mapFooter;
    @BindView(R.id.vme_place_info_container)
    LinearLayout placeInfoContainer;
    @BindView(R.id.routeView)
    LinearLayout routeViewLayout;
    @BindView(R.id.vme_place_info_container_navigation)
    LinearLayout navigationInfoContainer;
    @BindView(R.id.vme_navigation_sheet)
    FrameLayout navigationSheetContainer;
    @BindView(R.id.arrow_button)
    ImageView navigationArrowBtn;
    @BindView(R.id.go_button)
    ImageView navigationGoBtn;
    @BindView(R.id.close_button)
    ImageView navigationCloseBtn;
    @BindView(R.id.time_left_text)
    TextView navigationTime;
    @BindView(R.id.navigation_background)
    LinearLayout navigationBackground;
    @BindView(R.id.fragment_container)
    RelativeLayout fragmentContainer;
    @BindView(R.id.visits_switch)
    SwitchCompat visitsSwitch;
    @BindView(R.id.visitsLayoutSwitch)
    LinearLayout visitsSwitchLayout;

    protected VgIApplication vgIApplication;
    protected VgSurfaceView vgSurfaceView;
    protected VgIMapModule vgIMapModule;
    /** The user's position on the map, once located. */
    protected VMELocation lVMELocation;
    protected boolean userLocated;
    protected String currentFloor;
    protected List<Floor> floorList = new ArrayList<>();
    protected DataMap dataMap = new DataMap();
    protected boolean isMapLoaded;
    /** The place of the parked car (SmartPark). */
    protected String parkedLocation;

    private boolean isMapLoading;
    private boolean isFragmentDisplayed;
    private BridgeVMEFragment bridgeVMEFragment;
    private final List<String> filterList = new ArrayList<>();
    private final List<String> temporaryFilterList = new ArrayList<>();
    /** The places shown on the map: the last searched or filtered ones. */
    private final List<String> coloredPlaces = new ArrayList<>();
    private String navigationDestination;
    /** The indoor positions become the user's position on the map (with its floor) once the map is loaded. */
    private final GeolocationListener userPositionListener = new GeolocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (isMapLoaded) {
                lVMELocation = mapView.createLocationFromLocation(location);
                userLocated = lVMELocation != null;
            }
        }

        @Override
        public void onStatusChanged(TNAOFIXSTATUS status) {
        }

        @Override
        public void onAlertChanged(String alert) {
        }
    };

    @Override
    public String getTitle(Context context) {
        return getString("menu_map");
    }

    @Override
    public int getMainLayoutId() {
        return ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()
                ? R.layout.fragment_vme_westfield_plan : R.layout.fragment_vme_plan;
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());
        isFragmentDisplayed = true;

        placeInfoClose.setOnClickListener(v -> closeWindow(0));
        navigationCloseBtn.setOnClickListener(v -> deleteNavigation());
        navigationGoBtn.setOnClickListener(v -> displayNavigationView(navigationDestination));

        // "locate" from a store, offer, service or art work: its place is shown once the map is loaded
        if (getArguments() != null && getArguments().getString("MAP_PLACE_KEY") != null) {
            colorPlaces(getArguments().getString("MAP_PLACE_KEY"));
        }

        mapView.setMapLoadedListener(this);
        mapView.setCreateItineraryListener(this);
        GeolocationService.getInstance().registerListener(userPositionListener);
        mapView.setLifeCycleListener(new VMELifeCycleListener() {
            @Override
            public void mapDidLoad(VMEMapView view) {
                isMapLoaded = true;
                isMapLoading = false;
                removeLoader();
                // the stores' names on their places, the parking spots kept for SmartPark
                HashMap<String, String> storeNames = new HashMap<>();
                for (CenterRetailer retailer : dataMap.getListAllStores()) {
                    if (retailer.getLocations() != null) {
                        for (String placeId : retailer.getLocations()) {
                            storeNames.put(placeId, retailer.getName());
                        }
                    }
                }
                MapUtils.configurePlaces(getActivity(), vgSurfaceView, storeNames);
                if (fromSmartPark()) {
                    initSmartPark();
                } else if (getArguments() != null && getArguments().getString("start") != null
                        && getArguments().getString("destination") != null) {
                    // itinerary link: the route between the two places
                    displayItinerary(getArguments().getString("start"), getArguments().getString("destination"));
                } else if (getArguments() != null && getArguments().getString("MAP_CATEGORY_KEY") != null) {
                    // category link: the places of the category's stores
                    colorPlaces(placesOfCategory(getArguments().getString("MAP_CATEGORY_KEY")));
                } else if (!coloredPlaces.isEmpty()) {
                    showPlaces();
                }
            }
        });
        mapView.setMapListener(new VMEMapListener() {
            @Override
            public void mapSceneDidUpdate(VMEMapView view, VMESceneContext sceneContext, VMEViewMode viewMode) {
                currentFloor = sceneContext.getFloorID();
                for (Floor floor : floorList) {
                    if (floor.getId().equals(currentFloor)) {
                        return;
                    }
                }
                floorList.add(new Floor(currentFloor, currentFloor));
            }

            @Override
            public boolean mapDidSelectPlace(VMEMapView view, String idPlace, VMEPosition selectedPos) {
                if (fromSmartPark()) {
                    return false;
                }
                colorPlaces(idPlace);
                return true;
            }
        });
    }

    /** Loads the centre's map once, from the map settings of the app configuration. */
    public void initMapEssential() {
        if (isMapLoaded || isMapLoading || mapView == null || ProxyClient.INSTANCE.getAppConfiguration() == null) {
            return;
        }
        Renlevex map = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getRenlevex();
        mapView.setMapHash(map.getHash());
        mapView.setMapServerUrl(map.getHost());
        mapView.setMapSecretCode(Integer.parseInt(map.getSecret()));
        isMapLoading = true;
        mapView.loadMap();
    }

    public boolean isMapLoaded() {
        return isMapLoaded;
    }

    public void setDataMap(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public void setBridgeVMEFragment(BridgeVMEFragment bridgeVMEFragment) {
        this.bridgeVMEFragment = bridgeVMEFragment;
    }

    public boolean isFragmentDisplayed() {
        return isFragmentDisplayed;
    }

    public void setFragmentDisplayed(boolean fragmentDisplayed) {
        isFragmentDisplayed = fragmentDisplayed;
    }

    /** Shows one place (a search result, a store to locate). */
    public void colorPlaces(String placeId) {
        List<String> places = new ArrayList<>();
        places.add(placeId);
        colorPlaces(places);
    }

    /** Shows the places: the map goes to the first one and its information opens. */
    public void colorPlaces(List<String> placesId) {
        coloredPlaces.clear();
        coloredPlaces.addAll(placesId);
        if (isMapLoaded) {
            showPlaces();
        }
    }

    public void resetPlacesColor(List<String> placesId) {
        coloredPlaces.removeAll(placesId);
        if (coloredPlaces.isEmpty()) {
            closeWindow(0);
        }
    }

    /** Marks a place as the selected one (SmartPark: the parking spot). */
    protected void selectEmplacement(String placeId) {
        coloredPlaces.clear();
        coloredPlaces.add(placeId);
    }

    public List<String> getColoredPlaces() {
        return coloredPlaces;
    }

    private void showPlaces() {
        if (coloredPlaces.isEmpty() || mapView.getPlace(coloredPlaces.get(0)) == null) {
            return;
        }
        mapView.animateCamera(VMEMapInterface.CameraUpdate.newPlaceID(coloredPlaces.get(0)));
        showPlaceInfo(coloredPlaces.get(0));
    }

    private void showPlaceInfo(String placeId) {
        CenterRetailer retailer = retailerOfPlace(placeId);
        placeInfoContainer.removeAllViews();
        TextView name = new TextView(getContext());
        name.setText(retailer != null ? retailer.getName() : mapView.getPlace(placeId).getName());
        placeInfoContainer.addView(name);
        navigationDestination = placeId;
        placeInfoLayout.setVisibility(View.VISIBLE);
    }

    /** The places of the stores of the category {@code categoryId} (a category or a sub-category of the map's data). */
    private List<String> placesOfCategory(String categoryId) {
        List<RetailerCategory> categories = new ArrayList<>(dataMap.getListCategories());
        categories.addAll(dataMap.getListSubCategories());
        List<String> places = new ArrayList<>();
        for (RetailerCategory category : categories) {
            if (category.getId().equals(categoryId) && category.getItems() != null) {
                for (CenterRetailer retailer : dataMap.getListAllStores()) {
                    if (category.getItems().contains(retailer.getId()) && retailer.getLocations() != null) {
                        places.addAll(retailer.getLocations());
                    }
                }
            }
        }
        return places;
    }

    private CenterRetailer retailerOfPlace(String placeId) {
        for (CenterRetailer retailer : dataMap.getListAllStores()) {
            if (retailer.getLocations() != null && retailer.getLocations().contains(placeId)) {
                return retailer;
            }
        }
        return null;
    }

    public List<String> getFilterList() {
        return filterList;
    }

    public List<String> getTemporaryFilterList() {
        return temporaryFilterList;
    }

    public void initTemporaryFilterList() {
        temporaryFilterList.clear();
        temporaryFilterList.addAll(filterList);
    }

    public void addPlacesToFilter(List<String> placesId) {
        for (String placeId : placesId) {
            if (!temporaryFilterList.contains(placeId)) {
                temporaryFilterList.add(placeId);
            }
        }
    }

    public void removePlacesToFilter(List<String> placesId) {
        temporaryFilterList.removeAll(placesId);
    }

    /** The filter chosen in the search becomes the map's filter and its places are shown. */
    public void applyFilter() {
        filterList.clear();
        filterList.addAll(temporaryFilterList);
        colorPlaces(new ArrayList<>(filterList));
    }

    /** Closes the place information after {@code delay} ms; the filter of the search goes with it. */
    public void closeWindow(int delay) {
        if (placeInfoLayout == null) {
            return;
        }
        placeInfoLayout.postDelayed(() -> {
            placeInfoLayout.setVisibility(View.GONE);
            if (!filterList.isEmpty() && bridgeVMEFragment != null) {
                bridgeVMEFragment.resetFilterFromMap();
            }
        }, delay);
    }

    public void hideAndStopMapBanner() {
        hideMapBanner();
    }

    public void toggleUserActiveStatus(boolean isActiveUser) {
        if (visitsSwitch != null) {
            visitsSwitch.setChecked(isActiveUser);
        }
    }

    /** The destination chosen in the itinerary's place list. */
    public void setNavigationLocation(WSVisioBean location) {
        navigationDestination = location.getPlaceId();
    }

    public void backNavigationView(int selector) {
        displayNavigationView(navigationDestination);
    }

    /** Shows the itinerary from the user's position to {@code placeId} with its duration. */
    protected void displayNavigationView(String placeId) {
        navigationDestination = placeId;
        placeInfoLayout.setVisibility(View.GONE);
        navigationSheetContainer.setVisibility(View.VISIBLE);
        if (!isMapLoaded || lVMELocation == null || lVMELocation.getPosition() == null) {
            return;
        }
        VMEComputeRouteInterface.RouteRequest request = new VMEComputeRouteInterface.RouteRequest(
                VMEComputeRouteInterface.RouteRequestType.FASTEST, VMEComputeRouteInterface.RouteDestinationsOrder.IN_ORDER);
        request.setOrigin(lVMELocation.getPosition());
        request.addDestination(placeId);
        showRoute(request);
    }

    /** Shows the itinerary from the place {@code startPlaceId} to the place {@code placeId} with its duration. */
    private void displayItinerary(String startPlaceId, String placeId) {
        navigationDestination = placeId;
        navigationSheetContainer.setVisibility(View.VISIBLE);
        VMEComputeRouteInterface.RouteRequest request = new VMEComputeRouteInterface.RouteRequest(
                VMEComputeRouteInterface.RouteRequestType.FASTEST, VMEComputeRouteInterface.RouteDestinationsOrder.IN_ORDER);
        request.setOrigin(startPlaceId);
        request.addDestination(placeId);
        showRoute(request);
    }

    /** Computes the route of {@code request}: the map shows it, the navigation sheet its duration. */
    private void showRoute(VMEComputeRouteInterface.RouteRequest request) {
        mapView.computeRoute(request, new VMEComputeRouteInterface.ComputeRouteCallback() {
            @Override
            public boolean computeRouteDidFinish(VMEMapView view, VMEComputeRouteInterface.RouteRequest routeRequest,
                                                 VMEComputeRouteInterface.RouteResult routeResult) {
                runOnUiThread(() -> navigationTime.setText(Math.round(Math.ceil(routeResult.getDuration() / 60)) + " min"));
                return true;
            }

            @Override
            public void computeRouteDidFail(VMEMapView view, VMEComputeRouteInterface.RouteRequest routeRequest, String errorMessage) {
                runOnUiThread(() -> navigationTime.setText(null));
            }
        });
    }

    public void deleteNavigation() {
        // the route shown on the map goes with its sheet
        if (navigationDestination != null && mapView != null) {
            mapView.removeRoute();
        }
        navigationDestination = null;
        if (navigationSheetContainer != null) {
            navigationSheetContainer.setVisibility(View.GONE);
            navigationTime.setText(null);
        }
    }

    @Override
    public boolean overrideBackPressed() {
        if (navigationSheetContainer != null && navigationSheetContainer.getVisibility() == View.VISIBLE) {
            deleteNavigation();
            return true;
        }
        if (placeInfoLayout != null && placeInfoLayout.getVisibility() == View.VISIBLE) {
            closeWindow(0);
            return true;
        }
        return false;
    }

    protected void runOnUiThread(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    /** SmartPark: called once the map is loaded. */
    protected void initSmartPark() {
    }

    /** SmartPark: shows the saved spot. */
    protected void showSmartParkView() {
    }

    /** SmartPark: asks for what the feature needs. */
    protected void checkFeatureNeeds() {
    }

    @Override
    public void onDestroyView() {
        GeolocationService.getInstance().unregisterListener(userPositionListener);
        isFragmentDisplayed = false;
        if (mapView != null) {
            mapView.unloadMap();
        }
        isMapLoaded = false;
        isMapLoading = false;
        super.onDestroyView();
    }

    // VMEMapLoadedListener

    @Override
    public boolean fromSmartPark() {
        return getArguments() != null && getArguments().getBoolean("fromSmartPark", false);
    }

    @Override
    public void setSurface(VgSurfaceView surfaceView) {
        vgSurfaceView = surfaceView;
    }

    @Override
    public void setMapModule(VgIMapModule mapModule) {
        vgIMapModule = mapModule;
    }

    @Override
    public void setApplication(VgIApplication application) {
        vgIApplication = application;
    }

    // VMECreateItineraryListener

    @Override
    public LinearLayout getRouteView() {
        return routeViewLayout;
    }

    @Override
    public void setNavigationPinList(List<JSONObject> pois) {
    }

    @Override
    public void showConfirmationView() {
        showSmartParkView();
    }

    @Override
    public void showNavigationView() {
        navigationSheetContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeNavigation() {
        deleteNavigation();
    }
}
