/*
 * Draws the user's position on the map as up to three engine points: a pin, an accuracy disc and a
 * heading marker. The map-loaded, parameters-loaded and position-utils-ready handlers store the
 * engine, surface view, resource manager, venue layout, app parameters and position utilities that
 * the location and compass paths later use, so those signals must arrive first. Location updates
 * and removals are queued onto the surface view through queueEvent, where points are built on
 * demand, attached to the layer of the location's scene, and then moved either directly or by a
 * shared 0.5 animation. Each point is created with the resource manager's empty texture and gets
 * its drawable icon once the texture-ready callback fires.
 */
package com.renlevex.visiomoveessential.components;

import android.net.Uri;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgAltitudeMode;
import com.renlevex.libVisioMove.VgAnchorMode;
import com.renlevex.libVisioMove.VgAnimationChannels;
import com.renlevex.libVisioMove.VgAnimationDescriptor;
import com.renlevex.libVisioMove.VgAnimationDescriptorRefPtr;
import com.renlevex.libVisioMove.VgAnimationRefPtr;
import com.renlevex.libVisioMove.VgFunctorDescriptorRefPtr;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgITextureRefPtr;
import com.renlevex.libVisioMove.VgIconMarkerDescriptor;
import com.renlevex.libVisioMove.VgIconMarkerDescriptorRefPtr;
import com.renlevex.libVisioMove.VgLayerRefPtr;
import com.renlevex.libVisioMove.VgMarkerDescriptorRefPtr;
import com.renlevex.libVisioMove.VgOrientation;
import com.renlevex.libVisioMove.VgOrientationType;
import com.renlevex.libVisioMove.VgPointDescriptor;
import com.renlevex.libVisioMove.VgPointDescriptorRefPtr;
import com.renlevex.libVisioMove.VgPointRefPtr;
import com.renlevex.libVisioMove.VgPosition;
import com.renlevex.libVisioMove.VgVectorInterpolationFunctorDescriptor;
import com.renlevex.libVisioMove.VgVectorInterpolationFunctorDescriptorRefPtr;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.model.VMESceneContext;
import com.renlevex.visiomoveessential.signals.VMECompassDataSignal;
import com.renlevex.visiomoveessential.signals.VMECompassStateSignal;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPositionUtilsReadySignal;
import com.renlevex.visiomoveessential.utils.VMELayoutSpecification;
import com.renlevex.visiomoveessential.utils.VMEPositionUtils;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMELocationOverlay extends VgAfComponent {
    
    private VgIApplication mVgApplication;
    private VMESurfaceView mVgSurfaceView;
    private VMEPositionUtils mPositionUtils;
    /**
     * Pin point; null until the first location update builds it, and set back to null when it is
     * removed so the next update rebuilds it.
     */
    private VgPointRefPtr mPin;
    /**
     * Heading point; built only by compass data through updateHeading, while location updates
     * merely move it when it already exists.
     */
    private VgPointRefPtr mHeading;
    /**
     * Accuracy point; built only when a location reports accuracy above 0, and rescaled on every
     * update to twice that accuracy.
     */
    private VgPointRefPtr mAccuracy;
    /**
     * Name under which every point stores its movement animation, so a later update can find and
     * stop the running one and removal can clear it.
     */
    private static final String sAnimName = "LocationOverlayAnimation";

    private VMEVenueLayout mVenueLayout;
    private VMEResourceManager mResourceManager;
    private VMEAppParams mAppParams;
 
    private final float cGeometryScaleConstant = 1;
    /**
     * Scale of 30 given to the pin and heading points; the accuracy point uses 1.0 instead and is
     * rescaled per update.
     */
    private final float cGeometryScale = 30 * cGeometryScaleConstant;
    /**
     * Constant-size distance used by the pin and heading points; the accuracy point gets the 0
     * value below instead.
     */
    private final float cGeometryConstantSizeDistance = 200.f;
   	private final float cGeometryConstantSizeDistanceDetermineByScale = 0.f;
   	private final float cVisibilityRampStartVisible = 0.f;
   	private final float cVisibilityRampFullyVisible = 0.f;
   	/**
   	 * Visibility ramp shared by all three points: fully visible from 0, starting to fade at 900
   	 * and invisible from 1000.
   	 */
   	private final float cVisibilityRampStartInvisible = 900.f;
   	private final float cVisibilityRampFullyInvisible = 1000.f;
    
    public VMELocationOverlay(VgAfStateMachine stateMachine, JSONObject componentDescription) throws JSONException {
        super(stateMachine, componentDescription);
    }

    @SignalHandler(signal=VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(VMEMapLoadedSignal signal) {
            // The resource manager is looked up by name here, so the create methods that call it
            // cannot run before the map-loaded signal.
            mVgApplication = signal.mVgApplication;
            mResourceManager = (VMEResourceManager) mStateMachine.getComponent("resourceManager");
            mVgSurfaceView = signal.mVgSurfaceView;
        }
    }
    
    @SignalHandler(signal=VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal signal) {
        	// The venue layout maps a scene to a layer name for each location update, and the app
        	// parameters gate the compass handler.
        	mVenueLayout = signal.mVenueLayout;
        	mAppParams = signal.mAppParams;
        }
    }

    @SignalHandler(signal=VMEPositionUtilsReadySignal.class)
    public class PositionUtilsReadyHandler extends VgAfSignalHandler<VMEPositionUtilsReadySignal> {
        @Override
        public void handleSignal(VMEPositionUtilsReadySignal signal) {
            mPositionUtils = signal.mPositionUtils;
        }
    }
    
    @SignalHandler(signal=VMELocationDataSignal.class)
    public class LocationDataHandler extends VgAfSignalHandler<VMELocationDataSignal> {
        @Override
        public void handleSignal(VMELocationDataSignal locationDataSignal) {
        	// A null location means the position is gone, so all three points are taken off the
        	// map instead of being updated.
        	if (locationDataSignal.mLocation != null) {
	            updateLocationOverlay(locationDataSignal.mLocation);
        	}
        	else {
        		removeLocationOverlay();
        	}
        }
    }
    
    @SignalHandler(signal=VMECompassDataSignal.class)
    public class CompassDataHandler extends VgAfSignalHandler<VMECompassDataSignal> {
        @Override
        public void handleSignal(VMECompassDataSignal signal) {
        	// If using internal compass data when no source is being used for sensors, then update heading
            if( !mAppParams.mCompassParams.mEnabled ) {
                // Only the first entry of the compass data is read and used as the heading
                // marker's azimuth; this handler reads mAppParams, so parameters must already be
                // loaded.
                float rotation = (float) signal.mData[0];        	
        		updateHeading(rotation);
            }
        }
    }
    
    @SignalHandler(signal=VMECompassStateSignal.class)
    public class CompassStateHandler extends VgAfSignalHandler<VMECompassStateSignal> {
        @Override
        public void handleSignal(VMECompassStateSignal signal) {
            // Disabling the compass removes only the heading point; the pin and accuracy disc stay
            // where they are.
            if (!signal.mEnabled) {
                removeHeading();
            }
        }
    }
    
    @Override
    public void dispose() {
    	// Removal is queued onto the surface view like any other removal, before the engine
    	// reference is dropped.
    	removeLocationOverlay();
    	
        // Clean component references to avoid memory leaks 
        mVgApplication = null;

        super.dispose();
    }
    
    /**
     * Builds the pin only when it is missing or no longer valid; if the engine fails to
     * instantiate it, the method returns and mPin keeps its old value.
     */
    private void createPin() {
        // Create pin point if necessary
        if( mPin == null || !mPin.isValid() ){
            // Create the descriptor
            VgPointDescriptorRefPtr pointDescriptor = VgPointDescriptor.create();

            pointDescriptor.setMAltitudeMode(VgAltitudeMode.eAbsolute);

            pointDescriptor.setMGeometryConstantSizeDistance(cGeometryConstantSizeDistance);
            pointDescriptor.setMVisibilityRampStartVisible(cVisibilityRampStartVisible);
            pointDescriptor.setMVisibilityRampFullyVisible(cVisibilityRampFullyVisible);
            pointDescriptor.setMVisibilityRampStartInvisible(cVisibilityRampStartInvisible);
            pointDescriptor.setMVisibilityRampFullyInvisible(cVisibilityRampFullyInvisible);
			// Bottom-centre anchoring puts the icon's bottom edge on the location, whereas the
			// accuracy and heading points are centred on it.
			pointDescriptor.setMAnchorPosition(VgAnchorMode.eVgBottomCenter);
			
            // Set marker 
            VgIconMarkerDescriptorRefPtr iconDesc = VgIconMarkerDescriptor.create();
            // The empty texture lets the point be instantiated at once; the real icon is swapped
            // in by the callback below.
            iconDesc.setMIcon(mResourceManager.getTextureEmpty());
            
    		VgMarkerDescriptorRefPtr markerDesc = new VgMarkerDescriptorRefPtr(iconDesc);
    		pointDescriptor.getMMarkerDescriptors().add(markerDesc);

 	       	// Each of the three points takes its own z-index from the layout specification, which
 	       	// sets their stacking order.
 	       	pointDescriptor.setMZIndex(VMELayoutSpecification.VMEZIndexOrder.LOCATION_MARKER_OVERLAY.getValue());
			pointDescriptor.setMDrawOnTop(true);
            pointDescriptor.setMScale(cGeometryScale);

            // Instantiate the point
            VgPointRefPtr point = mVgApplication.editEngine().editInstanceFactory().instantiate(pointDescriptor);
            if( point == null || !point.isValid() ){
                return;
            }

            mPin = point;
            
            // The drawable is turned into a URI string, which the resource manager uses as the key
            // for the texture request.
            Uri uri = VMEResourceManager.getUriForDrawable(mStateMachine.getContext(), R.drawable.marker_position);
            mResourceManager.getTexture(uri.toString(), new VMEResourceManager.VMETextureReadyCallback() {
                @Override
                public void onTextureReady(VgITextureRefPtr texture) {
                    if( texture != null && texture.isValid() ){
                        // Marker index 0 is the single icon marker added to the descriptor above;
                        // the callback writes into whatever mPin holds when the texture arrives.
                        mPin.editMarker(0L).asIconMarker().setIcon(texture);
                    }
                }
            });
        }
    }
    
    /**
     * Builds the accuracy disc the same way as the pin, but centred, at scale 1 with a
     * constant-size distance of 0, and with fixed heading, pitch and roll types.
     */
    private void createAccuarcy() {
        // Create accuracy point if necessary
        if( mAccuracy == null || !mAccuracy.isValid() ){
            // Create the descriptor
            VgPointDescriptorRefPtr pointDescriptor = VgPointDescriptor.create();

            pointDescriptor.setMAltitudeMode(VgAltitudeMode.eAbsolute);

            // Passing 0 here instead of 200 lets the disc's size follow the scale set from the
            // reported accuracy.
            pointDescriptor.setMGeometryConstantSizeDistance(cGeometryConstantSizeDistanceDetermineByScale);
            pointDescriptor.setMVisibilityRampStartVisible(cVisibilityRampStartVisible);
            pointDescriptor.setMVisibilityRampFullyVisible(cVisibilityRampFullyVisible);
            pointDescriptor.setMVisibilityRampStartInvisible(cVisibilityRampStartInvisible);
            pointDescriptor.setMVisibilityRampFullyInvisible(cVisibilityRampFullyInvisible);
			pointDescriptor.setMAnchorPosition(VgAnchorMode.eVgCenter);
			
            // Set marker 
            VgIconMarkerDescriptorRefPtr iconDesc = VgIconMarkerDescriptor.create();
            iconDesc.setMIcon(mResourceManager.getTextureEmpty());

    		VgMarkerDescriptorRefPtr markerDesc = new VgMarkerDescriptorRefPtr(iconDesc);
    		pointDescriptor.getMMarkerDescriptors().add(markerDesc);

 	       	pointDescriptor.setMZIndex(VMELayoutSpecification.VMEZIndexOrder.LOCATION_MARKER_ACCURACY_OVERLAY.getValue());
			pointDescriptor.setMDrawOnTop(true);
            pointDescriptor.setMScale(1.0f);
			// All three orientation types are fixed for this point, while the pin keeps the
			// descriptor's default types.
			pointDescriptor.setMHeadingOrientationType(VgOrientationType.eVgOrientationFixed);
            pointDescriptor.setMPitchOrientationType(VgOrientationType.eVgOrientationFixed);
            pointDescriptor.setMRollOrientationType(VgOrientationType.eVgOrientationFixed);
            
            // Instantiate the point
            VgPointRefPtr point = mVgApplication.editEngine().editInstanceFactory().instantiate(pointDescriptor);
            if( point == null || !point.isValid() ){
                return;
            }

            mAccuracy = point;
            
            Uri uri = VMEResourceManager.getUriForDrawable(mStateMachine.getContext(), R.drawable.marker_location_accuracy);
            mResourceManager.getTexture(uri.toString(), new VMEResourceManager.VMETextureReadyCallback() {
                @Override
                public void onTextureReady(VgITextureRefPtr texture) {
                    if( texture != null && texture.isValid() ){
                        mAccuracy.editMarker(0L).asIconMarker().setIcon(texture);
                    }
                }
            });
        }
    }
    
    /**
     * Builds the heading point like the pin in scale and constant-size distance, but centred and
     * with fixed orientation types so updateHeading can set its azimuth.
     */
    private void createHeading() {
        // Create heading point if necessary
        if( mHeading == null || !mHeading.isValid() ){
            // Create the descriptor
            VgPointDescriptorRefPtr pointDescriptor = VgPointDescriptor.create();

            pointDescriptor.setMAltitudeMode(VgAltitudeMode.eAbsolute);

            pointDescriptor.setMGeometryConstantSizeDistance(cGeometryConstantSizeDistance);
            pointDescriptor.setMVisibilityRampStartVisible(cVisibilityRampStartVisible);
            pointDescriptor.setMVisibilityRampFullyVisible(cVisibilityRampFullyVisible);
            pointDescriptor.setMVisibilityRampStartInvisible(cVisibilityRampStartInvisible);
            pointDescriptor.setMVisibilityRampFullyInvisible(cVisibilityRampFullyInvisible);
			pointDescriptor.setMAnchorPosition(VgAnchorMode.eVgCenter);
			
            // Set marker 
            VgIconMarkerDescriptorRefPtr iconDesc = VgIconMarkerDescriptor.create();
            iconDesc.setMIcon(mResourceManager.getTextureEmpty());

    		VgMarkerDescriptorRefPtr markerDesc = new VgMarkerDescriptorRefPtr(iconDesc);
    		pointDescriptor.getMMarkerDescriptors().add(markerDesc);

 	       	pointDescriptor.setMZIndex(VMELayoutSpecification.VMEZIndexOrder.LOCATION_MARKER_HEADING_OVERLAY.getValue());
			pointDescriptor.setMDrawOnTop(true);
            pointDescriptor.setMScale(cGeometryScale);
			pointDescriptor.setMHeadingOrientationType(VgOrientationType.eVgOrientationFixed);
            pointDescriptor.setMPitchOrientationType(VgOrientationType.eVgOrientationFixed);
            pointDescriptor.setMRollOrientationType(VgOrientationType.eVgOrientationFixed);
            
            // Instantiate the point
            VgPointRefPtr point = mVgApplication.editEngine().editInstanceFactory().instantiate(pointDescriptor);
            if( point == null || !point.isValid() ){
                return;
            }

            mHeading = point;
            
            Uri uri = VMEResourceManager.getUriForDrawable(mStateMachine.getContext(), R.drawable.marker_location_heading);
            mResourceManager.getTexture(uri.toString(), new VMEResourceManager.VMETextureReadyCallback() {
                @Override
                public void onTextureReady(VgITextureRefPtr texture) {
                    if( texture != null && texture.isValid() ){
                        mHeading.editMarker(0L).asIconMarker().setIcon(texture);
                    }
                }
            });
        }
    }
    
    private void updateLocationOverlay(VMELocation location) {
        // The queued task reads a new VMELocation built from the incoming one rather than the
        // signal's own object.
        final VMELocation finalLocation = new VMELocation(location);
        // Update the location marker using the GL thread
        mVgSurfaceView.queueEvent(() -> updateLocationOverlayInThreadGL(finalLocation));
    }
    
    /**
     * Synchronized with updateHeading and the removal methods, so heading changes made from the
     * signal thread cannot interleave with this work on the same points.
     */
    private synchronized void updateLocationOverlayInThreadGL(VMELocation location) {
        // Retrieve layer name
        VMESceneContext scene = location.getPosition().getScene();    
        // The scene of the location selects the layer; if no valid layer exists under that name,
        // nothing is created or moved.
        String layerName = mVenueLayout.getLayerName(scene);
        
        // Retrieve the layer
        VgLayerRefPtr layer = mVgApplication.editEngine().editLayerManager().editLayer(layerName);
        if( layer == null || !layer.isValid() ){
            return;
        }
        
        // Create elements if necessary
        createPin();
        // The disc is only created for a positive accuracy. A disc that already exists is still
        // updated when a later accuracy is 0, and then gets scale 0. For example, accuracy 5 gives
        // setScale(10).
        if (location.getAccuracy() > 0) {
            createAccuarcy();
        }

        // Retrieve the position
        VgPosition currentPos = mPositionUtils.geoConvertToWGS84(mPin.getPosition());
        VgPosition newPos = mPositionUtils.convertVMEPosition(location.getPosition());
        // Altitude is forced to 0 so all points sit at the base of the layer they are attached to.
        newPos.setMZOrAltitude(0);
        
        // Check if animation required
        boolean isAnimationRequired = false;
        VgLayerRefPtr pinLayer = mPin.getLayer();
        // A move is animated only if the pin is already on this same layer and moved at least 0.1.
        // A first placement, where the pin has no valid layer yet, or a change of floor jumps
        // directly.
        if (pinLayer != null && pinLayer.isValid() && pinLayer.getName().equals(layer.getName()) &&                                         
                mPositionUtils.computeDistance(currentPos, newPos) >= 0.1) {
            isAnimationRequired = true;
        }

        // Stays a null animation when no animation is needed; it is then never attached or
        // started.
        VgAnimationRefPtr animation = VgAnimationRefPtr.getNull();

        // Create animation if needed
        if( isAnimationRequired ){
            // Create the animation descriptor
            VgAnimationDescriptorRefPtr animationDesc = VgAnimationDescriptor.create();
            
            // Create the position functor descriptor
            VgVectorInterpolationFunctorDescriptorRefPtr functorDesc = VgVectorInterpolationFunctorDescriptor.create();
            // Linear interpolation from the old to the new position over 0.5, with the animation
            // duration matching the functor's end time.
            functorDesc.setMStartTime(0.0f);
            functorDesc.setMStartPosition(currentPos);
            functorDesc.setMEndPosition(newPos);
            functorDesc.setMEndTime(0.5f);
            animationDesc.setMDuration(0.5f);
            functorDesc.setMCubic(false);
            // Binding the functor to the position channel makes the animation move the point
            // rather than change another property.
            animationDesc.getMFunctorDescriptors().set(VgAnimationChannels.getMscPositionChannel(),
                    new VgFunctorDescriptorRefPtr(functorDesc));
            
            // Instantiate the animation
            animation = mVgApplication.editEngine().editInstanceFactory().instantiate(animationDesc);
        }

        // Update pin position
        if (mPin != null && mPin.isValid()) {
            // Retreive current animation
            VgAnimationRefPtr currentAnimation = mPin.editAnimation(sAnimName);
            // If animation is valid and is playing...
            if (currentAnimation.isValid() && currentAnimation.isPlaying()) {
                // Stop animation first
                currentAnimation.stop();
            }

            // If animation is required then set animation
            if( isAnimationRequired ){
                // The same animation instance is attached to all three points under one name, so
                // they move together; only the pin's running animation is stopped first.
                mPin.setAnimation(sAnimName, animation);
            }
            // else directly set new position
            else {
                // Without animation, each point is moved straight to newPos.
                mPin.setPosition(newPos);
            }
            
            // Update layer
            mPin.setLayer(layer);
        }

        // Update accuracy position
        if (mAccuracy != null && mAccuracy.isValid()) {
            // If animation is required then set animation
            if( isAnimationRequired ){
                // The accuracy disc shares the pin's animation and layer.
                mAccuracy.setAnimation(sAnimName, animation);
            }
            // else directly set new position
            else {
                mAccuracy.setPosition(newPos);
            }
            
            // Update layer
            mAccuracy.setLayer(layer);
            
            // Update scale
            mAccuracy.setScale((float) (location.getAccuracy() * 2.0));
        }
        
        // Update heading position
        if (mHeading != null && mHeading.isValid()) {
            // If animation is required then set animation
            if( isAnimationRequired ){
                // The heading point follows the same animation or direct move as the pin.
                mHeading.setAnimation(sAnimName, animation);
            }
            // else directly set new position
            else {
                mHeading.setPosition(newPos);
            }
            
            // Update layer
            mHeading.setLayer(layer);
        }
        
        // Start the animation
        if( isAnimationRequired ){
            // Started only after every point has the animation attached, so all of them begin
            // moving at the same moment.
            animation.start();
        }
    }
    
    /**
     * Builds the heading point if needed and sets its azimuth to the compass value. This runs on
     * the signal handler's thread rather than through queueEvent, and a newly built point gets no
     * position until the next location update moves it.
     */
    private synchronized void updateHeading(float heading) {
    	createHeading();
        VgOrientation orientation = new VgOrientation();
		orientation.setMAzimuth(heading);
		mHeading.setOrientation(orientation);
    }
    
    private void removeLocationOverlay() {
        // Removal is queued through the surface view, as updates are.
        mVgSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                removeLocationOverlayInThreadGL();
            }
        });
    }
    
    /**
     * Removes the pin, heading and accuracy points independently; each step skips a point that is
     * null or invalid.
     */
    private synchronized void removeLocationOverlayInThreadGL() {
        removePin();
        removeHeading();
        removeAccuracy();
    }
    
    /**
     * Detaches the pin from its layer, clears its named animation, and nulls the field so the next
     * location update rebuilds it.
     */
    private void removePin() {
        if( mPin != null && mPin.isValid() ){
            mPin.setLayer(VgLayerRefPtr.getNull());
            VgAnimationRefPtr animation = VgAnimationRefPtr.getNull();
            mPin.setAnimation(sAnimName, animation);
            mPin = null;
        }
    }
    
    private void removeAccuracy() {
        if( mAccuracy != null && mAccuracy.isValid() ){
            mAccuracy.setLayer(VgLayerRefPtr.getNull());
            VgAnimationRefPtr animation = VgAnimationRefPtr.getNull();
            mAccuracy.setAnimation(sAnimName, animation);
            mAccuracy = null;
        }
    }

    /**
     * Synchronized because the compass-state handler calls this directly, outside the queued
     * removal.
     */
    private synchronized void removeHeading() {
        if( mHeading != null && mHeading.isValid() ){
            mHeading.setLayer(VgLayerRefPtr.getNull());
            VgAnimationRefPtr animation = VgAnimationRefPtr.getNull();
            mHeading.setAnimation(sAnimName, animation);
            mHeading = null;
        }
    }
}
