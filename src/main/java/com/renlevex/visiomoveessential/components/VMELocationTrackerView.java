package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.signals.VMECompassRequestSignal;
import com.renlevex.visiomoveessential.signals.VMELocationDataSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerRequestSignal;
import com.renlevex.visiomoveessential.signals.VMELocationTrackerStateSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the tracker button and forwards its clicks to the state machine. The tracker flag is only
 * changed by the state signal that comes back, never by this view's own requests.
 */
@Component
public class VMELocationTrackerView extends VgAfComponent implements VMEViewInterface {

    private static final String TAG = (BuildConfig.DEBUG ? "VMELocationTrackerView" : "VisioMoveEssential");

    // "Private" members.
    private boolean mIsTrackerEnabled;
    private VMETheme mTheme;
    private ImageButton mView;

    public VMELocationTrackerView(VgAfStateMachine stateMachine, JSONObject params) throws JSONException {
        super(stateMachine, params);
        init();
    }

    /**
     * Initialize the location tracker.
     */
    private void init() {
        // Initialize the tracker view.
        LayoutInflater inflater = (LayoutInflater) mStateMachine.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent so that addView can attach it later with its own
        // layout params.
        mView = (ImageButton) inflater.inflate(R.layout.tracker_view, null, false);
        // The button stays disabled until a location data signal carries a non-null location.
        mView.setEnabled(false);

        // Set up the tracker button.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { toggleTrackerMode(); }
        });
    }

    /**
     * Release memory.
     */
    @Override
    public void dispose() {
        super.dispose();

        // Dispose the view.
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
            // mView is cleared only if the view had a parent. A view that was never attached keeps
            // its reference.
            mView = null;
        }
    }

    /**
     * Add the location tracker UI to the "parent" view.
     *
     * @param parent The parent view.
     * @param params The layout params.
     */
    public void addView(ViewGroup parent, RelativeLayout.LayoutParams params) {
        // The parent check is needed because ViewGroup.addView throws IllegalStateException for a
        // view that already has a parent.
        if (!mView.isShown()) {
            // Update the layout params
            mView.setLayoutParams(params);

            // Add tracker button to top-level view
            if (null == mView.getParent()) {
                parent.addView(mView);
            }
        }
    }

    /**
     * Remove the location tracker UI from the "parent" view.
     *
     * @param parent The parent view.
     */
    public void removeView(ViewGroup parent) {
        parent.removeView(mView);
    }

    /**
     * Return the view ID to remove it.
     *
     * @return Tracker view ID.
     */
    public int getViewID() {
        return R.id.trackerButton;
    }

    /**
     * Swap tracking states.
     */
    public void toggleTrackerMode() {
        // This reads the last state from a signal, not the last request. Two clicks before any
        // state signal arrives both ask for the same value.
        requestTrackerModeChange(!mIsTrackerEnabled);
    }

    /**
     * Handles tracker mode change.
     *
     * @param trackerEnabled Whether to enable or disable tracker mode.
     */
    private void requestTrackerModeChange(boolean trackerEnabled) {
        // Post signal to the state machine.
        VMELocationTrackerRequestSignal signal = new VMELocationTrackerRequestSignal(trackerEnabled);
        // Nothing local changes here. The button reflects the new mode only when
        // VMELocationTrackerStateSignal arrives.
        mStateMachine.sendBroadcast(signal);
    }

    /**
     * Loads colors for the tracker button.
     */
    private void loadTheme() {

        // The theme is null until parameters are loaded. Until then the background from the layout
        // is kept.
        if (mTheme == null)
            return;

        // Create the shape of the button
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(mTheme.getColorPrimaryLight());
        // The dimension is truncated to whole pixels, so 4.5px becomes 4.
        shape.setCornerRadius((int) mView.getContext().getResources().getDimension(R.dimen.corner_radius));
        shape.setStroke((int) mView.getContext().getResources().getDimension(R.dimen.border_width),
                mTheme.getColorPrimaryDark());
        mView.setBackground(shape);
    }

    /**
     * Handles key events not captured by the views.
     *
     * @param v         The current view.
     * @param keyCode   The key code of the event.
     * @param event     The key event.
     * @return false, the event is never consumed.
     */
    public boolean onKeyHandler(View v, int keyCode, KeyEvent event) {
        // Do not override the event
        return false;
    }

    /**
     * Loads the parameters.
     */
    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(final VMEParametersLoadedSignal signal) {
            mTheme = signal.mTheme;
            loadTheme();
        }
    }

    /**
     * Updates data when available.
     */
    @SignalHandler(signal = VMELocationDataSignal.class)
    public class LocationDataHandler extends VgAfSignalHandler<VMELocationDataSignal> {
        @Override
        public void handleSignal(final VMELocationDataSignal signal) {
            // Enable the button only when a location is available.
            if (signal.mLocation != null) {
                mView.setEnabled(true);
            } else {
                mView.setEnabled(false);
            }
        }
    }

    /**
     * Swap between tracker modes (disabled/enabled).
     */
    @SignalHandler(signal = VMELocationTrackerStateSignal.class)
    public class LocationTrackerStateHandler extends VgAfSignalHandler<VMELocationTrackerStateSignal> {
        @Override
        public void handleSignal(final VMELocationTrackerStateSignal signal) {
            // This signal is the only place the tracker flag is set, so it is the source of truth
            // for the button and the compass.
            mIsTrackerEnabled = signal.mEnabled;

            // Fill image for tracker button when enabled
            mView.setSelected(mIsTrackerEnabled);

            // Notify compass about tracker state
            VMECompassRequestSignal compassRequestSignal = new VMECompassRequestSignal(mIsTrackerEnabled);
            // The compass request is sent on every state signal, even when the value has not
            // changed.
            mStateMachine.sendBroadcast(compassRequestSignal);
        }
    }
}
