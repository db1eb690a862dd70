/*
 * Keeps places in two maps keyed by ID, one for plain places and one for dynamic places, chosen by
 * the runtime type of each added place. It also holds the place IDs the map module reported once
 * at construction. get checks plain places before dynamic ones. getActiveIDs lists only added
 * places, while getAllIDs and contains use the module's IDs plus the dynamic places.
 */
package com.renlevex.visiomoveessential.utils;

import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgStringVector;
import com.renlevex.visiomoveessential.model.VMEPlace;
import com.renlevex.visiomoveessential.model.VMEPlaceDynamic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VMEPlaceDao{

	private VgIMapModule mVgMapModule;
	private Map<String, VMEPlace> mPlaces = new HashMap<String, VMEPlace>();
	private Map<String, VMEPlaceDynamic> mDynamicPlaces = new HashMap<String, VMEPlaceDynamic>();
	
	/**
	 * Filled only in the constructor; places added or removed later do not change it.
	 */
	private List<String> mAllPlaceIDs = new ArrayList<String>();
	
	public VMEPlaceDao(VgIMapModule vgMapModule) {
		mVgMapModule = vgMapModule;
		
		// With a null map module the list stays empty, so getAllIDs lists only dynamic places.
		if(mVgMapModule != null){
			VgStringVector placeIds = new VgStringVector();
			mVgMapModule.queryAllPlaceIDs(placeIds);
			for (int j = 0; j < placeIds.size(); ++j) {
				mAllPlaceIDs.add(placeIds.get(j));
			}
		}
	}

	public VMEPlace get(String id){
		VMEPlace ret = mPlaces.get(id);
		// A plain place wins over a dynamic place stored under the same ID.
		if(ret == null){
			ret= mDynamicPlaces.get(id);
		}
		return ret;
	}
	
	public void add(VMEPlace place){
		if(place instanceof VMEPlaceDynamic){
			mDynamicPlaces.put(place.getID(), (VMEPlaceDynamic)place);
		}else{
			mPlaces.put(place.getID(), place);
		}
	}
	
	/**
	 * Removes the ID from both maps, because the caller need not know which kind was stored.
	 */
	public void remove(String id){
		mPlaces.remove(id);
		mDynamicPlaces.remove(id);
	}
	
	/**
	 * Checks the module IDs and dynamic IDs, not the plain-place map, so an added plain place
	 * whose ID the module did not report is not found here.
	 */
	public boolean contains(String id){
		return getAllIDs().contains(id);
	}
	
	public List<String> getActiveIDs(){
		List<String> activeIDs = new ArrayList<String>();
		activeIDs.addAll(mPlaces.keySet());
		activeIDs.addAll(mDynamicPlaces.keySet());
		
		// An ID held in both maps appears twice, since the lists are concatenated without
		// deduplication.
		return Collections.unmodifiableList(activeIDs);
	}
	
	public List<String> getAllIDs(){
		List<String> activeIDs = new ArrayList<String>();
		activeIDs.addAll(mAllPlaceIDs);
		activeIDs.addAll(mDynamicPlaces.keySet());
		
		return Collections.unmodifiableList(activeIDs);
	}
	
}
