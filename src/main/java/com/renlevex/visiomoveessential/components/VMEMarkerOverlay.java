/*
 * Shows a single animated pin on the place that is selected while the state machine is in
 * PLACE_INFO. Signal handlers cache the surface view, application, resource manager, POI lookup
 * and selected place id, and the state handler uses them on the surface view's event queue. On
 * entering PLACE_INFO it builds the pin once, moves it to the POI's center and layer, and plays a
 * drop animation whose finish callback chains into a bounce. Touch-like geometry events on the pin
 * also replay the bounce. Leaving PLACE_INFO detaches the pin from its layer but keeps the object
 * for reuse.
 */
package com.renlevex.visiomoveessential.components;

import android.net.Uri;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.libVisioMove.VgAltitudeMode;
import com.renlevex.libVisioMove.VgAnchorMode;
import com.renlevex.libVisioMove.VgAnimationChannels;
import com.renlevex.libVisioMove.VgAnimationDescriptor;
import com.renlevex.libVisioMove.VgAnimationDescriptorRefPtr;
import com.renlevex.libVisioMove.VgAnimationRefPtr;
import com.renlevex.libVisioMove.VgFunctorDescriptorRefPtr;
import com.renlevex.libVisioMove.VgIAnimationCallback;
import com.renlevex.libVisioMove.VgIAnimationCallbackRefPtr;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.libVisioMove.VgIGeometryCallback;
import com.renlevex.libVisioMove.VgIGeometryCallbackRefPtr;
import com.renlevex.libVisioMove.VgIGeometryEvent;
import com.renlevex.libVisioMove.VgITextureRefPtr;
import com.renlevex.libVisioMove.VgIconMarkerDescriptor;
import com.renlevex.libVisioMove.VgIconMarkerDescriptorRefPtr;
import com.renlevex.libVisioMove.VgLayerRefPtr;
import com.renlevex.libVisioMove.VgLoopModes;
import com.renlevex.libVisioMove.VgMarkerDescriptorRefPtr;
import com.renlevex.libVisioMove.VgPOIDescriptor;
import com.renlevex.libVisioMove.VgPointDescriptor;
import com.renlevex.libVisioMove.VgPointDescriptorRefPtr;
import com.renlevex.libVisioMove.VgPointRefPtr;
import com.renlevex.libVisioMove.VgSinusoidalVectorOffsetFunctorDescriptor;
import com.renlevex.libVisioMove.VgSinusoidalVectorOffsetFunctorDescriptorRefPtr;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEPoiDao;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceDataLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPlaceInfoSignal;
import com.renlevex.visiomoveessential.utils.VMELayoutSpecification;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEMarkerOverlay extends VgAfComponent {

    /**
     * The one pin shared by every visit to PLACE_INFO; it is rebuilt only when null or no longer
     * valid.
     */
    private VgPointRefPtr mPin;
    /**
     * Cached drop animation descriptor built lazily by getDropAnimation; each play instantiates a
     * fresh animation from it.
     */
    private VgAnimationDescriptorRefPtr mAnimationDescr;
    private VgIAnimationCallbackRefPtr mAnimationCallback;
    /**
     * Cached bounce descriptor from getBounceAnimation, reused by both the drop-finish callback
     * and the geometry listener.
     */
    private VgAnimationDescriptorRefPtr mUpAndDownAnimationDescr;
    private VgIGeometryCallbackRefPtr mMarkerListener;
    private VgIApplication mVgApplication;
    private VMESurfaceView mVgSurfaceView;
    /**
     * Id of the selected place, set by PlaceInfoHandler and read when PLACE_INFO is entered, so
     * that signal must arrive first for the pin to be positioned.
     */
    private String mPlaceId;
    private VMEPoiDao mPoiDao;
    private VMEResourceManager mResourceManager;

    public VMEMarkerOverlay(VgAfStateMachine stateMachine, JSONObject componentProperties) throws JSONException {
        super(stateMachine, componentProperties);
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(VMEMapLoadedSignal signal) {
            // The state handler dereferences the surface view, application and resource manager,
            // so it relies on this signal having been handled before any PLACE_INFO transition.
            mVgSurfaceView = signal.mVgSurfaceView;
            mVgApplication = signal.mVgApplication;
            mResourceManager = (VMEResourceManager) mStateMachine.getComponent("resourceManager");
        }
    }

    @SignalHandler(signal = VMEPlaceDataLoadedSignal.class)
    public class PlaceDataLoadedHandler extends VgAfSignalHandler<VMEPlaceDataLoadedSignal> {
        @Override
        public void handleSignal(VMEPlaceDataLoadedSignal signal) {
            // Lookup used to resolve mPlaceId into a POI whose center and layer place the pin.
            mPoiDao = signal.mPoiDao;
        }
    }

    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateHandler extends VgAfSignalHandler<VgAfStateSignal> {
        @Override
        public void handleSignal(VgAfStateSignal signal) {
            // Leaving is tested first; a PLACE_INFO to PLACE_INFO transition fails this test and
            // falls to the else branch, which drops the pin again on the possibly new place.
            if (signal.mOldState == VMEState.PLACE_INFO && signal.mNewState != VMEState.PLACE_INFO) {
                mVgSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        if (mPin != null && mPin.isValid()) {
                            // Setting the null layer hides the pin without destroying it, so the
                            // next entry can reuse it.
                            mPin.setLayer(VgLayerRefPtr.getNull());
                            // Only an animation stored under the "local" key is stopped here, and
                            // only if one is valid.
                            VgAnimationRefPtr animation = mPin.editAnimation("local");
                            if (animation.isValid()) {
                                animation.stop();
                            }
                        }
                    }
                });
            } else if (signal.mNewState == VMEState.PLACE_INFO) {
                // Display marker on selected Place
                mVgSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        // Pin construction runs only once per valid pin; later entries skip
                        // straight to repositioning.
                        if (mPin == null || !mPin.isValid()) {
                            VgPointDescriptorRefPtr pin_descriptor_ref_ptr = VgPointDescriptor.create();
                            pin_descriptor_ref_ptr.setMAltitudeMode(VgAltitudeMode.eAbsolute);
                            pin_descriptor_ref_ptr.setMGeometryConstantSizeDistance(200);

                            // These ramp values keep the pin fully visible from 0 and fade it out
                            // between 900 and 1000.
                            pin_descriptor_ref_ptr.setMVisibilityRampStartVisible(0);
                            pin_descriptor_ref_ptr.setMVisibilityRampFullyVisible(0);
                            pin_descriptor_ref_ptr.setMVisibilityRampStartInvisible(900);
                            pin_descriptor_ref_ptr.setMVisibilityRampFullyInvisible(1000);

                            pin_descriptor_ref_ptr.setMAnchorPosition(VgAnchorMode.eVgBottomCenter);
                            VgIconMarkerDescriptorRefPtr marker_descriptor_ref_ptr = VgIconMarkerDescriptor.create();
                            // The empty texture is a placeholder so the marker exists immediately;
                            // the focused icon replaces it asynchronously below.
                            marker_descriptor_ref_ptr.setMIcon(mResourceManager.getTextureEmpty());
                            VgMarkerDescriptorRefPtr markerDescriptorRefPtr = new VgMarkerDescriptorRefPtr(marker_descriptor_ref_ptr);
                            // Exactly one marker descriptor is added, which is why the texture
                            // callback edits marker index 0.
                            pin_descriptor_ref_ptr.getMMarkerDescriptors().add(markerDescriptorRefPtr);
                            // The overlay z-index together with draw-on-top keeps the pin above
                            // other map content.
                            pin_descriptor_ref_ptr.setMZIndex(VMELayoutSpecification.VMEZIndexOrder.MARKER_OVERLAY.getValue());
                            pin_descriptor_ref_ptr.setMDrawOnTop(true);
                            pin_descriptor_ref_ptr.setMScale(30);
                            VgPointRefPtr pin = mVgApplication.editEngine().editInstanceFactory().instantiate(pin_descriptor_ref_ptr);
                            // Save reference to the new pin
                            if (pin != null && pin.isValid()) {
                                mPin = pin;
                                mMarkerListener = new VgIGeometryCallbackRefPtr(new VMEMarkerListener());
                                // The listener turns geometry events on the pin into a bounce
                                // replay.
                                mPin.addListener(mMarkerListener);
                                Uri uri = VMEResourceManager.getUriForDrawable(mStateMachine.getContext(), R.drawable.marker_place_focused);
                                mResourceManager.getTexture(uri.toString(), new VMEResourceManager.VMETextureReadyCallback() {
                                    @Override
                                    public void onTextureReady(VgITextureRefPtr texture) {
                                        if (texture != null && texture.isValid()) {
                                            // The texture is only swapped when it is valid;
                                            // otherwise the pin keeps the empty placeholder icon.
                                            mPin.editMarker(0).asIconMarker().setIcon(texture);
                                        }
                                    }
                                });
                            }
                        }
                        if (mPlaceId != null) {
                            // If the id has no POI, the pin is neither moved nor animated.
                            VgPOIDescriptor poi = mPoiDao.get(mPlaceId);
                            if (mPin != null && mPin.isValid() && poi != null) {
                                mPin.setPosition(poi.getMCenter());
                                VgLayerRefPtr currentLayer = mVgApplication.editEngine().editLayerManager().editLayer(poi.getMLayerName());
                                // An unknown layer name leaves the pin on whatever layer it
                                // already had, which after a previous exit is the null layer.
                                if (currentLayer.isValid()) {
                                    mPin.setLayer(currentLayer);
                                }
                                // The drop descriptor's callback starts the bounce when this
                                // animation finishes, giving drop then bounce as one sequence.
                                VgAnimationDescriptorRefPtr dropAnimationDescr = getDropAnimation();
                                VgAnimationRefPtr anim = mVgApplication.editEngine().editInstanceFactory().instantiate(dropAnimationDescr);
                                mPin.setAnimation("drop", anim);
                                anim.start();
                            }
                        }
                    }
                });
            }
        }
    }

    @SignalHandler(signal = VMEPlaceInfoSignal.class)
    public class PlaceInfoHandler extends VgAfSignalHandler<VMEPlaceInfoSignal> {
        @Override
        public void handleSignal(VMEPlaceInfoSignal signal) {
            // Only the id is stored; nothing is redrawn until the state handler next enters
            // PLACE_INFO.
            mPlaceId = signal.mPlaceID;
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // The pin is detached from its layer before its reference is released, so it stops being
        // shown.
        if (mPin != null && mPin.isValid()) {
            mPin.setLayer(VgLayerRefPtr.getNull());
        }
        // Clearing these references makes a later PLACE_INFO entry build a new pin, but
        // mVgApplication is now null as well.
        mPin = null;
        mMarkerListener = null;
        mAnimationCallback = null;
        mVgApplication = null;
    }

    private VgAnimationDescriptorRefPtr getBounceAnimation() {
        // The descriptor is created on first use or after it becomes invalid; otherwise the same
        // one is returned.
        if (mUpAndDownAnimationDescr == null || !mUpAndDownAnimationDescr.isValid()) {
            mUpAndDownAnimationDescr = VgAnimationDescriptor.create();
            mUpAndDownAnimationDescr.setMLoopMode(VgLoopModes.getMscNoLoop());
            mUpAndDownAnimationDescr.setMDuration(0.5f);
            // A null callback means the bounce ends without triggering anything else, unlike the
            // drop.
            mUpAndDownAnimationDescr.setMCallback(VgIAnimationCallbackRefPtr.getNull());
            VgSinusoidalVectorOffsetFunctorDescriptorRefPtr functorDescriptorRef = VgSinusoidalVectorOffsetFunctorDescriptor.create();
            functorDescriptorRef.setMStartPhase(0);
            // Phase 0 to π over 0.5 with a vector of (0, 1.5, 0) traces half a sine, so the pin's
            // offset rises to about 1.5 at π/2 and returns to 0 at π.
            functorDescriptorRef.setMEndPhase(Math.PI);

            functorDescriptorRef.setMBaseVector(new float[]{0, 0, 0});
            functorDescriptorRef.setMVector(new float[]{0, 1.5f, 0});

            // Only the local position channel is animated, so the pin's world position from
            // setPosition is untouched.
            mUpAndDownAnimationDescr.getMFunctorDescriptors().set(VgAnimationChannels.getMscLocalPositionChannel(),
                    new VgFunctorDescriptorRefPtr(functorDescriptorRef));
        }
        return mUpAndDownAnimationDescr;
    }

    private VgAnimationDescriptorRefPtr getDropAnimation() {
        if (mAnimationDescr == null || !mAnimationDescr.isValid()) {
            mAnimationDescr = VgAnimationDescriptor.create();
            mAnimationDescr.setMLoopMode(VgLoopModes.getMscNoLoop());
            // The drop lasts 1 unit of duration, twice as long as the 0.5 bounce.
            mAnimationDescr.setMDuration(1);
            // The callback wrapper is held in a field, and dispose clears that field.
            mAnimationCallback = new VgIAnimationCallbackRefPtr(new DropAnimationCallback());
            mAnimationDescr.setMCallback(mAnimationCallback);
            VgSinusoidalVectorOffsetFunctorDescriptorRefPtr functorDescriptorRef = VgSinusoidalVectorOffsetFunctorDescriptor.create();
            // Phase π/2 down to 0 with a vector of (0, 5, 0) starts the offset at about 5 above
            // the base and eases it down to 0, so the pin falls into place.
            functorDescriptorRef.setMStartPhase(Math.PI / 2);
            functorDescriptorRef.setMEndPhase(0);

            functorDescriptorRef.setMBaseVector(new float[]{0, 0, 0});
            functorDescriptorRef.setMVector(new float[]{0, 5, 0});

            mAnimationDescr.getMFunctorDescriptors().set(VgAnimationChannels.getMscLocalPositionChannel(),
                    new VgFunctorDescriptorRefPtr(functorDescriptorRef));
        }
        return mAnimationDescr;
    }

    private class VMEMarkerListener extends VgIGeometryCallback {

        public VMEMarkerListener() {
            super();
        }

        @Override
        public void handleGeometryEvent(VgIGeometryEvent geometryEvent) {
            // Each geometry event instantiates a new bounce from the shared descriptor and stores
            // it under the "bounce" key on mPin.
            VgAnimationDescriptorRefPtr anim_descr_ref_ptr = getBounceAnimation();
            VgAnimationRefPtr anim = mVgApplication.editEngine().editInstanceFactory().instantiate(anim_descr_ref_ptr);
            mPin.setAnimation("bounce", anim);
            anim.start();
        }
    }

    private class DropAnimationCallback extends VgIAnimationCallback {
        @Override
        public void onFinish(VgAnimationRefPtr animation) {
            // Runs when the drop animation ends and starts a single bounce, using the same steps
            // as the geometry listener.
            VgAnimationDescriptorRefPtr anim_descr_ref_ptr = getBounceAnimation();
            VgAnimationRefPtr anim = mVgApplication.editEngine().editInstanceFactory().instantiate(anim_descr_ref_ptr);
            mPin.setAnimation("bounce", anim);
            anim.start();
        }
    }

}
