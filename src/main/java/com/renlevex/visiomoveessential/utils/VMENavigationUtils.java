/*
 * Maps libVisioMove maneuver types to Android drawable and string resource IDs through three
 * static lookup tables, and rewrites an instruction's maneuver type when the navigation merges
 * floor-change instructions. The tables are filled by the three static initializer blocks, which
 * Java runs in textual order when the class is initialized, so every table is complete before any
 * public method can read it. The marker and icon lookups return 0 for a type they do not hold.
 * actionForManeuverType falls back to the Navigation_Unknown string. correctManeuverType compares
 * the instruction at an index with the one after it and returns a type of the same kind these
 * lookups take.
 */
package com.renlevex.visiomoveessential.utils;

import com.renlevex.libVisioMove.VgINavigationInstructionConstRefPtr;
import com.renlevex.libVisioMove.VgINavigationRefPtr;
import com.renlevex.libVisioMove.VgManeuverType;
import com.renlevex.visiomoveessential.R;

import java.util.HashMap;

public class VMENavigationUtils {

	/**
	 * Maneuver type to marker drawable ID, filled by the first static block with 16 types;
	 * eVgManeuverTypeUnknown has no entry.
	 */
	private static HashMap<VgManeuverType, Integer> smManeuverMarkerResources = new HashMap<VgManeuverType, Integer>();
	/**
	 * Maneuver type to icon drawable ID, filled by the second static block with the same 16 types
	 * as the marker table.
	 */
	private static HashMap<VgManeuverType, Integer> smManeuverIconResources = new HashMap<VgManeuverType, Integer>();
	/**
	 * Maneuver type to action string ID, filled by the third static block with 17 types, the only
	 * table that includes eVgManeuverTypeUnknown.
	 */
	private static HashMap<VgManeuverType, Integer> smManeuverActionRes = new HashMap<VgManeuverType, Integer>();

	static {
		smManeuverMarkerResources.put(
				VgManeuverType.eVgManeuverTypeGoStraight,
				R.drawable.marker_instruction_go_straight);
		smManeuverMarkerResources.put(
				VgManeuverType.eVgManeuverTypeTurnGentleRight,
				R.drawable.marker_instruction_turn_gentle_right);
		smManeuverMarkerResources.put(
				VgManeuverType.eVgManeuverTypeTurnGentleLeft,
				R.drawable.marker_instruction_turn_gentle_left);
		smManeuverMarkerResources.put(VgManeuverType.eVgManeuverTypeTurnRight,
				R.drawable.marker_instruction_turn_right);
		smManeuverMarkerResources.put(VgManeuverType.eVgManeuverTypeTurnLeft,
				R.drawable.marker_instruction_turn_left);
		smManeuverMarkerResources.put(
				VgManeuverType.eVgManeuverTypeTurnSharpRight,
				R.drawable.marker_instruction_turn_sharp_right);
		smManeuverMarkerResources.put(
				VgManeuverType.eVgManeuverTypeTurnSharpLeft,
				R.drawable.marker_instruction_turn_sharp_left);
		smManeuverMarkerResources.put(VgManeuverType.eVgManeuverTypeUTurnRight,
				R.drawable.marker_instruction_uturn_right);
		smManeuverMarkerResources.put(VgManeuverType.eVgManeuverTypeUTurnLeft,
				R.drawable.marker_instruction_uturn_left);
		smManeuverMarkerResources.put(VgManeuverType.eVgManeuverTypeStart,
				R.drawable.marker_instruction_start);
		smManeuverMarkerResources.put(VgManeuverType.eVgManeuverTypeEnd,
				R.drawable.marker_instruction_end);
		smManeuverMarkerResources.put(VgManeuverType.eVgManeuverTypeGoUp,
				R.drawable.marker_instruction_go_up);
		smManeuverMarkerResources.put(VgManeuverType.eVgManeuverTypeGoDown,
				R.drawable.marker_instruction_go_down);
		smManeuverMarkerResources.put(
				VgManeuverType.eVgManeuverTypeChangeModality,
				R.drawable.marker_instruction_change_modality);
		smManeuverMarkerResources.put(
				VgManeuverType.eVgManeuverTypeChangeLayer,
				R.drawable.marker_instruction_change_layer);
		smManeuverMarkerResources.put(VgManeuverType.eVgManeuverTypeWaypoint,
				R.drawable.marker_instruction_waypoint);
	}

	/**
	 * An unmapped type, such as eVgManeuverTypeUnknown or null, gives null from HashMap.get and so
	 * yields 0, which callers must treat as "no drawable".
	 */
	public static int getMarkerResForManeuverType(VgManeuverType maneuverType) {
		Integer res = smManeuverMarkerResources.get(maneuverType);
		return res != null ? res : 0;
	}

	public static int getManeuverActionManeuverType(
			VgManeuverType maneuverType) {
		return smManeuverActionRes.get(maneuverType);
	}

	/**
	 * Same lookup as the marker method but on the icon table; a type with no icon entry yields 0.
	 */
	public static int getIconResForManeuverType(VgManeuverType maneuverType) {
		Integer res = smManeuverIconResources.get(maneuverType);
		return res != null ? res : 0;
	}

