/*
 * Helpers that link a device location and the indoor map engine to the proxy client's
 * configuration and visit data. Place records travel as ";"-joined strings of
 * "id:name:longitude:latitude:altitude:layer": configurePlaces builds them from the map's parking
 * places and stores them in SharedPreferences, and calculateNearestLocation and
 * getListParkingLocationFromString parse strings of that shape. The visit lookups share one expiry
 * timestamp in "visitsPreferences". When it has lapsed, they start an asynchronous refresh, push
 * the expiry 15 minutes ahead and call themselves again. That second call reads whatever visits
 * ProxyClient holds at that moment, because the refresh finishes later.
 */
package com.pritalia.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.pritalia.R;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.Visit;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgIModule;
import com.renlevex.libVisioMove.VgIModuleManager;
import com.renlevex.libVisioMove.VgPlaceDescriptor;
import com.renlevex.libVisioMove.VgPlaceIconDescriptor;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgSRSConstRefPtr;
import com.renlevex.libVisioMove.VgStringVector;
import com.renlevex.libVisioMove.VgSurfaceView;
import com.renlevex.libVisioMove.libVisioMove;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.model.VMESceneContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MapUtils {

    /**
     * Filled on the first isFloorContainsParking call and never rebuilt, so the floorsWithParking
     * argument of every later call is ignored.
     */
    private static List<String> listFloorsWithParking;


    /**
     * Converts each store's map viewpoint to longitude/latitude and keeps the store on the target
     * floor with the smallest straight-line distance in degrees. The result is [id, id, floor].
     * All three slots stay null when stores is null or no store is on that floor. On equal
     * distances the earlier store wins, because the test is a strict "<".
     */
    public static String[] findNearestStore(Context context, List<String> stores, Location location, String floor, VgIMapModule mapModule, VgSurfaceView surfaceView) {

        String[] store = new String[3];

        double longitude = location.getLongitude();
        double latitude = location.getLatitude();

        double distTrue = -1;

        // With no floor given, the altitude must exactly match one configured altitude, and
        // integer division by the floor spacing gives the floor (altitude 8, spacing 4 gives "2").
        // With no match, floor stays null and no store can match it.
        if(floor == null) {
            int[] array = context.getResources().getIntArray(R.array.conf_centre_geoloc_telmeno_altitudes);
            for (int j : array) {
                if(location.getAltitude() == j) {
                    floor = Integer.toString(j / context.getResources().getInteger(R.integer.conf_geoloc_telmeno_distance_between_floors));
                    break;
                }
            }
        }

        if (stores != null) {

            for (String storeId : stores) {

                VgPlaceDescriptor descriptor = new VgPlaceDescriptor();

                mapModule.queryPlaceDescriptor(storeId, descriptor);

                VgPosition vgPosition = descriptor.getMViewpoint().getMPosition();
                // Converts the position in place, so the x/y values read next are geographic and
                // comparable with the device location.
                surfaceView.getApplication().editEngine().getPositionToolbox().geoConvert(vgPosition, VgSRSConstRefPtr.getNull());

                double storeLongitude = vgPosition.getMXOrLongitude();
                double storeLatitude = vgPosition.getMYOrLatitude();
                String storeFloor = descriptor.getMLayerName();

                if (storeFloor.equals(floor)) {
                    // -1 marks "nothing kept yet". Real distances are never negative, so the
                    // sentinel cannot clash with one.
                    if (distTrue == -1) {
                        distTrue = Math.sqrt(Math.pow((longitude - storeLongitude), 2) + Math.pow((latitude - storeLatitude), 2));
                        store[0] = storeId;
                        store[1] = storeId;
                        store[2] = storeFloor;
                    } else {
                        double distTmp = Math.sqrt(Math.pow((longitude - storeLongitude), 2) + Math.pow((latitude - storeLatitude), 2));
                        if (distTmp < distTrue) {
                            distTrue = distTmp;
                            store[0] = storeId;
                            store[1] = storeId;
                            store[2] = storeFloor;
                        }
                    }

                }

            }

        }

        return store;

    }

    /**
     * Uses floor "0" when the caller has none.
     */
    public static String[] calculateNearestLocation(Context context, String locationsString, Location location) {
        return calculateNearestLocation(context, locationsString, location, "0");
    }

    /**
     * Only records with exactly six ":"-separated fields count, so a name containing ":" drops its
     * record. Fields 2 and 3 are parsed as numbers and throw NumberFormatException if malformed.
     * For "A1:Spot 12:2.35:48.85:0.0:0" with floor "0", the result is ["A1", "Spot 12", "0"] if it
     * is the closest record. A null or empty string gives three nulls.
     */
    public static String[] calculateNearestLocation(Context context, String locationsString, Location location, String floor) {

        String[] locations = null;
        if(StringUtils.isNotEmpty(locationsString)) {
            locations = locationsString.split(";");
        }

        String[] nearest = new String[3];

        double longitude = location.getLongitude();
        double latitude = location.getLatitude();

        double distTrue = -1;

        if (locations != null) {

            for (String locationStr : locations) {

                String[] locArray = locationStr.split(":");

                if (locArray.length == 6) {

                    double locLongitude = Double.parseDouble(locArray[2]);
                    double locLatitude = Double.parseDouble(locArray[3]);
                    String locLayer = locArray[5];

                    if (locLayer.equals(floor)) {
                        if (distTrue == -1) {
                            distTrue = Math.sqrt(Math.pow((longitude - locLongitude), 2) + Math.pow((latitude - locLatitude), 2));
                            nearest[0] = locArray[0];
                            nearest[1] = locArray[1];
                            nearest[2] = locLayer;
                        } else {
                            double distTmp = Math.sqrt(Math.pow((longitude - locLongitude), 2) + Math.pow((latitude - locLatitude), 2));
                            if (distTmp < distTrue) {
                                distTrue = distTmp;
                                nearest[0] = locArray[0];
                                nearest[1] = locArray[1];
                                nearest[2] = locLayer;
                            }
                        }

                    }

                }

            }

        }

        return nearest;

    }

    /**
     * Takes the label template from the app configuration, or "label_floor $floor, $spot" when it
     * is missing or empty. It then swaps in the localized floor word and the values, with null
     * values becoming "". With a floor word of "Floor", floor "1" and spot "42", the default
     * yields "Floor 1, 42".
     */
    public static String getParkingPlaceName(Context context, String floor, String parkingNumber) {

        String parkingName;

        if(ProxyClient.INSTANCE.getAppConfiguration() != null) {
            parkingName = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark().getLabelDisplay();
        }
        else {
            parkingName = null;
        }

        if(StringUtils.isEmpty(parkingName)) {
            parkingName = "label_floor $floor, $spot";
        }

        String engStr = context.getString(R.string.label_floor);

        parkingName = parkingName.replace("label_floor", engStr);

        parkingName = parkingName.replace("$floor", floor == null ? "" : floor);
        parkingName = parkingName.replace("$spot", parkingNumber == null ? "" : parkingNumber);

        return parkingName;

    }


    /**
     * Matches floor against whole ";"-separated entries, so "1" does not match "11".
     */
    public static boolean isFloorContainsParking(String floorsWithParking, String floor) {

        if (listFloorsWithParking == null) {

            listFloorsWithParking = new ArrayList<>();

            if(floorsWithParking != null) {
                String[] floorsArray = floorsWithParking.split(";");
                Collections.addAll(listFloorsWithParking, floorsArray);
            }
        }

        return listFloorsWithParking.contains(floor);
    }


    /**
     * Expects at least five ":"-separated fields per record and throws
     * ArrayIndexOutOfBoundsException on fewer. Only fields 2–5 are used: the position becomes the
     * key and the layer the value.
     */
    public static HashMap<VgPosition, String> getListParkingLocationFromString(String parkingLocationsString) {

        HashMap<VgPosition, String> parkings = new HashMap<>();

        String[] parkingLocations = null;
        if(StringUtils.isNotEmpty(parkingLocationsString)) {
            parkingLocations = parkingLocationsString.split(";");
        }

        if (parkingLocations != null) {

            for (String location : parkingLocations) {
                String[] locArray = location.split(":");

                double locLongitude = Double.parseDouble(locArray[2]);
                double locLatitude = Double.parseDouble(locArray[3]);
                double locAltitude = Double.parseDouble(locArray[4]);

                VgPosition position = new VgPosition();
                position.setMXOrLongitude(locLongitude);
                position.setMYOrLatitude(locLatitude);
                position.setMZOrAltitude(locAltitude);

                parkings.put(position, locArray[5]);

            }

        }

        return parkings;

    }

    /**
     * Removes every curly brace and returns null for null input.
     */
    public static String removeBraces(String line) {
        if(line == null) {
            return null;
        }
        else {
            return line.replace("{", "").replace("}", "");
        }
    }


    /**
     * Renames places and collects parking places between pauseRendering and resumeRendering.
     * Rendering resumes even when the module manager or the map module is unavailable. A non-empty
     * custom name for a place takes priority, and that place is then never treated as parking.
     */
    public static void configurePlaces(Activity activity, VgSurfaceView vgSurfaceView, HashMap<String, String> customNames) {

        vgSurfaceView.pauseRendering();

        Set<String> listParking = new HashSet<>();
        Set<String> layerWithParking = new HashSet<>();

        VgIModuleManager moduleManager = vgSurfaceView.getApplication().editModuleManager();

        if (moduleManager != null) {

            VgIModule moduleMap = moduleManager.queryModule("Map");
            if (moduleMap != null) {

                VgIMapModule mapModule = libVisioMove.castToIMapModule(moduleMap);

                if (mapModule != null) {

                    VgStringVector placeVector = new VgStringVector();

                    mapModule.queryAllPlaceIDs(placeVector);

                    VgPlaceIconDescriptor descriptor = new VgPlaceIconDescriptor();

                    for (int i = 0; i < placeVector.size(); i++) {

                        String placeID = placeVector.get(i);

                        String placeName = customNames.get(placeID);

                        if (StringUtils.isNotEmpty(placeName)) {

                            mapModule.setPlaceName(placeID, placeName);

                        } else {

                            // The configured regex and active flag decide through StringUtils
                            // whether this ID is a parking place.
                            String regexID = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark().getPlaceIdRegex();

                            if(StringUtils.isParkingId(placeID, regexID, ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getSmartpark().getActive())) {

                                placeName = StringUtils.getParkingPlaceName(activity, placeID, regexID);

                                VgPlaceDescriptor placeDescriptor = new VgPlaceDescriptor();
                                mapModule.queryPlaceDescriptor(placeID, placeDescriptor);
                                VgPosition position = placeDescriptor.getMViewpoint().getMPosition();
                                vgSurfaceView.getApplication().editEngine().getPositionToolbox().geoConvert(position, VgSRSConstRefPtr.getNull());

                                double longitude = position.getMXOrLongitude();
                                double latitude = position.getMYOrLatitude();
                                double altitude = position.getMZOrAltitude();

                                String layerName = placeDescriptor.getMLayerName();


                                // Writes the six-field record that calculateNearestLocation
                                // accepts. The Set drops duplicate records.
                                listParking.add(placeID + ":" + placeName + ":" + longitude + ":" + latitude + ":" + altitude + ":" + layerName);

                                if(!layerWithParking.contains(layerName)) {
                                    layerWithParking.add(layerName);
                                }

                            }
                        }
                    }


                    // Both sets are hash-based, so the order of entries in the joined strings is
                    // not fixed.
                    String parkingsString = StringUtils.join(";", listParking);

                    String floorsWithParkingString = StringUtils.join(";", layerWithParking);

                    // Stored under "parkingLots" and "floorsWithParking", and written
                    // asynchronously by apply().
                    SharedPreferences preferencesParking = activity.getSharedPreferences("smartParkPreferences", Context.MODE_MULTI_PROCESS);

                    SharedPreferences.Editor editor = preferencesParking.edit();

                    editor.putString("parkingLots", parkingsString);
                    editor.putString("floorsWithParking", floorsWithParkingString);

                    editor.apply();
                }
            }
        }


        vgSurfaceView.resumeRendering();

    }





    /**
     * Lists IDs through VMEMapView but reads descriptors through the older map module. The name
     * slot is left empty ("id::lon:lat:alt:layer"), so a ":" split still gives six fields with the
     * layer at index 5.
     */
    private static Set<String> getMapInformationVisits(VgSurfaceView vgSurfaceView, VMEMapView mapView, VgIMapModule mapModule) {

        Set<String> linesToFile = new HashSet<>();

        List<String> placeVector = mapView.queryAllPlaceIDs();

        for (int i = 0; i < placeVector.size(); i++) {

            String placeID = placeVector.get(i);

            VgPlaceDescriptor placeDescriptor = new VgPlaceDescriptor();
            mapModule.queryPlaceDescriptor(placeID, placeDescriptor);

            VgPosition position = placeDescriptor.getMViewpoint().getMPosition();
            vgSurfaceView.getApplication().editEngine().getPositionToolbox().geoConvert(position, VgSRSConstRefPtr.getNull());

            double longitude = position.getMXOrLongitude();
            double latitude = position.getMYOrLatitude();
            double altitude = position.getMZOrAltitude();

            String layerName = placeDescriptor.getMLayerName();

            linesToFile.add(placeID + "::" + longitude + ":" + latitude + ":" + altitude + ":" + layerName);

        }

        return linesToFile;
    }



    /**
     * Returns the first cached visit whose location equals placeId, or null when none match or no
     * visits are cached.
     */
    public static Visit findOneStoreVisitsByPlaceId(Activity activity, String placeId) {

        SharedPreferences preferencesVisits = activity.getSharedPreferences("visitsPreferences", Context.MODE_PRIVATE);

        long date = preferencesVisits.getLong("expiredTime", 0);

        // 0 means no expiry has ever been stored.
        if(date == 0 || date < new Date().getTime()) {

            updateVisitsStore();

            // 1000 * 60 * 15 = 900000 ms, which is 15 minutes.
            preferencesVisits.edit().putLong("expiredTime", new Date().getTime() + (1000 * 60 * 15)).apply();

            // The expiry was just moved into the future, so this call takes the else branch
            // instead of recursing again.
            return findOneStoreVisitsByPlaceId(activity, placeId);
        }
        else {

            List<Visit> listVisits = ProxyClient.INSTANCE.getVisits() == null ? null : ProxyClient.INSTANCE.getVisits().getVisits();

            if(listVisits != null && !listVisits.isEmpty()) {

                for (Visit visits : listVisits) {

                    if(visits.getLocation().equals(placeId)) {
                        return visits;
                    }

                }

            }


            return null;
        }
    }


    /**
     * Same cache and expiry handling as findOneStoreVisitsByPlaceId, but matches on the visit's
     * id.
     */
    public static Visit findOneStoreVisitsById(Activity activity, String id) {

        SharedPreferences preferencesVisits = activity.getSharedPreferences("visitsPreferences", Context.MODE_PRIVATE);

        long date = preferencesVisits.getLong("expiredTime", 0);

        if(date == 0 || date < new Date().getTime()) {

            updateVisitsStore();

            preferencesVisits.edit().putLong("expiredTime", new Date().getTime() + (1000 * 60 * 15)).apply();

            return findOneStoreVisitsById(activity, id);
        }
        else {

            List<Visit> listVisits = ProxyClient.INSTANCE.getVisits() == null ? null : ProxyClient.INSTANCE.getVisits().getVisits();

            if(listVisits != null && !listVisits.isEmpty()) {

                for (Visit visits : listVisits) {

                    if(visits.getId().equals(id)) {
                        return visits;
                    }

                }

            }


            return null;
        }
    }


    /**
     * Returns the cached visit list, or null when ProxyClient holds no visits.
     */
    public static List<Visit> getAllStoreVisits(Activity activity) {

        SharedPreferences preferencesVisits = activity.getSharedPreferences("visitsPreferences", Context.MODE_PRIVATE);

        long date = preferencesVisits.getLong("expiredTime", 0);

        if(date == 0 || date < new Date().getTime()) {

            updateVisitsStore();

            preferencesVisits.edit().putLong("expiredTime", new Date().getTime() + (1000 * 60 * 15)).apply();

            return getAllStoreVisits(activity);
        }
        else {
            return ProxyClient.INSTANCE.getVisits() == null ? null : ProxyClient.INSTANCE.getVisits().getVisits();
        }
    }

    /**
     * Keeps the places whose layer equals the scene's current floor ID and collects the visit for
     * each, skipping places without one. The order follows hash-set iteration.
     */
    public static List<Visit> getSameFloorStoreVisits(Activity activity, VgSurfaceView vgSurfaceView, VMEMapView mapView, VgIMapModule mapModule, VMESceneContext sceneContext) {

        Set<String> mapInformationVisits = getMapInformationVisits(vgSurfaceView, mapView, mapModule);

        List<Visit> visits = new ArrayList<>();

        for (String mapShop : mapInformationVisits) {

            String[] splitMapShop = mapShop.split(":");

            if(splitMapShop[5].equals(sceneContext.getFloorID())) {

                Visit visit = MapUtils.findOneStoreVisitsByPlaceId(activity, splitMapShop[0]);

                if(visit != null) {
                    visits.add(visit);
                }

            }

        }

        return visits;

    }


    /**
     * Returns at once. The request runs on the IO scheduler and the result is stored on the main
     * thread. Errors are swallowed, so the previous visits stay in place.
     */
    public static void updateVisitsStore() {

        ProxyClient.INSTANCE.getApiEndpoint().getCenterVisits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(visitsRes -> {

                    ProxyClient.INSTANCE.setVisits(visitsRes.getData());

                }, throwable -> {});

    }


}
