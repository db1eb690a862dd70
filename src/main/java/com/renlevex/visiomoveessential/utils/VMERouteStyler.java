package com.renlevex.visiomoveessential.utils;

import android.util.Pair;

import com.renlevex.libVisioMove.VgAnimationDescriptorRefPtr;
import com.renlevex.libVisioMove.VgColor;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIGeometryCallbackRefPtr;
import com.renlevex.libVisioMove.VgITextureRefPtr;
import com.renlevex.libVisioMove.VgLineDescriptorRefPtr;
import com.renlevex.libVisioMove.VgLineRefPtr;
import com.renlevex.libVisioMove.VgLineType;
import com.renlevex.libVisioMove.VgPointDescriptorRefPtr;
import com.renlevex.libVisioMove.VgPositionVector;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the zoom-dependent line instances for a route; only mWidth, mTrackColor and mTrackBase
 * are read.
 */
public class VMERouteStyler 
{	
	// The application.
	private VgIApplication mVgApplication;
	
	// The position utilities object.
	private VMEPositionUtils mPositionUtils;

	public VMERouteStyler( VgIApplication application, VMEPositionUtils posUtils )
	{
		mVgApplication = application;
		mPositionUtils = posUtils;
	}
	
	/**
	 * A line needs at least two positions and a non-zero total length.
	 */
	private boolean isValidPositionVectorForLine(VgPositionVector pPos)
	{
		boolean result = true;
		
		if( pPos.size() < 2 )
		{
			result = false;
		}
		
		if( result && 0.0 == mPositionUtils.getVectorLength(pPos))
		{
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Style a route line descriptor into several zoom-dependent line instances.
	 * 
	 * @param parameters      The route style parameters.
	 * @param line_descriptor The line descriptor to style.
	 * @param ret_lines       Receives the resulting line instances.
	 */
	public void styleRoute(RouteStyleParameters parameters, VgLineDescriptorRefPtr line_descriptor,List<VgLineRefPtr> ret_lines) {

		// If the positions are invalid, no line is created and ret_lines is left untouched.
		boolean operationResult = isValidPositionVectorForLine(line_descriptor.getMPositions());
		
		float mBaseWidth = (float) parameters.mWidth;
		float mCapRadius = (float) parameters.mWidth;
		// the number of ramps for the width values (used in multi-ramp and multi-ramp+agents routes)
		
		if( operationResult )
		{
			int i;
	        // This gives five levels, i = 0..4, each with its own visibility band.
	        final int COUNT = 5;	// we start at 0, so we need one biggger than the screen layer we want.
	        
	        for (i = 0; i < COUNT; i++) {
	        	// Each level styles its own copy of the descriptor.
	        	VgLineDescriptorRefPtr mutable_descriptor = line_descriptor.copy();
	        	
	        	mutable_descriptor.setMDrawOnTop(false);
	        	mutable_descriptor.setMHaveCaps(true); 
	            // Set visibility ramps
	        	mutable_descriptor.setMVisibilityRampStartVisible(100 * i);
	    		mutable_descriptor.setMVisibilityRampFullyVisible(100 * i + 0);
	    		mutable_descriptor.setMLineType(VgLineType.eGeometryConstantSize);
	    		mutable_descriptor.setMTextureAnimationSpeed(0.0f);
	    		if (i < COUNT-1) {
	    			mutable_descriptor.setMVisibilityRampStartInvisible(100 * i + 100);
	    			mutable_descriptor.setMVisibilityRampFullyInvisible(100 * i + 100);
	    		}
	    		else {
	    			mutable_descriptor.setMVisibilityRampStartInvisible(Double.POSITIVE_INFINITY);
	    			mutable_descriptor.setMVisibilityRampFullyInvisible(Double.POSITIVE_INFINITY);
	    		}
	    		
	    		// Width grows 2.5 per level, and the texture size is four times the width. For
	    		// example, mWidth 4 gives widths 4, 6.5, 9, 11.5, 14 and texture sizes 16 to 56.
	    		mutable_descriptor.setMTextureSize((float)(4.0f * (mBaseWidth + 2.5*i)));
	    		
	    		// The widths are cleared so the line has a single constant width.
	    		mutable_descriptor.getMWidths().clear();
	    		mutable_descriptor.getMWidths().add((float)(mBaseWidth + (2.5*i)));
	    		// We want the caps to have the same width as end of the main
	            // line.
	    		mutable_descriptor.setMMaxCornerRadius((float)(mBaseWidth + (2.5*i)));
	    		// If grid is too coarse the line won't be very smooth when
	            // it goes through sharp turns.
	    		mutable_descriptor.setMMinTesselationDist((mCapRadius + 2.5f*i) * 0.1f);
	    		mutable_descriptor.getMColors().clear();
	    		
	    		mutable_descriptor.getMColors().add(parameters.mTrackColor);
	    					
	            mutable_descriptor.setMTexture(parameters.mTrackBase);
	            // Instanciates the line without 'attach' the result
	        	// to the model
	        	VgLineRefPtr line = mVgApplication.editEngine().editInstanceFactory().instantiate(mutable_descriptor);
	        	ret_lines.add(line);
	            // The "in front" line
	        	if (parameters.mTrackBase != null && parameters.mTrackBase.isValid()) {
	    			VgColor color = mutable_descriptor.getMColors().get((int)mutable_descriptor.getMColors().size() - 1);
	    			// Alpha is scaled by 0.1*(i+1), after the base line of this level has been
	    			// instantiated. An alpha of 1.0 becomes 0.1 at level 0 and 0.5 at level 4.
	    			color.setMAlpha( color.getMAlpha() * (float) 0.1 * (i + 1) );
	    			mutable_descriptor.setMDrawOnTop(true);
	            	VgLineRefPtr line2 = mVgApplication.editEngine().editInstanceFactory().instantiate(mutable_descriptor);
					ret_lines.add(line2);
	            }
	        }
			
		}
	}
	
	/**
	 * Those parameters are used by styleRoute().
	 */
	public static class RouteStyleParameters
	{
		/**
		 * Width for the line.
		 */
		public double mWidth;
		/**
		 * Z index for the line model.
		 */
		public int mZIndex;
		/**
		 * Caps setting for the line.
		 */
		public boolean mHaveCaps;
		/** 
		 * Base texture for the line.
		 */
		public VgITextureRefPtr mTrackBase;
		/**
		 * Agent texture.
		 */
		public VgITextureRefPtr mTrackAgent;
		/**
		 * Base color for the line.
		 */
		public VgColor mTrackColor;
		/**
		 * Agent color for the line.
		 */
		public VgColor mAgentColor;

		public RouteStyleParameters()
		{
			// The defaults are opaque white for the track, and red with alpha 0 for the agent.
			mTrackColor = new VgColor(1.0f, 1.0f, 1.0f, 1.0f);
			mAgentColor = new VgColor(1.0f, 0.0f, 0.0f, 0.0f);
		}
	}
	
	/**
	 * List of line descriptor. This used for the StylingResult type.
	 */
	static class LineDescriptorList extends LinkedList<VgLineDescriptorRefPtr> {}
	
	/**
	 * A point descriptor with its animation descriptor and geometry callback.
	 */
	public static class PointAnimationAndCallback
	{
		public PointAnimationAndCallback(VgPointDescriptorRefPtr pointDescr, VgAnimationDescriptorRefPtr animDescr, VgIGeometryCallbackRefPtr callback)
		{
			mPointDescr = pointDescr;
			mAnimDescr = animDescr;
			mCallback = callback;
		}
		public VgPointDescriptorRefPtr mPointDescr;
		public VgAnimationDescriptorRefPtr mAnimDescr;
		public VgIGeometryCallbackRefPtr mCallback;
	};
	
	/**
	 * List of point descriptor and point animation descriptors. This used for the StylingResult type.
	 */
	static class PointDescriptorList extends LinkedList<PointAnimationAndCallback> {}
	
	/**
	 * Route style types.
	 */
	public static enum RouteStyle {
		eClassic,
		eMultiLine,
		eMultiLinePlusAgent,
		eSimplifiedMultiLinePlusAgent
	}
	
	/**
	 * Pair of two lists of descriptors.
	 */
	public static class PairOfLists extends Pair<LineDescriptorList, PointDescriptorList>
	{
		public PairOfLists( LineDescriptorList first, PointDescriptorList second) {
			super(first, second);
		}
		
		
	};
	
	/**
	 * For each key, a list of line descriptors and a list of point descriptors.
	 */
	private static class StylingResults extends HashMap<String, PairOfLists>
	{
		public void put(String key, VgLineDescriptorRefPtr lineDescr)
		{
			PairOfLists lists = this.get(key);
			if( null == lists )
			{
				lists = new PairOfLists(new LineDescriptorList(), new PointDescriptorList());
				// PairOfLists matches neither overload of put, so this call resolves to
				// HashMap.put and does not recurse.
				this.put(key, lists);
			}
			lists.first.add(lineDescr);
		}
		
		public void put(String key, PointAnimationAndCallback pointAndAnim)
		{
			PairOfLists lists = this.get(key);
			if( null == lists )
			{
				lists = new PairOfLists(new LineDescriptorList(), new PointDescriptorList());
				// A missing key gets both lists created at once, so a key only ever maps to a full
				// pair.
				this.put(key, lists);
			}
			lists.second.add(pointAndAnim);
		}
	};
	
}
