/*
 * Turns one step of a computed route into a localized sentence built from string resources.
 * generateInstruction joins three pieces: a precondition describing how the previous step ended,
 * an action for the current maneuver, and an optional clause naming the first nearby place. The
 * two private builders share a BooleanResult flag, and each sets it to say whether the near clause
 * fits. Names for places, buildings and floors come from the place data, venue layout and route
 * request set beforehand, and fall back to raw IDs when no usable name exists.
 */
package com.renlevex.visiomoveessential.utils;

import android.content.Context;

import com.renlevex.libVisioMove.VgINavigationInstructionConstRefPtr;
import com.renlevex.libVisioMove.VgINavigationRefPtr;
import com.renlevex.libVisioMove.VgManeuverType;
import com.renlevex.libVisioMove.VgNearPlaceVector;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMEPlace;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;

/**
 * Utility class that wraps the logic to display a localized instruction.
 */
public class VMEInstructionLocalizer {
    private Context mContext;

    /**
     * Set these three before generating: the paths that need them dereference them directly, so an
     * unset one throws a NullPointerException when reached.
     */
    private VMEPlaceDao mPlaceDao;
    private VMEVenueLayout mVenueLayout;
    private VMEComputeRouteInterface.RouteRequest mRouteRequest;


    public VMEInstructionLocalizer(Context context) {
        mContext = context;
    }


    public void setPlaceData(VMEPlaceDao placeData) {
        mPlaceDao = placeData;
    }


    public void setVenueLayout(VMEVenueLayout vmeVenueLayout) {
        mVenueLayout = vmeVenueLayout;
    }


    public void setRouteRequest(VMEComputeRouteInterface.RouteRequest routeRequest) {
        mRouteRequest = routeRequest;
    }


    /**
     * Generate a complete instruction for a given instruction represented by
     * the couple {@code vgNavigation and instructionNumber}.
     *
     * @param vgNavigation      the navigation object
     * @param instructionNumber the instruction number to get a localized instruction.
     * @return the localized instruction for the instruction number.
     */
    public String generateInstruction(VgINavigationRefPtr vgNavigation, int instructionNumber) {
        BooleanResult generateNear = new BooleanResult(false);

        String precondition = generateInstructionPrecondition(vgNavigation, instructionNumber, generateNear);
        // The near part is only added when both the precondition and the action allow it.
        boolean preconditionAllowsNear = generateNear.mResult;
        // generateInstructionAction resets the same flag to true before deciding, which is why the
        // precondition's verdict is copied out just above.
        String action = generateInstructionAction(vgNavigation, instructionNumber, generateNear);
        // For a later step whose previous maneuver is ordinary, the precondition is empty. A
        // default action such as "turn left " then gets the near clause, giving "turn left near:
        // Cafe" if the resources read that way.
        String nearPart = preconditionAllowsNear && generateNear.mResult ? generateInstructionNear(vgNavigation, instructionNumber) : "";

        // Precondition and action fragments end with a space or ", ", so plain concatenation
        // separates them; trim then drops the trailing space left when no near clause follows.
        String instruction = String.format("%s%s%s", precondition, action, nearPart);
        if (instruction != null && instruction.length() > 0) {
            instruction = instruction.trim();
            // Only the first character is upper-cased, so a lower-case resource at the start, as
            // in "exit: Lobby then ...", becomes "Exit: Lobby then ...".
            instruction = instruction.substring(0, 1).toUpperCase() + instruction.substring(1);
        }

        return instruction;
    }


    //
    // Private methods
    //

