package com.renlevex.visiomoveessential.utils;

import com.renlevex.libVisioMove.VgIDatabase;
import com.renlevex.libVisioMove.VgIDatabaseDatasetDescriptor;
import com.renlevex.libVisioMove.VgIMapModule;
import com.renlevex.libVisioMove.VgIViewPoint;
import com.renlevex.libVisioMove.VgLayerRefPtr;
import com.renlevex.libVisioMove.VgManipulator;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgPositionToolbox;
import com.renlevex.libVisioMove.VgPositionVector;
import com.renlevex.libVisioMove.VgSRSConstRefPtr;
import com.renlevex.visiomoveessential.model.VMEBuilding;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.renlevex.visiomoveessential.model.VMEPosition;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;

import java.util.concurrent.FutureTask;

/**
 * Holds the engine handles taken from the surface view and converts or checks positions against
 * the database and the venue layout. Engine conversions are queued on the surface view and
 * awaited.
 */
public class VMEPositionUtils {

	/* -------------------------------------------------------------------------------
	 * Members
	 * -------------------------------------------------------------------------------
	 */

	// The surface VMESurfaceView.
	private VMESurfaceView mVgSurfaceView;

	// The map venue layout.
	private VMEVenueLayout mVenueLayout;

	// The database.
	private VgIDatabase mVgDatabase;

	// The map module.
	private VgIMapModule mVgMapModule;
	
	// The position toolbox.
	private VgPositionToolbox mVgPositionToolbox;
	
	// The 2D manipulator.
	private VgManipulator mVg2DManipulator;
	
	/* -------------------------------------------------------------------------------
	 * Construction / Destruction
	 * -------------------------------------------------------------------------------
	 */
	
	/* 
	 * Construction
	 * 
	 * @param pVgSurfaceView The surface VMESurfaceView
	 * @param pVenueLayout The map venue layout
	 */
	public VMEPositionUtils(VMESurfaceView pVgSurfaceView, VMEVenueLayout pVenueLayout) {
		
		mVenueLayout = pVenueLayout;
		
		mVgSurfaceView = pVgSurfaceView;
		
		// With a null view, every engine handle stays null. isPositionValid and
		// isPositionWithinMapLimits then skip the database bounds, but the other engine-backed
		// methods need a non-null view.
		if( mVgSurfaceView != null )
		{
			mVgDatabase = mVgSurfaceView.getApplication().editEngine().editDatabase();
			
			mVgMapModule = mVgSurfaceView.getApplication().editMapModule();
			
			mVgPositionToolbox = mVgSurfaceView.getApplication().editEngine().getPositionToolbox();
			
			mVg2DManipulator = mVgSurfaceView.getApplication().editManipulatorManager().editManipulatorObject("2D");
		}
	}

	/* -------------------------------------------------------------------------------
	 * Member functions
	 * -------------------------------------------------------------------------------
	 */
	
	/*
	 * Convert VMEPosition to a libVisioMove VgPosition.
	 *
	 * This method returns null if the provided position is not valid (i.e., does
     * 		not belong to the venue's mapped area).
	 *
	 * @param pVMEPosition The VMEPosition to convert.
	 * 
	 * @return The equivalent lib VgPosition.
	 */
	public VgPosition convertVMEPosition(VMEPosition pVMEPosition)
	{	
		VgPosition result = null;
		
		if( isPositionValid( pVMEPosition ) )
		{
			// VgPosition takes longitude (x) first, then latitude (y). The VMEPosition constructor
			// used in convertVgPosition takes latitude first.
			result = new VgPosition(pVMEPosition.getLongitude(), pVMEPosition.getLatitude(), pVMEPosition.getAltitude());
			
			// If the scene's layer cannot be found or is not valid, the position comes back
			// unconverted, still in longitude/latitude.
			result = this.getConvertToLayer(result, mVenueLayout.getLayerName(pVMEPosition.getScene()));
			
		}
		
		return result;
	}
	
