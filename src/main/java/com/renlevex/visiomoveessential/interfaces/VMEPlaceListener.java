package com.renlevex.visiomoveessential.interfaces;

import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.model.VMEPosition;

/**
 * 
 * Protocol for handling selection of a place
 */

public abstract class VMEPlaceListener {

	/** @brief Get informed about selected place.
	 * @param mapView VMEMapView reference.
	 * @param strPlaceId Place identifier.
	 * @param pos position.
	 * @return Return True if you want to prevent default behavior.
	 */

	public boolean mapDidSelectPlace(VMEMapView mapView, String strPlaceId, VMEPosition pos) {
		// Returning false lets the default behavior run. Subclasses override this only to change
		// that.
		return false;
	}

}
