package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AbaF Component that display the splash screen when the application is
 * starting.
 *
 */
@Component
public class VMESplashView extends VgAfComponent implements VMEViewInterface {
    // root layout of the splash screen
    private LinearLayout mView = null;

    private TextView mStatusText = null;


    /**
     * Default constructor
     *
     * @param stateMachine
     *            the parent state machine
     * @param vConfig
     *            the configuration object
     * @throws JSONException
     */
    public VMESplashView(VgAfStateMachine stateMachine, JSONObject vConfig)
            throws JSONException {
        // JSON configuration is stored in the component
        super(stateMachine, vConfig);

        mView = null;
        mStatusText = null;

        // The layout is inflated here, so mView and mStatusText are set before addView, removeView
        // or the state handler can use them.
        init();
    }

    /**
     * Init the spash screen components
     */
    private void init() {
        LayoutInflater layoutInflater =
                (LayoutInflater) mStateMachine.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // We do not want to attach our layout to a Parent View
        ViewGroup viewGroup = null;
        // With no parent given, the layout parameters come from addView rather than from the
        // layout root.
        mView =
            (LinearLayout) layoutInflater.inflate(R.layout.splash_view,
                viewGroup);

        // retrieve text view to display loading messages
        mStatusText = (TextView) mView.findViewById(R.id.statusText);

        // set gray color to progress bar
        ProgressBar bar = ((ProgressBar) mView.findViewById(R.id.progressBar));
        bar.getIndeterminateDrawable().setColorFilter(Color.GRAY,
            PorterDuff.Mode.MULTIPLY);

    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public boolean onKeyHandler(View v, int keyCode, KeyEvent event) {
        // key events are not consumed by the splash screen
        return false;
    }

    // signal handling

    /**
     * Handler for the state signal.
     */
    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateReceiver extends VgAfSignalHandler<VgAfStateSignal> {
        /**
         * Default constructor.
         */
        public StateReceiver() {
            // Nothing to do
        } // StateReceiver

        /**
         * Handle the reception of a state signal;
         *
         * @param signal the state signal
         */
        public void handleSignal(VgAfStateSignal signal) {
            // The signal's new state is assumed to be a VMEState; any other type throws
            // ClassCastException, and a null state throws NullPointerException at the switch.
            VMEState newState = (VMEState) signal.mNewState;
            switch (newState) {
            case UPDATE_BUNDLE:
                mStatusText.setText(R.string.SplashView_UpdatingBundle);
                break;
            case LOAD_PARAMETERS:
                mStatusText.setText(R.string.SplashView_LoadingParameters);
                break;
            case LOAD_MAP:
                mStatusText.setText(R.string.SplashView_LoadingMap);
                break;
            case LOAD_PLACE_DATA:
                mStatusText.setText(R.string.SplashView_LoadingPlaceData);
                break;
            case SELECT_DATASET:
                mStatusText.setText(R.string.SplashView_SelectingDataset);
                break;
            // Any other state clears the text so that a message from an earlier loading step does
            // not stay on screen.
            default:
                mStatusText.setText("");
            }
        }
    }

    @Override
    public void addView(ViewGroup rootView, RelativeLayout.LayoutParams params) {
        // Adding only when the view has no parent makes repeated calls harmless; ViewGroup.addView
        // throws IllegalStateException for a view that already has a parent.
        if (!mView.isShown() && null == mView.getParent()) {
            mView.setLayoutParams(params);
            if (mView.getParent() == null) {
                rootView.addView(mView);
            }
        }
    }

    @Override
    public int getViewID() {
        return R.id.splashView;
    }

    @Override
    public void removeView(ViewGroup rootView) {
        // After removal the view has no parent again, so a later addView call can attach it once
        // more.
        rootView.removeView(mView);
    }

}
