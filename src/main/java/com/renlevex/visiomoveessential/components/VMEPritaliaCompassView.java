/*
 * Draws a compass button over the map. Its image counter-rotates to follow a heading, and tapping
 * it switches the compass mode through state-machine broadcasts. Heading input comes from two
 * paths that share one low-pass filter: the camera heading, read after the map loads, a dataset is
 * selected or a frame is drawn, and the direction carried by compass data signals. Mode changes
 * arrive as state signals, which set mIsLocked, swap the icon and, in eFullOriented, ask for
 * location tracking. Location signals mark the component as initiated and, in eFullOriented, steer
 * the camera to the user's position and bearing; a null location falls back to eOriented and
 * reports tracking off.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEMapInterface;
import com.renlevex.visiomoveessential.model.VMEPritaliaCompassState;
import com.renlevex.visiomoveessential.signals.VMECompassDataSignal;
import com.renlevex.visiomoveessential.signals.VMEDatasetSelectedSignal;
import com.renlevex.visiomoveessential.signals.VMEExploreRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEFrameDrawnSignal;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerRequestSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerStateSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEPritaliaCompassRequestSignal;
import com.renlevex.visiomoveessential.signals.VMEPritaliaCompassStateSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Compass Controller orientation and lock/unlock the compass Overlay
 */

@Component
public class VMEPritaliaCompassView extends VgAfComponent {
    private static final String TAG = VMEPritaliaCompassView.class.getSimpleName();
    private static final boolean DEBUG = BuildConfig.DEBUG ;

    /**
     * Current compass mode, starting at eOriented. Only the state signal and a null location
     * change it, and it decides both the rotation target and what a tap requests.
     */
    private VMEPritaliaCompassState mIsLocked = VMEPritaliaCompassState.eOriented;

    private VgIApplication mVgApplication;

    // This constant specifies the amount of low pass filtering to apply
    private static final float ALPHA = 0.03f;

    private ImageView mView ;
    /**
     * Set on the first non-null location and not cleared again here; until then a tap requests
     * eNotOriented instead of toggling.
     */
    private boolean initiated = false ;

    /**
     * Last filtered heading in degrees, kept in [0, 360) by lowPass and shared by the
     * camera-heading and compass-data paths, so both inputs pull on the same value.
     */
    private float mOrientation = 0.f;

    /**
     * Constructor
     *
     * @param pSM Owner State machine
     * @param pObject jsonObject used to build the state machine
     *
     * @throws org.json.JSONException when parsing json
     */
    public VMEPritaliaCompassView(VgAfStateMachine pSM, JSONObject pObject) throws JSONException {
        super(pSM, pObject);
        init();
    }

