/*
 * Declares how places are added to a map, changed, removed and looked up by string id, along with
 * the value types that describe them. A place is added with a category, an icon Uri, JSON data and
 * a VMEPosition, and optionally with size, anchor, altitude mode, display mode, orientation and
 * visibility ramp. Later calls name the place by its id. queryPlaces reports its matches through
 * VMEPlaceFilterCallback rather than returning them.
 */
package com.renlevex.visiomoveessential.interfaces;

import android.net.Uri;

import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.model.VMECategory;
import com.renlevex.visiomoveessential.model.VMEPlace;
import com.renlevex.visiomoveessential.model.VMEPosition;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public interface VMEPlaceInterface {

	public enum VMEPlaceAnchorMode {
		TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT
	}

	/**
	 * A class declared inside an interface is implicitly public and static, so it needs no outer
	 * instance. The one-argument constructor is the same as passing 0 for mConstantSizeDistance.
	 */
	public class VMEPlaceSize {
		public float mScale;
		public float mConstantSizeDistance;

		public VMEPlaceSize(float scale) {
			mScale = scale;
			mConstantSizeDistance = 0.0f;
		}

		public VMEPlaceSize(float scale, float constantSizeDistance) {
			mScale = scale;
			mConstantSizeDistance = constantSizeDistance;
		}
	}

	public enum VMEPlaceAltitudeMode {
		RELATIVE, ABSOLUTE
	}

	/**
	 * The base constructor and all three subclass constructors are package-private, so outside
	 * this package instances come only from the factory methods. The runtime subclass tells which
	 * kind was chosen, and only the fixed kind carries a value, mHeading.
	 */
	public static class VMEPlaceOrientation {

		public static class VMEPlaceOrientationFacing extends VMEPlaceOrientation {
			VMEPlaceOrientationFacing() {}
		}

		public static class VMEPlaceOrientationFlat extends VMEPlaceOrientation {
			VMEPlaceOrientationFlat() {}
		}

		public static class VMEPlaceOrientationFixed extends VMEPlaceOrientation {
			public float mHeading;
			VMEPlaceOrientationFixed(float heading) {
				mHeading = heading;
			}
		}

		VMEPlaceOrientation() {}

		public static VMEPlaceOrientation newPlaceOrientationFacing() {
			return new VMEPlaceOrientationFacing();
		}
		public static VMEPlaceOrientation newPlaceOrientationFlat() {
			return new VMEPlaceOrientationFlat();
		}
		public static VMEPlaceOrientation newPlaceOrientationFixed(float heading) {
			return new VMEPlaceOrientationFixed(heading);
		}
	}

	public static class VMEPlaceVisibilityRamp {
		/**
		 * The defaults are 2, 5, 3000 and 5000. The setters store any value as given, with no
		 * order or range check, and the four-argument constructor is package-private.
		 */
		private double mStartVisible = 2.0;
		private double mFullyVisible = 5.0;
		private double mStartInvisible = 3000.0;
		private double mFullyInvisible = 5000.0;

		public VMEPlaceVisibilityRamp() {}

		VMEPlaceVisibilityRamp(double startVisible, double fullyVisible, double startInvisible, double fullyInvisible) {
			mStartVisible = startVisible;
			mFullyVisible = fullyVisible;
			mStartInvisible = startInvisible;
			mFullyInvisible = fullyInvisible;
		}

		public double getStartVisible() {
			return mStartVisible;
		}

		public double getFullyVisible() {
			return mFullyVisible;
		}

		public double getStartInvisible() {
			return mStartInvisible;
		}

		public double getFullyInvisible() {
			return mFullyInvisible;
		}

		public void setStartVisible(double startVisible) {
			this.mStartVisible = startVisible;
		}

		public void setFullyVisible(double fullyVisible) {
			this.mFullyVisible = fullyVisible;
		}

		public void setStartInvisible(double startInvisible) {
			this.mStartInvisible = startInvisible;
		}

		public void setFullyInvisible(double fullyInvisible) {
			this.mFullyInvisible = fullyInvisible;
		}
	}

	public enum VMEPlaceDisplayMode {
		INLAY, OVERLAY
	}

	/**
	 * This class is also implicitly static. target holds either the VMEPosition or the String
	 * given to the constructor, so callers of getTarget must test its type. setRestrictToPlaceIDs
	 * keeps the caller's list itself, and the getter returns that same list, so later changes to
	 * it show through the filter.
	 */
	public class VMEPlaceFilter {
		private Object target;
		private List<String> restrictToPlaceIDs = new ArrayList<String>();
		/**
		 * Boxed fields accept null. The defaults are true and Double.POSITIVE_INFINITY.
		 */
		private Boolean restrictToTargetLayer = true;
		private Double radius = Double.POSITIVE_INFINITY;

		public VMEPlaceFilter(VMEPosition target) {
			this.target = target;
		}

		public VMEPlaceFilter(String target) {
			this.target = target;
		}

		public Object getTarget() {
			return target;
		}

		public void setRestrictToPlaceIDs(List<String> restrictToPlaceIDs) {
			this.restrictToPlaceIDs = restrictToPlaceIDs;
		}

		public List<String> getRestrictToPlaceIDs() {
			return restrictToPlaceIDs;
		}

		public void setRestrictToTargetLayer(Boolean restrictToTargetLayer) {
			this.restrictToTargetLayer = restrictToTargetLayer;
		}

		public Boolean getRestrictToTargetLayer() {
			return restrictToTargetLayer;
		}

		public void setRadius(Double radius) {
			this.radius = radius;
		}

		public Double getRadius() {
			return radius;
		}
	}

	/**
	 * Receives the filter that was queried, together with results typed as
	 * VMEComputeRouteInterface.RouteResult.
	 */
	public interface VMEPlaceFilterCallback {
		public void placeFilterDidFinish(VMEMapView mapView, VMEPlaceFilter filter, List<VMEComputeRouteInterface.RouteResult> placesResults);
	}

	public boolean addPlace(String category, Uri icon, JSONObject data, VMEPosition position);
	public boolean addPlace(
		String category,
		Uri icon,
		JSONObject data,
		VMEPosition position,
		VMEPlaceSize size,
		VMEPlaceAnchorMode anchor,
		VMEPlaceAltitudeMode altitudeMode,
		VMEPlaceDisplayMode displayMode,
		VMEPlaceOrientation orientation,
		VMEPlaceVisibilityRamp visibilityRamp);
	public boolean removePlace(String placeId);
	public boolean setPlaceSize(String placeId, VMEPlaceSize size, boolean animated);
	public boolean setPlaceColor(String placeId, int colorARGB);
	public boolean resetPlaceColor(String placeId);
	public boolean setPlacePosition(String placeId, VMEPosition position, boolean animated);
	public List<String> queryAllPlaceIDs();
	public List<String> queryAllCategoryIDs();

	public boolean setPlaceData(String placeId, JSONObject data);

	/**
	 * Unlike setPlaceData, this takes no place id, only the JSON data.
	 */
	public void updatePlaceData(JSONObject data);
	public VMECategory getCategory(String categoryId);
	public VMEPlace getPlace(String placeId);
	public void queryPlaces(VMEPlaceFilter filter, VMEPlaceFilterCallback placeFilterCallback);
}
