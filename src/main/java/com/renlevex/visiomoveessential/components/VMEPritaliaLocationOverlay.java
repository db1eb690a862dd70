/*
 * Keeps one avatar marker in the 3D map at the user's location, turns it by compass azimuth and
 * moves it between fixes with a short animation. The map-loaded signal supplies the application,
 * surface view and resource manager, and the parameters signal supplies the venue layout. The
 * compass and location handlers dereference these, so both signals must arrive first. Every engine
 * change is queued with queueEvent on the surface view rather than made on the signal's thread.
 * The avatar is created lazily by createAvatarHeading, dropped when a null location arrives so the
 * next fix rebuilds it, and detached in dispose.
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
import com.renlevex.libVisioMove.VgIMapModule;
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
import com.renlevex.libVisioMove.VgPositionToolbox;
import com.renlevex.libVisioMove.VgSurfaceView;
import com.renlevex.libVisioMove.VgVectorInterpolationFunctorDescriptor;
import com.renlevex.libVisioMove.VgVectorInterpolationFunctorDescriptorRefPtr;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMELocation;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.signals.VMECompassDataSignal;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.utils.VMELayoutSpecification;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEPritaliaLocationOverlay extends VgAfComponent{

    /**
     * Key of the avatar's single movement animation. The same key is used to stop the previous
     * move, install the next one and clear it in dispose.
     */
    private static final String sAnimName = "LocationOverlayAnimation";
    private VgIApplication mVgApplication;
    private VgIMapModule mVgMapModule;
    /**
     * The avatar point. It is null before the first compass or location data and after a null
     * location; the queued runnables and dispose read and reset it.
     */
    private VgPointRefPtr mAvatarHeading;
    private VMEAppParams mAppParams;
    private VMEVenueLayout mVenueLayout;
    private VMEResourceManager mResourceManager;
    private VgSurfaceView mVgSurfaceView;

    public VMEPritaliaLocationOverlay(VgAfStateMachine pSM, JSONObject pObject) throws JSONException {
        super(pSM, pObject);
    }

    @Override
    public void dispose() {
        // Replaces the named animation and the layer with null references, so the engine stops
        // animating and drawing the avatar before the Java references are dropped.
        VgAnimationRefPtr vgAnimation = VgAnimationRefPtr.getNull();
        VgLayerRefPtr vgLayer = VgLayerRefPtr.getNull();

        if(mAvatarHeading != null && mAvatarHeading.isValid()){
            mAvatarHeading.setAnimation(sAnimName,vgAnimation);
            mAvatarHeading.setLayer(vgLayer);
            mAvatarHeading = null;
        }
        mVgApplication = null;
        mVgMapModule = null;
        super.dispose();
    }


    /**
     * Builds the avatar only when none exists or the engine reports it invalid, so every handler
     * can call it before using mAvatarHeading. The point is drawn on top at the location-marker
     * z-index and scale 30, with fixed heading, pitch and roll orientation types. Its visibility
     * ramp starts visible at 0 and fades out between 900 and 1001.
     */
    private void createAvatarHeading(){
        if(mAvatarHeading == null || !mAvatarHeading.isValid()){
            VgPointDescriptorRefPtr pointDescriptor = VgPointDescriptor.create();
            pointDescriptor.setMAltitudeMode(VgAltitudeMode.eAbsolute);
            pointDescriptor.setMGeometryConstantSizeDistance(200);
            pointDescriptor.setMVisibilityRampStartVisible(0.0);
            pointDescriptor.setMVisibilityRampFullyVisible(0.0);
            pointDescriptor.setMVisibilityRampStartInvisible(900.0);
            pointDescriptor.setMVisibilityRampFullyInvisible(1001.0);
            pointDescriptor.setMAnchorPosition(VgAnchorMode.eVgCenter);

            VgIconMarkerDescriptorRefPtr iconDescriptor = VgIconMarkerDescriptor.create();
            // Starts with the resource manager's empty texture so the point can be instantiated at
            // once; the avatar image is fetched below.
            iconDescriptor.setMIcon(mResourceManager.getTextureEmpty());
            VgMarkerDescriptorRefPtr markerDescriptor = new VgMarkerDescriptorRefPtr(iconDescriptor);

            pointDescriptor.getMMarkerDescriptors().add(markerDescriptor);
            pointDescriptor.setMZIndex(VMELayoutSpecification.VMEZIndexOrder.LOCATION_MARKER_OVERLAY.getValue());
            pointDescriptor.setMDrawOnTop(true);

            pointDescriptor.setMScale(30f);

            pointDescriptor.setMHeadingOrientationType(VgOrientationType.eVgOrientationFixed);
            pointDescriptor.setMPitchOrientationType(VgOrientationType.eVgOrientationFixed);
            pointDescriptor.setMRollOrientationType(VgOrientationType.eVgOrientationFixed);

            VgPointRefPtr buffPoint = mVgApplication.editEngine().editInstanceFactory().instantiate(pointDescriptor);

            // If instantiation fails, mAvatarHeading keeps its previous null or invalid value, so
            // callers still check it.
            if(buffPoint != null && buffPoint.isValid()){
                mAvatarHeading = buffPoint;

                Uri uri = VMEResourceManager.getUriForDrawable(mStateMachine.getContext(), VMEMapView.isWestfield? R.drawable.westfield_avatar_not_connected : R.drawable.avatar_not_connected);
                // The texture may arrive later. The callback sets it on marker 0, the only marker
                // added to the descriptor, and ignores a null or invalid texture.
                mResourceManager.getTexture(uri.toString(), new VMEResourceManager.VMETextureReadyCallback() {
                    @Override
                    public void onTextureReady(VgITextureRefPtr pTexture) {
                        if(pTexture != null && pTexture.isValid()){
                            mAvatarHeading.editMarker(0).asIconMarker().setIcon(pTexture);
                        }
                    }
            });

            }
        }
    }

    @SignalHandler(signal = VMECompassDataSignal.class)
    public class CompassDataHandler extends VgAfSignalHandler<VMECompassDataSignal> {
        @Override
        public void handleSignal(VMECompassDataSignal pSignal) {
            // The azimuth is read from mData[0] on the signal's thread and captured in buffOri, so
            // the queued runnable applies this signal's value.
            final VgOrientation buffOri = new VgOrientation();
            buffOri.setMAzimuth((float)pSignal.mData[0]);
            mVgSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    // A compass reading alone can create the avatar; it then has no layer until a
                    // location fix attaches one.
                    createAvatarHeading();
                    if(mAvatarHeading != null){
                        mAvatarHeading.setOrientation(buffOri);
                    }
                }
            });
        }
    }

    @SignalHandler(signal = VMELocationDataSignal.class)
    public class LocationDataHandler extends VgAfSignalHandler<VMELocationDataSignal> {

        @Override
        public void handleSignal(final VMELocationDataSignal pSignal) {
            if(pSignal.mLocation != null){
                mVgSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                            VMELocation buffLocation = pSignal.mLocation;
                            // The fix's scene selects the layer through the venue layout. An
                            // unknown scene or an invalid layer leaves the avatar untouched.
                            String buffLayerName = mVenueLayout.getLayerName(buffLocation.getPosition().getScene());
                            if(buffLayerName != null) {
                                VgLayerRefPtr buffLayerPtr = mVgApplication.editEngine().editLayerManager().editLayer(buffLayerName);
                                if (buffLayerPtr != null && buffLayerPtr.isValid()) {
                                    createAvatarHeading();

                                    VgPositionToolbox vgPositionToolbox = mVgApplication.editEngine().getPositionToolbox();
                                    VgPosition markerPosition = mAvatarHeading.getPosition();
                                    // The avatar's current position goes through geoConvert with
                                    // the scene SRS before it serves as the distance origin and
                                    // animation start. The new position is built from longitude
                                    // and latitude at altitude 0.
                                    vgPositionToolbox.geoConvert(markerPosition, vgPositionToolbox.getSceneSRS());

                                    VgPosition locationPosition = new VgPosition(buffLocation.getPosition().getLongitude(), buffLocation.getPosition().getLatitude(),0.0);


                                    VgAnimationRefPtr vgAnimation = VgAnimationRefPtr.getNull();

                                    boolean animate = false;

                                    // The avatar animates only when it is already on the target
                                    // layer and the fix moved at least 0.1 by computeDistance. For
                                    // example, a 0.05 move or a change of layer makes it jump to
                                    // the new position instead.
                                    if(mAvatarHeading.getLayer() != null && mAvatarHeading.getLayer().isValid() && mAvatarHeading.getLayer().getName().equals(buffLayerPtr.getName())){
                                        animate = true;
                                        if(vgPositionToolbox.computeDistance(markerPosition, locationPosition) < 0.1){
                                            animate = false;
                                        }
                                    }

                                    if(animate){
                                        // The animation drives only the position channel, linearly
                                        // rather than cubically, from the old to the new position
                                        // over 0.5 seconds.
                                        VgAnimationDescriptorRefPtr animDescriptor = VgAnimationDescriptor.create();
                                        VgVectorInterpolationFunctorDescriptorRefPtr interpolation = VgVectorInterpolationFunctorDescriptor.create();
                                        interpolation.setMStartTime(0f);
                                        interpolation.setMStartPosition(markerPosition);
                                        interpolation.setMEndPosition(locationPosition);
                                        interpolation.setMEndTime(0.5f);
                                        animDescriptor.setMDuration(0.5f);
                                        interpolation.setMCubic(false);
                                        animDescriptor.getMFunctorDescriptors().set(VgAnimationChannels.getMscPositionChannel(), new VgFunctorDescriptorRefPtr(interpolation));
                                        vgAnimation = mVgApplication.editEngine().editInstanceFactory().instantiate(animDescriptor);
                                    }

                                    if (mAvatarHeading !=null && mAvatarHeading.isValid()) {
                                        // A still-playing previous move is stopped first, so it
                                        // cannot keep driving the position after a jump or compete
                                        // with the new animation.
                                        VgAnimationRefPtr anim = mAvatarHeading.editAnimation(sAnimName);

                                        if(anim.isValid() && anim.isPlaying()){
                                            anim.stop();
                                        }

                                        if(animate) {
                                            mAvatarHeading.setAnimation(sAnimName, vgAnimation);
                                        } else {
                                            mAvatarHeading.setPosition(locationPosition);
                                        }

                                        // The layer is set after the position or animation, both
                                        // for a first placement and for a change of layer.
                                        mAvatarHeading.setLayer(buffLayerPtr);

                                    }

                                    // The animation is started only once it is attached to the
                                    // avatar.
                                    if(animate){
                                        vgAnimation.start();
                                    }
                                }
                            }
                    }
                });
            }else{
                // A null location detaches the avatar and forgets it, so the next fix builds a
                // fresh one through createAvatarHeading.
                mVgSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        if(mAvatarHeading != null && mAvatarHeading.isValid()){
                            mAvatarHeading.setLayer(VgLayerRefPtr.getNull());
                            mAvatarHeading = null;
                        }
                    }
                });
            }
        }
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal>{

        @Override
        public void handleSignal(final VMEMapLoadedSignal signal) {
            mVgApplication = signal.mVgApplication;
            mVgMapModule = signal.mVgMapModule;
            // The resource manager is looked up from the state machine by component name and cast;
            // createAvatarHeading needs it for textures.
            mResourceManager = (VMEResourceManager) mStateMachine.getComponent("resourceManager");
            mVgSurfaceView = signal.mVgSurfaceView;
        }
    }

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal pVgParametersLoadedSignal) {
            // The venue layout maps each fix's scene to a layer name in the location handler.
            mVenueLayout = pVgParametersLoadedSignal.mVenueLayout;
            mAppParams = pVgParametersLoadedSignal.mAppParams;
        }
    }

}
