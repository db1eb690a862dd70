package com.renlevex.visiomoveessential.utils;

import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEComputeRouteInterface;

import java.util.ArrayList;
import java.util.List;

/// Utility class to collect the results of several route requests and
/// hand them to a runnable once all of them have finished.

public class VMERouteResultCollector implements VMEComputeRouteInterface.ComputeRouteCallback {

	// The original route request list.
	List<VMEComputeRouteInterface.RouteRequest> routeRequests;

	// The list of route result.
	List<VMEComputeRouteInterface.RouteResult> routeResults;
	
	// The route interface used to compute routes.
	VMEComputeRouteInterface computeRouteInterface;

	// The runnable which will be called once all the route requests have finished.
	VMERouteResultsRunnable runnable;
	
	//
	// Definition: Used to count down the number of routes still to be calculated.
	//
    int netRouteCount;
    
    /**
     * Results are delivered through runnable, which receives routeResults itself rather than a
     * copy.
     */
    public VMERouteResultCollector(List<VMEComputeRouteInterface.RouteRequest> requests, VMEComputeRouteInterface computeRouteInterface, VMERouteResultsRunnable runnable)
    {
        routeRequests = requests;
        routeResults = new ArrayList<VMEComputeRouteInterface.RouteResult>();
        this.computeRouteInterface = computeRouteInterface;
        this.runnable = runnable;
    }

    public void start () {
        
        // if routeRequests is empty, i.e. we have no routes to compute, we call
        // the callback immediately.
        if (routeRequests.size() == 0)
        {
            // With no requests, the runnable runs synchronously on the caller's thread with an
            // empty list.
            informCallback();
        }
        else
        {
            // for each route, we start the route request.  computeRouteDidFinish()
            // will receive the results
            for (VMEComputeRouteInterface.RouteRequest object: routeRequests) {
                    requestComputeRoute(object);
            }
        }
    }
    
    private void requestComputeRoute(VMEComputeRouteInterface.RouteRequest request) 
    {
        // The counter is raised before computeRoute, so a callback fired during that call already
        // counts this request.
        netRouteCount++;	// for counting how many routes are currently being calculated
        
        computeRouteInterface.computeRoute(request, this);
    }
        
    private void routeFinishedInformCallbackIfAllRoutesHaveFinished() 
    {
        // Every finished or failed request decrements the counter exactly once, and the runnable
        // runs when it reaches 0.
        netRouteCount--;
        
        if (haveAllRoutesFinished() == true) 
        {
            informCallback();
        }
    }
    
    private void informCallback() 
    {
        runnable.setResults(routeResults);
        
        runnable.run();
    }
    
    // Definition: inspects the number of pending connections.
    // @return true if the number of currently pending connections is
    // equal to 0, and false otherwise
    private Boolean haveAllRoutesFinished() 
    {
        return (netRouteCount == 0);
    }
    
    @Override
    public boolean computeRouteDidFinish(VMEMapView sender, VMEComputeRouteInterface.RouteRequest request, VMEComputeRouteInterface.RouteResult result)
    {
        // Only successful routes are stored, so routeResults can be shorter than routeRequests.
        routeResults.add(result);
        
        routeFinishedInformCallbackIfAllRoutesHaveFinished();

        return false;
    }
    
    @Override
    public void computeRouteDidFail(VMEMapView sender, VMEComputeRouteInterface.RouteRequest request, String message)
    {
    	// Failures are still counted so that completion fires even when some routes fail.
    	routeFinishedInformCallbackIfAllRoutesHaveFinished();
    }

}