    private String generateInstructionPrecondition(VgINavigationRefPtr vgNavigation, int instructionNumber, BooleanResult generateNear) {
        // Near text stays allowed unless one of the branches below, each describing how the
        // previous step ended, turns it off.
        generateNear.mResult = true;

        VgINavigationInstructionConstRefPtr instruction = vgNavigation.getInstruction(instructionNumber);
        String precondition = "";

        // On the first step the origin may be a place ID. An origin of any other type leaves the
        // precondition empty and the flag true.
        if (instructionNumber == 0) {
            if (mRouteRequest.getOrigin() instanceof String) {
                String placeID = (String) mRouteRequest.getOrigin();
                String placeName = getPlaceNameWithPlaceID(placeID);

                precondition = String.format("%s: %s %s ", mContext.getResources().getString(R.string.Navigation_Exit),
                        placeName,
                        mContext.getResources().getString(R.string.Navigation_Then));
                generateNear.mResult = false;
            }
        } else {
            // Later steps look at the maneuver that just finished, as returned by
            // VMENavigationUtils.correctManeuverType, to describe what is being left.
            int previousInstructionNumber = instructionNumber - 1;
            VgManeuverType previousManeuverType = VMENavigationUtils.correctManeuverType(vgNavigation, previousInstructionNumber);

            if (previousManeuverType == VgManeuverType.eVgManeuverTypeWaypoint) {
                VgINavigationInstructionConstRefPtr previousInstruction = vgNavigation.getInstruction(previousInstructionNumber);
                // The waypoint just passed is found through the previous instruction's destination
                // index into the request's destinations. A place ID yields its name, a VMEPosition
                // yields a generic waypoint phrase, and any other type leaves the precondition
                // empty.
                Object waypointObject = mRouteRequest.getDestinations().get((int) previousInstruction.getDestinationIndex());

                if (waypointObject instanceof String) {
                    String placeID = (String) waypointObject;
                    String placeName = getPlaceNameWithPlaceID(placeID);

                    precondition = String.format("%s: %s %s ", mContext.getResources().getString(R.string.Navigation_Exit),
                            placeName,
                            mContext.getResources().getString(R.string.Navigation_Then));
                } else if (waypointObject instanceof VMEPosition) {
                    precondition = String.format("%s %s %s ", mContext.getResources().getString(R.string.Navigation_Leave),
                            mContext.getResources().getString(R.string.Navigation_Waypoint),
                            mContext.getResources().getString(R.string.Navigation_Then));
                }

                generateNear.mResult = false;
            } else if (previousManeuverType == VgManeuverType.eVgManeuverTypeGoDown ||
                    previousManeuverType == VgManeuverType.eVgManeuverTypeGoUp) {
                // After going up or down, the current instruction's layer is the floor just
                // reached, so its name completes the phrase.
                String floorName = getFloorNameWithLayerId(instruction.getLayer());

                precondition = String.format("%s %s, ", mContext.getResources().getString(R.string.Navigation_OnceAt), floorName);
                generateNear.mResult = false;
            } else if (previousManeuverType == VgManeuverType.eVgManeuverTypeChangeLayer) {
                // Arriving on the global layer after a layer change selects the outside phrase;
                // any other layer selects the inside phrase.
                if (instruction.getLayer().equals(mVenueLayout.mGlobalLayerName)) {
                    precondition = String.format("%s, ", mContext.getResources().getString(R.string.Navigation_OnceOutside));
                } else {
                    precondition = String.format("%s, ", mContext.getResources().getString(R.string.Navigation_OnceInside));
                }

                generateNear.mResult = false;
            }
        }

        return precondition;
    }


    /**
     * Describes the current maneuver; the next instruction supplies the floor, modality or layer
     * being moved to.
     */
    private String generateInstructionAction(VgINavigationRefPtr vgNavigation, int instructionNumber, BooleanResult generateNear) {
        VgINavigationInstructionConstRefPtr instruction = vgNavigation.getInstruction(instructionNumber);
        VgINavigationInstructionConstRefPtr nextInstruction = vgNavigation.getInstruction(instructionNumber + 1);
        VgManeuverType maneuverType = VMENavigationUtils.correctManeuverType(vgNavigation, instructionNumber);

        String action = "";

        // Reset to true so that only the maneuvers handled below suppress the near clause; the
        // default branch keeps it.
        generateNear.mResult = true;

        if (maneuverType == VgManeuverType.eVgManeuverTypeEnd ||
                maneuverType == VgManeuverType.eVgManeuverTypeWaypoint) {
            // The instruction's own destination index selects the entry in getDestinations(), cast
            // to int for List.get.
            Object waypointObject = mRouteRequest.getDestinations().get((int) instruction.getDestinationIndex());

            if (waypointObject instanceof String) {
                String placeID = (String) waypointObject;
                String placeName = getPlaceNameWithPlaceID(placeID);

                action = String.format("%s %s: %s", mContext.getResources().getString(R.string.Navigation_ArriveAt),
                        mContext.getResources().getString(VMENavigationUtils.actionForManeuverType(maneuverType)),
                        placeName);
            } else if (waypointObject instanceof VMEPosition) {
                action = String.format("%s %s", mContext.getResources().getString(R.string.Navigation_ArriveAt),
                        mContext.getResources().getString(VMENavigationUtils.actionForManeuverType(maneuverType)));
            }

            generateNear.mResult = false;
        } else if (maneuverType == VgManeuverType.eVgManeuverTypeGoUp ||
                maneuverType == VgManeuverType.eVgManeuverTypeGoDown) {
            // The floor named is the next instruction's layer, the one reached by this maneuver.
            String floorName = getFloorNameWithLayerId(nextInstruction.getLayer());

            action = String.format("%s: %s", mContext.getResources().getString(VMENavigationUtils.actionForManeuverType(maneuverType)),
                    floorName);
            generateNear.mResult = false;
        } else if (maneuverType == VgManeuverType.eVgManeuverTypeChangeModality) {
            // The modality text is inserted exactly as the next instruction returns it, without
            // going through a string resource.
            action = String.format("%s: %s ", mContext.getResources().getString(VMENavigationUtils.actionForManeuverType(maneuverType)),
                    nextInstruction.getModality());
            generateNear.mResult = false;
        } else if (maneuverType == VgManeuverType.eVgManeuverTypeChangeLayer) {
            // Starting on the global layer means entering, so the building comes from the next
            // layer; otherwise the building of the current layer is exited.
            if (instruction.getLayer().equals(mVenueLayout.mGlobalLayerName)) {
                action = String.format("%s: %s ", mContext.getResources().getString(R.string.Navigation_Enter),
                        getBuildingNameWithFloorId(nextInstruction.getLayer()));
            } else {
                action = String.format("%s: %s", mContext.getResources().getString(R.string.Navigation_Exit),
                        getBuildingNameWithFloorId(instruction.getLayer()));

                // Moving from one non-global layer straight to another also adds an "and enter"
                // clause, which uses the next layer ID itself rather than a building name.
                if (!nextInstruction.getLayer().equals(mVenueLayout.mGlobalLayerName)) {
                    action = String.format("%s %s %s: %s", action,
                            mContext.getResources().getString(R.string.Navigation_And),
                            mContext.getResources().getString(R.string.Navigation_Enter),
                            nextInstruction.getLayer());
                }
            }

            generateNear.mResult = false;
        } else {
            // Any other maneuver uses only its action text, and the trailing space leaves room for
            // the near clause.
            action = String.format("%s ", mContext.getResources().getString(VMENavigationUtils.actionForManeuverType(maneuverType)));
        }

        return action;
    }


