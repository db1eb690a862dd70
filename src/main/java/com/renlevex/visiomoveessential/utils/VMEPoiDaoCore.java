/*
 * Lazily caches POI descriptors fetched from the map module. get answers from the cache first and
 * queries the module only on a miss, storing the descriptor only when the query succeeds. remove
 * drops a cached entry so the next get queries the module again.
 */
package com.renlevex.visiomoveessential.utils;

import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;

import java.util.HashMap;
import java.util.Map;

public class VMEPoiDaoCore implements VMEPoiDao{
	
	Map<String, VgPOIDescriptor> mPOIs = new HashMap<String, VgPOIDescriptor>();
	
	VgIMapModule mVgMapModule;
	
	public VMEPoiDaoCore(VgIMapModule vgMapModule) {
		mVgMapModule = vgMapModule;
	}

	/*
	 * (non-Javadoc)
	 * @see com.renlevex.visiomoveessential.interfaces.VMEPoiDao#get(java.lang.String)
	 */
	@Override
	public VgPOIDescriptor get(String id){
		VgPOIDescriptor poi = mPOIs.get(id);
		
		if(poi == null){
			VgPOIDescriptor poiD = new VgPOIDescriptor();
			// A failed query is not cached, so every later get for that ID queries the module
			// again and returns null.
			if(mVgMapModule.queryPOIDescriptor(id, poiD)){
				mPOIs.put(id, poiD);
				poi = poiD;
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
		mPOIs.remove(id);
	}
	
	
}