	/*
	 * Convert VgPosition to VMEPosition.
	 *
     * This method returns null if the provided position is not valid (i.e., does
     * 		not belong to the venue's mapped area).
     *
     * @param pVgPosition The VgPosition to convert.
	 * @param pLayerName The layer name.
	 * 
	 * @return The equivalent VMEPosition.
	 */
	public VMEPosition convertVgPosition(VgPosition pVgPosition, String pLayerName)
	{
			VMEPosition result = null;
			
			// The position is converted first so that the VMEPosition always carries
			// latitude/longitude, whatever SRS the input used.
			VgPosition wgs84Position = this.geoConvertToWGS84(pVgPosition);
		
			// Without a venue layout the result is null, even though the conversion has already
			// run.
			if(mVenueLayout != null)
			{
				VMESceneContext scene = mVenueLayout.getSceneForLayerName(pLayerName);
			
				// The argument order is latitude, longitude, altitude, scene. The input altitude
				// is dropped and replaced by 0.0.
				VMEPosition aVMEPosition = new VMEPosition( wgs84Position.getMYOrLatitude(), wgs84Position.getMXOrLongitude(), 0.0, scene );
			
				if( this.isPositionValid( aVMEPosition ) )
				{
					result = aVMEPosition;
				}
			}
			
			return result;
	}

	/*
	 * Indicate if the provided position is valid.
	 *
	 * A position is valid if it lies within the database descriptor's bounds
	 * and its building and floor can be retrieved from the venue layout.
	 *
	 * @param pVMEPosition The VMEPosition to check.
	 *
	 * @return true if the position is valid.
	 */
	public boolean isPositionValid(VMEPosition pVMEPosition )
	{
		// inComputedBoundaries starts true, so a missing database or descriptor skips the bounds
		// test. floorIsVisible starts false, so a missing venue layout makes every position
		// invalid.
		boolean inComputedBoundaries = true;
		boolean floorIsVisible = false;
		boolean isValid = false;
		
		if ( mVgDatabase != null ) 
		{
			VgIDatabaseDatasetDescriptor descriptor = mVgDatabase.getCurrentDatasetDescriptor();
			
			if( descriptor != null ) 
			{
				// The bounds are inclusive: a point exactly on the minimum or maximum passes. The
				// descriptor extremes are compared as they are, with no SRS conversion.
				if ( pVMEPosition.getLatitude() > descriptor.getMMaximum().getMYOrLatitude() || pVMEPosition.getLatitude() < descriptor.getMMinimum().getMYOrLatitude() || 
					 pVMEPosition.getLongitude() > descriptor.getMMaximum().getMXOrLongitude() || pVMEPosition.getLongitude() < descriptor.getMMinimum().getMXOrLongitude()) 
				{
					inComputedBoundaries = false;
				}
			}
		}
		
		if( mVenueLayout != null ) 
		{
			// These one-element arrays act as out parameters. Only the returned boolean is used
			// here.
			VMEBuilding[] retrievedBuilding = new VMEBuilding[1];
			VMEFloor[] retrievedFloor = new VMEFloor[1];
			floorIsVisible = mVenueLayout.retrieveBuildingAndFloor(pVMEPosition.getScene().getBuildingID(), pVMEPosition.getScene().getFloorID(), retrievedBuilding, retrievedFloor);
		}
		
		if( inComputedBoundaries && floorIsVisible )
		{
			isValid = true;
		}
		
		return isValid;
	}

