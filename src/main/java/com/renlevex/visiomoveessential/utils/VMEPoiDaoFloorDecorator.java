/*
 * Wraps a core POI DAO and, for IDs that the core cannot resolve but that name a floor of a known
 * building, builds a descriptor for that floor. The floor descriptor copies the building's
 * bounding positions, center, heading and height, and takes its layer name from the floor. These
 * built descriptors are cached separately from the core cache, and remove clears the ID from both.
 */
package com.renlevex.visiomoveessential.utils;

import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;

import java.util.HashMap;
import java.util.Map;

public class VMEPoiDaoFloorDecorator implements VMEPoiDao{
	
	VMEPoiDaoCore mInner;
	VMEVenueLayout mVenueLayout;
	Map<String, VgPOIDescriptor> mPOIs = new HashMap<String, VgPOIDescriptor>();
	
	public VMEPoiDaoFloorDecorator(VMEPoiDaoCore inner, VMEVenueLayout venueLayout) {
		mInner = inner;
		mVenueLayout = venueLayout;
	}

	/*
	 * (non-Javadoc)
	 * @see com.renlevex.visiomoveessential.interfaces.VMEPoiDao#get(java.lang.String)
	 */
	@Override
	public VgPOIDescriptor get(String id){
		// The core DAO is asked first, so a real POI descriptor for an ID always takes precedence
		// over a floor descriptor built here.
		VgPOIDescriptor poi = mInner.get(id);
		
		if(poi == null){
			poi = mPOIs.get(id);
			if(poi == null){
				// The floor path needs three lookups to succeed: a building owning this floor ID,
				// a descriptor for that building's ID, and the floor object itself; if any of them
				// fails, null is returned and nothing is cached.
				VMEBuilding building = mVenueLayout.getBuildingForFloorId(id);
				if(building != null){
					VgPOIDescriptor buildingDescr = mInner.get(building.mId);
					if(buildingDescr != null){
						VMEFloor floor = building.getFloorWithId(id);
						if(floor != null){
							VgPOIDescriptor poiD = new VgPOIDescriptor();
							poiD.setMBoundingPositions(buildingDescr.getMBoundingPositions());
							poiD.setMCenter(buildingDescr.getMCenter());
							poiD.setMHeading(buildingDescr.getMHeading());
							poiD.setMHeight(buildingDescr.getMHeight());
							
							// Only the layer name differs from the building's descriptor, so a
							// floor shares the building's footprint and placement.
							poiD.setMLayerName(floor.mLayer);
							
							mPOIs.put(id, poiD);
							poi = poiD;
						}
					}
				}
				
			}
		}
		
		return poi;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.renlevex.visiomoveessential.interfaces.VMEPoiDao#remove(java.lang.String)
	 */
	@Override
	public void remove(String id){
		// Clearing both caches makes the next get rebuild a floor descriptor from the building's
		// current descriptor.
		mInner.remove(id);
		mPOIs.remove(id);
	}
	
	
}