    private String generateInstructionNear(VgINavigationRefPtr vgNavigation, int instructionNumber) {
        VgINavigationInstructionConstRefPtr instruction = vgNavigation.getInstruction(instructionNumber);

        // The first step never gets a near clause, and only the first near place is named; an
        // empty vector yields an empty string.
        if (instructionNumber != 0) {
            VgNearPlaceVector nearPlaces = instruction.getNearPlaces();
            if (nearPlaces.size() > 0) {
                String placeID = nearPlaces.get(0).getMID();
                String placeName = getPlaceNameWithPlaceID(placeID);

                return String.format("%s: %s", mContext.getResources().getString(R.string.Navigation_Near),
                        placeName);
            }
        }

        return "";
    }


    /**
     * Falls back to the ID when the place has an empty name, and to the "place not available"
     * resource when the place data has no entry for the ID.
     */
    private String getPlaceNameWithPlaceID(String placeID) {
        String placeName = null;

        VMEPlace place = mPlaceDao.get(placeID);
        if (place != null) {
            placeName = place.getName();

            if (placeName.length() <= 0) { // Check empty String case.
                placeName = placeID;
            }
        } else {
            placeName = mContext.getResources().getString(R.string.RouteSetupView_PlaceNotAvailable);
        }

        return placeName;
    }


    /**
     * Starts from the floor ID, so a missing building and an empty building name both yield the ID
     * itself.
     */
    private String getBuildingNameWithFloorId(String floorId) {
        String buildingName = floorId;

        VMEBuilding building = mVenueLayout.getBuildingForFloorId(floorId);
        if (building != null) {
            buildingName = building.mName;

            if (buildingName.length() <= 0) { // Check empty String case.
                buildingName = floorId;
            }
        }

        return buildingName;
    }


    /**
     * The layer ID first finds its building, then the floor within it; if either lookup fails or
     * the floor name is empty, the layer ID is returned.
     */
    private String getFloorNameWithLayerId(String layerId) {
        String floorName = layerId;

        VMEBuilding building = mVenueLayout.getBuildingForFloorId(layerId);
        if (building != null) {
            VMEFloor floor = building.getFloorWithLayerId(layerId);
            if (floor != null) {
                floorName = floor.mName;

                if (floorName.length() <= 0) { // Check empty String case.
                    floorName = layerId;
                }
            }
        }

        return floorName;
    }


    /**
     * Mutable holder that lets the private builders return their text and also report whether a
     * near clause may follow.
     */
    private static class BooleanResult {
        public boolean mResult;


        public BooleanResult(boolean result) {
            mResult = result;
        }
    }
}