	/*
	 * Compute the absolute position in meter.
	 *
	 * The altitude is the middle of the height range of the position's layer.
	 *
	 * @param pVMEPosition The VMEPosition to check.
	 * @param pOutPosition_aref The absolute position as a VgPosition.
	 *
	 * @return true if a absolute position is found.
	 */
	public boolean absolutePosition(VMEPosition pVMEPosition, VgPosition[] pOutPosition_aref)
	{
		// A valid position implies mVenueLayout is non-null, which the dereference below relies
		// on.
		if( this.isPositionValid(pVMEPosition) == false )
		{
			return false;
		}
		
		VMEBuilding[] pRetrievedBuilding = new VMEBuilding[1];
		VMEFloor[] pRetrievedFloor = new VMEFloor[1];
		// The lookup is repeated here because the floor itself is needed to find its layer.
		boolean found = mVenueLayout.retrieveBuildingAndFloor(pVMEPosition.getScene().getBuildingID(), pVMEPosition.getScene().getFloorID(), pRetrievedBuilding, pRetrievedFloor);
		
		if( found == false )
		{
			return false;
		}
		
		String layerName = "";
		// A null floor from a successful lookup falls back to the venue's global layer.
		if (pRetrievedFloor[0] != null)
		{
			layerName = pRetrievedFloor[0].mLayer;
		}
		else
		{
			layerName = mVenueLayout.mGlobalLayerName;
		}
		// With no layer name there is no height range to query. The method returns false and
		// leaves pOutPosition_aref untouched.
		if (layerName.isEmpty() == false)
		{
			float[] pMin = new float[1];
			float[] pMax = new float[1];
			boolean valid = mVgMapModule.getHeightRangeForLayer(layerName,
				                                                pMin, pMax);
			if (valid)
           	{
            	// The altitude is the midpoint of the layer's height range; for example, min 3.0
            	// and max 9.0 give 6.0.
            	float altitude = (pMin[0] + pMax[0]) / 2.0f;
            	// Longitude and latitude are kept as given and are not converted to the layer SRS.
            	pOutPosition_aref[0] = new VgPosition(pVMEPosition.getLongitude(), pVMEPosition.getLatitude(), altitude);
                    
                return true;
            }
		}
		
		return false;
	}
	
	/* 
	 * @name Map limits functions
	 */
	/** @{ */

    /*
     * Indicate if the provided position is inside current camera boundaries.
     *
     * @param pVgPosition            The position to check.
     *
     * @return true if the provided position is inside current camera boundaries.
     */
    public boolean isPositionWithinCameraBoundaries(VgPosition pVgPosition) {
    	boolean ok = false;

    	VgPosition minPosition = new VgPosition();
    	VgPosition maxPosition = new VgPosition();
    	ok = mVg2DManipulator.getBoundaries(minPosition, maxPosition);
    	
    	// This goes through this class's isInside2D, which needs the closed rectangle built by
    	// boundingPositionsFromMinPosAndMaxPos.
    	if (ok && isInside2D(pVgPosition, boundingPositionsFromMinPosAndMaxPos(minPosition, maxPosition))) {
    		return true;
    	}
    	
    	return false;
    }

    /* Indicate if the provided position is inside database boundaries.
     *
     * @param pVgPosition           The position to check.
     *
     * @return true if the provided position is inside database boundaries.
     */
    public boolean isPositionWithinMapLimits(VgPosition pVgPosition) {
    	if (mVgDatabase != null) {
    		VgIDatabaseDatasetDescriptor descriptor = mVgDatabase.getCurrentDatasetDescriptor();
    		if (descriptor != null) {
    			// Both extremes are turned into a WGS 84 rectangle, and pVgPosition is tested
    			// against it as passed.
    			VgPositionVector limits = boundingPositionsFromMinPosAndMaxPos(descriptor.getMMinimum(), descriptor.getMMaximum());
    			if (mVgPositionToolbox.isInside2D(pVgPosition, limits))
    				return true;
    		}
    	}
    	return false;
    }

	/* 
     * Compute position viewed by a point of view.
     *
     * @param viewPoint             Point of view.
     *
     * @return the position corresponding to the @a viewPoint view.
     */
    public VgPosition focusPositionFromViewPoint(VgIViewPoint viewPoint) {
    	return mVgPositionToolbox.offsetPosition(viewPoint.getMPosition(), viewPoint.getMHeading(), viewPoint.getMPitch(), focusDistance(viewPoint));
    }
    