    /**
     * Inflates the compass image from the layout chosen by VMEMapView.isWestfield and wires its
     * tap handling; it runs once, from the constructor.
     */
    private void init(){
        LayoutInflater layoutInflater = (LayoutInflater)mStateMachine.getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(layoutInflater != null) {
            mView = (ImageView) layoutInflater.inflate(VMEMapView.isWestfield? R.layout.westfield_compass_view:R.layout.pritalia_compass_view,null,false);
        }

        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After initiation a tap toggles between eFullOriented and eOriented, e.g. in
                // eOriented it requests eFullOriented. The request is only broadcast; mIsLocked
                // changes later, when a VMEPritaliaCompassStateSignal arrives.
                if(initiated){
                    if(mIsLocked.equals(VMEPritaliaCompassState.eFullOriented)){
                        mStateMachine.sendBroadcast(new VMEPritaliaCompassRequestSignal(VMEPritaliaCompassState.eOriented));
                    }else{
                        mStateMachine.sendBroadcast(new VMEPritaliaCompassRequestSignal(VMEPritaliaCompassState.eFullOriented));
                    }
                }else{
                    mStateMachine.sendBroadcast(new VMEPritaliaCompassRequestSignal(VMEPritaliaCompassState.eNotOriented));
                }
            }
        });
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * In eFullOriented the filtered angle moves toward the given heading; in any other mode it
     * moves toward 0, so the needle eases back to north-up instead of snapping. The rotation is
     * negated so the image turns opposite to the heading.
     */
    private void updateCompassView(float ori){
        if(mIsLocked.equals(VMEPritaliaCompassState.eFullOriented)){
            float low;
            if(DEBUG){
                Log.i(TAG,String.format("compass Orientation : %.1f",ori));
            }
            low = mOrientation = VMEPritaliaCompassView.this.lowPass(ori,mOrientation);
            mView.setRotation(-low);
        }else{
            float low = mOrientation = VMEPritaliaCompassView.this.lowPass(0.f, mOrientation);
            mView.setRotation(-low);
        }
    }

    /**
     * Does nothing until a map-loaded signal has supplied the application, so earlier dataset or
     * frame signals leave the compass as it is.
     */
    private void updateCompassViewFromMap(){
        if(mVgApplication != null){
            double direction = mVgApplication.editEngine().editCamera().getHeading();
            updateCompassView((float) direction);
        }
    }

    /**
     * Moves previous by the fraction ALPHA toward current, the shorter way round the circle.
     * Example: previous 350, current 10 gives delta -340, wrapped to 20, result 350.6; previous 0,
     * current 350 gives delta 350, wrapped to -10, result -0.3, which the final step turns into
     * 359.7. A NaN input leaves the other value unchanged.
     */
    private float lowPass(float current, float previous)
    {
        if(Float.isNaN(current)){
            return previous ;
        }
        if(Float.isNaN(previous)){
            return current ;
        }

        float delta = current - previous;
        if (delta > 180)
        {
            delta -= 360;
        }
        else if (delta < -180)
        {
            delta += 360;
        }
        float result = previous + (delta) * ALPHA;
        // Java's % keeps the sign of the left operand, so adding 360 first keeps any result above
        // -360 non-negative.
        return (result + 360) % 360;
    }

    /**
     * Sizes the compass from the compass_width, compass_height and marginTop dimensions. It
     * attaches the view only when it is not shown and has no parent, so a second call does not add
     * it twice.
     */
    public void addViews(ViewGroup pContainer){
        if(!mView.isShown())  {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    (int)mView.getContext().getResources().getDimension(R.dimen.compass_width),
                    (int)mView.getContext().getResources().getDimension(R.dimen.compass_height));
            lp.setMargins( 0, (int)mView.getContext().getResources().getDimension(R.dimen.marginTop), 0, 0);
            mView.setLayoutParams(lp);

            if(mView.getParent() == null) {
                pContainer.addView(mView);
            }
        }
    }

    public void removeViews(ViewGroup pContainer){
        pContainer.removeView(mView);
    }

    /**
     * On the first non-null fix this requests eOriented and marks the component initiated. While
     * in eFullOriented, every fix broadcasts an explore request that moves the camera to the fix
     * position, using the fixed values 10.0 and 100.0 for the remaining arguments.
     */
    @SignalHandler(signal = VMELocationDataSignal.class)
    public class LocationDataHandler extends VgAfSignalHandler<VMELocationDataSignal>{

        @Override
        public void handleSignal(VMELocationDataSignal signal) {
            if(signal.mLocation != null){
                if(!initiated){
                    mStateMachine.sendBroadcast(new VMEPritaliaCompassRequestSignal(VMEPritaliaCompassState.eOriented));
                    initiated = true;

                }
                if(mIsLocked.equals(VMEPritaliaCompassState.eFullOriented)){
                    VMEMapInterface.CameraHeading heading;
                    // A negative bearing keeps the camera's current heading; a bearing of 90 turns
                    // the camera to heading 90.
                    if(signal.mLocation.getBearing()<0){
                        heading = VMEMapInterface.CameraHeading.newCurrent();
                    }else{
                        heading = VMEMapInterface.CameraHeading.newHeading(signal.mLocation.getBearing());
                    }

                    VMEMapInterface.CameraUpdate camera = VMEMapInterface.CameraUpdate.
                            newPositionsHeadingAltitude(
                                    signal.mLocation.getPosition(),
                                    heading,
                                    10.0,
                                    100.0);

                    VMEExploreRequestSignal explore = new VMEExploreRequestSignal(camera, true);
                    mStateMachine.sendBroadcast(explore);
                }
            }else{
                // A null location drops the mode back to eOriented locally, without a state
                // signal, and broadcasts tracker state false.
                mIsLocked = VMEPritaliaCompassState.eOriented;
                VMELocationTrackerStateSignal signal1 = new VMELocationTrackerStateSignal(false);
                mStateMachine.sendBroadcast(signal1);
            }
        }
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal>{

        @Override
        public void handleSignal(VMEMapLoadedSignal signal) {
            // Stores the application so later camera-heading reads work, then reads the heading
            // once right away.
            mVgApplication = signal.mVgApplication;
            updateCompassViewFromMap();
        }
    }

    @SignalHandler(signal = VMEDatasetSelectedSignal.class)
    public class DatasetSelectedHandler extends VgAfSignalHandler<VMEDatasetSelectedSignal> {
        @Override
        public void handleSignal(VMEDatasetSelectedSignal vgDatasetSelectedSignal) {
            updateCompassViewFromMap();
        }
    }

    @SignalHandler(signal = VMEFrameDrawnSignal.class)
    public class FrameDrawnHandler extends VgAfSignalHandler<VMEFrameDrawnSignal>{

        @Override
        public void handleSignal(VMEFrameDrawnSignal vgFrameDrawnSignal) {
            // Runs on every drawn frame, so the filter advances one ALPHA step per frame toward
            // the camera heading.
            updateCompassViewFromMap();
        }
    }

    @SignalHandler(signal = VMECompassDataSignal.class)
    public class CompassDataHandler extends VgAfSignalHandler<VMECompassDataSignal>{

        @Override
        public void handleSignal(VMECompassDataSignal signal) {
            // Compass direction feeds the same filter but only has an effect in eFullOriented; in
            // other modes updateCompassView pulls toward 0 instead.
            updateCompassView(signal.mDirection);
        }
    }


    @SignalHandler(signal = VMEPritaliaCompassStateSignal.class)
    public class CompassStateReceiver extends VgAfSignalHandler<VMEPritaliaCompassStateSignal>{

        @Override
        public void handleSignal(VMEPritaliaCompassStateSignal signal) {
            // Icon and mode follow the broadcast state; any state other than eFullOriented,
            // including eNotOriented, shows the off icon.
            mIsLocked = signal.mCompassState;
            if(mIsLocked.equals(VMEPritaliaCompassState.eFullOriented)){
                mView.setImageResource(VMEMapView.isWestfield? R.drawable.ic_westfield_compass_on : R.drawable.ico_compass_on);
            }else{
                mView.setImageResource(VMEMapView.isWestfield? R.drawable.ic_westfield_compass_off : R.drawable.ico_compass_off);
            }
            // Only eFullOriented requests location tracking; no stop request is sent from here
            // when leaving it.
            if(mIsLocked.equals(VMEPritaliaCompassState.eFullOriented)){
                VMELocationTrackerRequestSignal signal1 = new VMELocationTrackerRequestSignal(true);
                mStateMachine.sendBroadcast(signal1);
            }
        }
    }
}
