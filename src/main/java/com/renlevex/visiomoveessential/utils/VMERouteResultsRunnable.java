/*
 * Turns a set of route results into a place-filter answer: run() keeps only routes shorter than
 * the filter's radius, orders them by ascending length and hands the list, with the map view and
 * filter, to the callback's placeFilterDidFinish. setResults() must be called before run(), as
 * VMERouteResultCollector does, because run() reads the stored list.
 */
package com.renlevex.visiomoveessential.utils;

import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface.RouteResult;
import com.renlevex.visiomoveessential.interfaces.VMEPlaceInterface.VMEPlaceFilter;
import com.renlevex.visiomoveessential.interfaces.VMEPlaceInterface.VMEPlaceFilterCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/// Used to wrap the callback that is called once all the route
/// requests have returned: results are filtered by the filter's radius,
/// sorted by length and passed to the callback.
public class VMERouteResultsRunnable implements Runnable {

	/**
	 * Holds the list given to setResults(); run() reads it without copying and leaves it
	 * unchanged.
	 */
	private List<RouteResult> mResults;
	private VMEPlaceFilter mFilter;
	private VMEPlaceFilterCallback mCallback;
	private VMEMapView mMapView;
	
	public VMERouteResultsRunnable(VMEPlaceFilter filter, VMEPlaceFilterCallback callback, VMEMapView mapView )
	{
		this.mFilter = filter;
		this.mCallback = callback;
		this.mMapView = mapView;
	}
	
	public void setResults(List<RouteResult> results)
    {
        mResults = results;
    }
	
	@Override
	public void run() {
		List<RouteResult> filteredResults = filterRouteResults(mResults, mFilter);
        List<RouteResult> finishedResults = sortRouteResults(filteredResults);
        
		mCallback.placeFilterDidFinish(mMapView, mFilter, finishedResults);        
	}

	private List<RouteResult> filterRouteResults(List<RouteResult> results, VMEPlaceFilter filter)
    {
    	List<RouteResult> operationResults = new ArrayList<VMEComputeRouteInterface.RouteResult>();
    	
    	Iterator<RouteResult> it = results.iterator();
		while (it.hasNext()) 
		{
			RouteResult routeResult = it.next();
			
			// The test is strict, so a route whose length equals the radius (for example 50
			// against a radius of 50) is dropped.
			if( routeResult.getLength() < filter.getRadius() )
			{
				operationResults.add(routeResult);
			}
		}
		
        return operationResults;
    }
	
	private List<RouteResult> sortRouteResults(List<RouteResult> results) 
	{
		// Sorting a copy leaves the filtered list's order as it was.
		List<RouteResult> operationResults = new ArrayList<RouteResult>(results);
		
		Collections.sort(operationResults, new Comparator<RouteResult>() {
	
			@Override
			public int compare(RouteResult lhs, RouteResult rhs) {
				// Equal lengths give 0, and Collections.sort is stable, so routes of the same
				// length keep their filtered order; lengths 30, 10, 30 become 10, 30, 30.
				int result = 0;
        		
        		if( lhs.getLength() > rhs.getLength() )
        			result = 1;
        		else if( lhs.getLength() < rhs.getLength() )
        			result = -1;
        		
        		return result;
        	}
        });
        
        return operationResults;
	}

}