    /*
     * Compute the distance from the point of view to the position it looks at.
     *
     * @param viewPoint            Point of view.
     *
     * @return the distance along the line of sight.
     */
    public double focusDistance(VgIViewPoint viewPoint) {
    	// The distance is altitude / |sin(pitch)|. For example, altitude 100 and pitch -30° give
    	// 100 / 0.5 = 200. A pitch of 0 gives Infinity, or NaN when the altitude is also 0.
    	return viewPoint.getMPosition().getMZOrAltitude() / Math.abs(Math.sin(viewPoint.getMPitch() * Math.PI / 180));
    }

    /** @} */
    
	/*
	 * Compute bounding positions from pMinPos_cref and pMaxPos_cref.
	 *
	 * Both positions are converted to WGS 84 first; the result is a closed
	 * rectangle (the first corner is repeated at the end).
	 *
	 * @param pMinPos_cref minimum position
	 * @param pMaxPos_cref maximum position
	 * 
	 * @return the bounding positions.
	 */
	public VgPositionVector boundingPositionsFromMinPosAndMaxPos(VgPosition pMinPos_cref, VgPosition pMaxPos_cref)
	{
		VgPosition maxPosWGS = this.geoConvertToWGS84(pMaxPos_cref);  
		VgPosition minPosWGS = this.geoConvertToWGS84(pMinPos_cref);
		
		VgPositionVector resultVector = new VgPositionVector();
		
		// Corners go (minLon,maxLat), (maxLon,maxLat), (maxLon,minLat), (minLon,minLat).
		resultVector.add(new VgPosition(minPosWGS.getMXOrLongitude(), maxPosWGS.getMYOrLatitude(), 0.0));
		resultVector.add(new VgPosition(maxPosWGS.getMXOrLongitude(), maxPosWGS.getMYOrLatitude(), 0.0));
		resultVector.add(new VgPosition(maxPosWGS.getMXOrLongitude(), minPosWGS.getMYOrLatitude(), 0.0));
		resultVector.add(new VgPosition(minPosWGS.getMXOrLongitude(), minPosWGS.getMYOrLatitude(), 0.0));
		// Repeating the first corner closes the polygon. isInside2D only tests a polygon once its
		// first position reappears, so without this it would always return false.
		resultVector.add(resultVector.get(0));
		
		return resultVector;
	}
	
	/**
     * Convert coordinates system to WGS84.
     * 
     * @param pPos The position to convert.
     * 
     * @return equivalent position converted to @b WGS84 coordinates.
     */
    public VgPosition geoConvertToWGS84(VgPosition pPos) 
    {
    	return geoConvertToWGS84ThreadSafe(pPos);
    }
    
    /**
     * Thread safe call for geoConvertToWGS84()
     * 
     * @param pPos The position to convert.
     * 
     * @return equivalent position converted to @b WGS84 coordinates.
     */
    private VgPosition geoConvertToWGS84ThreadSafe(final VgPosition pPos) 
	{
		VgPosition[] result = new VgPosition[1];
	    
		final VgPosition[] resultSet = result;
	    
		// The task returns the same array that resultSet aliases, so future.get() yields the value
		// written by run().
		FutureTask<VgPosition[]> future =
                new FutureTask<VgPosition[]>(new Runnable() {
                    public void run() {
                    	resultSet[0] = geoConvertToWGS84InThreadGL(pPos);
                    	}
                }, result);
	
		mVgSurfaceView.runOrQueueEvent(future);
		
		result = new VgPosition[1];
		
		try {
			// get() blocks the caller until the queued task has run.
			result = future.get();
		} catch (Exception e) {
			// On interruption or task failure, result is the fresh empty array, so the method
			// returns null.
			e.printStackTrace();
		}
		return result[0];
	}
    