	static {
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeGoStraight,
				R.drawable.icon_instruction_go_straight);
		smManeuverIconResources.put(
				VgManeuverType.eVgManeuverTypeTurnGentleRight,
				R.drawable.icon_instruction_turn_gentle_right);
		smManeuverIconResources.put(
				VgManeuverType.eVgManeuverTypeTurnGentleLeft,
				R.drawable.icon_instruction_turn_gentle_left);
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeTurnRight,
				R.drawable.icon_instruction_turn_right);
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeTurnLeft,
				R.drawable.icon_instruction_turn_left);
		smManeuverIconResources.put(
				VgManeuverType.eVgManeuverTypeTurnSharpRight,
				R.drawable.icon_instruction_turn_sharp_right);
		smManeuverIconResources.put(
				VgManeuverType.eVgManeuverTypeTurnSharpLeft,
				R.drawable.icon_instruction_turn_sharp_left);
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeUTurnRight,
				R.drawable.icon_instruction_uturn_right);
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeUTurnLeft,
				R.drawable.icon_instruction_uturn_left);
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeStart,
				R.drawable.icon_instruction_start);
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeEnd,
				R.drawable.icon_instruction_end);
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeGoUp,
				R.drawable.icon_instruction_go_up);
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeGoDown,
				R.drawable.icon_instruction_go_down);
		smManeuverIconResources.put(
				VgManeuverType.eVgManeuverTypeChangeModality,
				R.drawable.icon_instruction_change_modality);
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeChangeLayer,
				R.drawable.icon_instruction_change_layer);
		smManeuverIconResources.put(VgManeuverType.eVgManeuverTypeWaypoint,
				R.drawable.icon_instruction_waypoint);
	}

	static {
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeUnknown,
				R.string.Navigation_Unknown);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeGoStraight,
				R.string.Navigation_GoStraight);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeTurnGentleRight,
				R.string.Navigation_TurnGentleRight);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeTurnGentleLeft,
				R.string.Navigation_TurnGentleLeft);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeTurnRight,
				R.string.Navigation_TurnRight);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeTurnLeft,
				R.string.Navigation_TurnLeft);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeTurnSharpRight,
				R.string.Navigation_TurnSharpRight);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeTurnSharpLeft,
				R.string.Navigation_TurnSharpLeft);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeUTurnRight,
				R.string.Navigation_UTurnRight);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeUTurnLeft,
				R.string.Navigation_UTurnLeft);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeStart,
				R.string.Navigation_Start);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeEnd,
				R.string.Navigation_End);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeGoUp,
				R.string.Navigation_GoUp);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeGoDown,
				R.string.Navigation_GoDown);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeChangeModality,
				R.string.Navigation_ChangeModality);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeChangeLayer,
				R.string.Navigation_ChangeLayer);
		smManeuverActionRes.put(VgManeuverType.eVgManeuverTypeWaypoint,
				R.string.Navigation_Waypoint);
	}

	/**
	 * Returns the maneuver type of the instruction at index, replaced by a type derived from
	 * comparing it with the instruction at index + 1 when merged floor changes are requested.
	 */
	public static VgManeuverType correctManeuverType(
			VgINavigationRefPtr navigation, int index) {
		// When floor changes are merged, derive the maneuver from the following instruction.
		VgINavigationInstructionConstRefPtr instruction = new VgINavigationInstructionConstRefPtr(
				navigation.getInstruction(index));
		// The instruction's own type is the default, returned unchanged when merging is off or
		// when no comparison below applies.
		VgManeuverType maneuverType = instruction.getManeuverType();
		if (navigation.getRequestParameters().getMMergeFloorChangeInstructions()) {
			final VgINavigationInstructionConstRefPtr nextInstruction = new VgINavigationInstructionConstRefPtr(
					navigation.getInstruction(index + 1));
			// When the following instruction is not valid, nothing comes after this one, so it is
			// reported as the end of the route.
			if (!nextInstruction.isValid()) {
				maneuverType = VgManeuverType.eVgManeuverTypeEnd;
			} else {
				// Comparisons run in a fixed order and the first difference wins: modality, then
				// destination index, then layer; a step that changes both modality and layer is
				// reported as a modality change.
				if (!instruction.getModality().equals(
						nextInstruction.getModality())) {
					maneuverType = VgManeuverType.eVgManeuverTypeChangeModality;
				} else {
					// A different destination index means the route moves on to its next
					// destination here, which is reported as a waypoint.
					if (instruction.getDestinationIndex() != nextInstruction
							.getDestinationIndex()) {
						maneuverType = VgManeuverType.eVgManeuverTypeWaypoint;
					} else {
						// Only a layer change with the same modality and destination is turned
						// into a vertical move, chosen by the two instructions' heights.
						if (!instruction.getLayer().equals(
								nextInstruction.getLayer())) {
							final float height = instruction
									.getHeight();
							final float nextHeight = nextInstruction
									.getHeight();
							// Example: height 2.0 and next height 6.0 gives GoUp; 6.0 then 2.0
							// gives GoDown; equal heights on different layers give ChangeLayer.
							if (nextHeight > height) {
								maneuverType = VgManeuverType.eVgManeuverTypeGoUp;
							} else if (nextHeight < height) {
								maneuverType = VgManeuverType.eVgManeuverTypeGoDown;
							} else {
								maneuverType = VgManeuverType.eVgManeuverTypeChangeLayer;
							}
						}
					}
				}
			}
		}
		// Reached with the original type when merging is off, or when modality, destination index
		// and layer all match the next instruction.
		return maneuverType;
	}

	/**
	 * Unlike the drawable lookups, an unmapped or null type falls back to the Navigation_Unknown
	 * string instead of 0, so the result is a string resource ID.
	 */
	public static int actionForManeuverType(VgManeuverType maneuverType) {
		Integer res = smManeuverActionRes.get(maneuverType);
		if (res != null)
			return res;
		else
			return R.string.Navigation_Unknown;
	}
}