	/**
	 * Same as geoConvertToWGS84() but expects to be run inside GL Thread.
	 * 
	 * @param pPos The position to convert.
     * 
     * @return equivalent position converted to @b WGS84 coordinates.
	 */
    private VgPosition geoConvertToWGS84InThreadGL(VgPosition pPos)
	{
		// geoConvert works in place, so the input is copied to leave the caller's position
		// unchanged.
		VgPosition resultLocal = new VgPosition(pPos);
		
    	mVgPositionToolbox.geoConvert( resultLocal, VgSRSConstRefPtr.getNull() );
    	
    	return resultLocal;
	}
    
    /**
     * Compute a position from a longitude, a latitude and an altitude in the scene SRS.
     * 
     * @param pLongitude Longitude.
     * @param pLatitude Latitude.
     * @param pAltitude Altitude.
     * 
     * @return VgPosition object with coordinates expressed in the @b scene SRS.
     */
    public VgPosition newPositionInScene(double pLongitude, double pLatitude, double pAltitude) 
    {
    	return newPositionInSceneThreadSafe(pLongitude, pLatitude, pAltitude);
    }
    
    private VgPosition newPositionInSceneThreadSafe(final double pLongitude, final double pLatitude, final double pAltitude)
	{
		VgPosition[] result = new VgPosition[1];
	    
		final VgPosition[] resultSet = result;
	    
		FutureTask<VgPosition[]> future =
                new FutureTask<VgPosition[]>(new Runnable() {
                    public void run() {
                    	resultSet[0] = newPositionInSceneInThreadGL(pLongitude, pLatitude, pAltitude);
                    	}
                }, result);
	
		// Same pattern as geoConvertToWGS84ThreadSafe: this blocks until the task has run and
		// returns null on failure.
		mVgSurfaceView.runOrQueueEvent(future);
		
		result = new VgPosition[1];
		
		try {
			result = future.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result[0];
	}
    
    private VgPosition newPositionInSceneInThreadGL(double pLongitudeLocal, double pLatitudeLocal, double pAltitudeLocal)
    {
    	VgSRSConstRefPtr sceneSRS = mVgPositionToolbox.getSceneSRS();
		// No conversion happens here. The values are only tagged with the scene SRS.
		return new VgPosition(pLongitudeLocal, pLatitudeLocal, pAltitudeLocal, sceneSRS);
    }
    
    /**
     * Convert coordinates system to SRS associated to a layer.
     * 
     * @param pPos The position to convert.
     * @param pLayerName Layer name.
     * 
     * @return VgPosition object with same coordinates as in @a pPos but in @a pLayerName SRS.
     */
    public VgPosition getConvertToLayer(VgPosition pPos, String pLayerName)
    {
		return getConvertToLayerThreadSafe(pPos, pLayerName);
    }
    
    /**
     * Thread safe call for getConvertToLayer()
     * 
     * @param pPos The position to convert.
     * @param pLayerName Layer name.
     * 
     * @return equivalent position converted to the @a pLayerName SRS.
     */
    private VgPosition getConvertToLayerThreadSafe(final VgPosition pPos, final String pLayerName) 
	{
		VgPosition[] result = new VgPosition[1];
	    
		final VgPosition[] resultSet = result;
	    
		FutureTask<VgPosition[]> future =
                new FutureTask<VgPosition[]>(new Runnable() {
                    public void run() {
                    	resultSet[0] = getConvertToLayerInThreadGL(pPos, pLayerName);
                    	}
                }, result);
	
		mVgSurfaceView.runOrQueueEvent(future);
		
		result = new VgPosition[1];
		
		try {
			result = future.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result[0];
	}
    
	/**
	 * Same as getConvertToLayer() but expects to be run inside GL Thread.
	 * 
	 * @param pPos The position to convert.
     * @param pLayerName Layer name.
     * 
     * @return equivalent position converted to the @a pLayerName SRS.
	 */
    private VgPosition getConvertToLayerInThreadGL(VgPosition pPos, String pLayerName)
	{
		// The position is copied because geoConvert modifies its argument.
		VgPosition resultLocal = new VgPosition(pPos);
		
    	VgLayerRefPtr pLayer = mVgSurfaceView.getApplication().editEngine().editLayerManager().editLayer(pLayerName);

		if( pLayer != null && pLayer.isValid() )
		{
			VgSRSConstRefPtr sceneSRS = pLayer.getSRS();
		
    		mVgPositionToolbox.geoConvert( resultLocal, sceneSRS );
    	}
    	
    	return resultLocal;
	}


	/*
     * @name Computation functions
     */
    /** @{ */

    /*
     * Compute the distance between two positions.
     *
     * @param pPosition1_cref The first position.
     * @param pPosition2_cref The second position.
     *
     * @return the distance.
     */
    public double computeDistance(VgPosition pPosition1_cref, VgPosition pPosition2_cref)
    {
        double distance = mVgPositionToolbox.computeDistance( pPosition1_cref, pPosition2_cref);
        
        // abs keeps the result non-negative whatever sign the toolbox returns.
        return Math.abs(distance);
    }

    /*
     * Compute the heading angle.
     *
     * @param pCenterPosition_cref The center position.
     * @param pPosition_cref The position we want to compute an angle to.
     *
     * @return the heading angle.
     */
    public float computeHeadingAngle(VgPosition pCenterPosition_cref, VgPosition pPosition_cref) { 
		// This builds a reference point one unit away at heading 0 and pitch 0. The angle is
		// measured from that direction.
		VgPosition topCenter = mVgPositionToolbox.offsetPosition(pCenterPosition_cref, 0, 0, 1);	
		return (float)mVgPositionToolbox.computeHeadingAngle(pCenterPosition_cref, topCenter, pPosition_cref); 
	}

    /*
     * Indicate if pPosition_cref is found in the box defined by pBoundingPositions_cref.
     *
     * @param pPosition_cref The position we want to check.
     * @param pBoundingPositions_cref The positions which define the box.
     *
     * @return true if the position is in the box.
     */
    public boolean isInside2D(VgPosition pPosition_cref, VgPositionVector pBoundingPositions_cref) {
    	// pBoundingPositions_cref may hold several closed polygons in a row; for example, 10
    	// positions can be two closed squares of 5. Each polygon is tested as soon as it closes,
    	// and any positions after the last closure are ignored.
    	VgPositionVector test = new VgPositionVector();
    	long boundingPositionsSizeLocal = pBoundingPositions_cref.size();
    	
    	for (int i = 0; i < boundingPositionsSizeLocal; i++) {
    		VgPosition posTmp = pBoundingPositions_cref.get(i);
    		test.add(posTmp);
    		
    		// A polygon needs at least three positions before a repeat of the first one counts as
    		// closing it. The comparison uses exact double equality.
    		if (test.size() > 2) {
    			VgPosition posFist = test.get(0);
    			// A polygon is closed once its first position appears again.
    			if (posTmp.getMXOrLongitude() == posFist.getMXOrLongitude()
            			       && posTmp.getMYOrLatitude() == posFist.getMYOrLatitude()) {
    				if (mVgPositionToolbox.isInside2D(pPosition_cref, test)) {
    					return true;
    				}else {
    					test.clear();
    				}
            	}
    		}
    	}
    	return false;
    }
    
    public double getVectorLength(VgPositionVector vector)
    {
		int vectorSize = (int)vector.size();
    	double _length = 0;
    	
    	// Fewer than two positions give 0. Otherwise the segment lengths are summed; for example,
    	// segments of 3 and 4 give 7.
    	if( vectorSize > 1 )
    	{
    		for(int i = 0; i < (vectorSize-1);i++)
    		{
    			_length += computeDistance(vector.get(i), vector.get(i+1));
    		}
    	}
    	
    	return _length;
    }

}
