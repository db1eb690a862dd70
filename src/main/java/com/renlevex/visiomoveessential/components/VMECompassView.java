/*
 * Shows a compass button whose icon is rotated by the negative of a heading, taken either from the
 * map camera or from the direction in a compass data signal. Clicking the button only broadcasts a
 * request for the opposite of the last enabled state received, and the icon switches between
 * enabled and disabled drawables when a state signal comes back. The theme from the parameters
 * signal styles the button background. The map application stored on map load lets later
 * dataset-selected and frame-drawn signals re-sync the rotation with the camera heading.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.graphics.Matrix;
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
import com.renlevex.libVisioMove.VgIApplication;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.signals.VMECompassDataSignal;
import com.renlevex.visiomoveessential.signals.VMECompassRequestSignal;
import com.renlevex.visiomoveessential.signals.VMECompassStateSignal;
import com.renlevex.visiomoveessential.signals.VMEDatasetSelectedSignal;
import com.renlevex.visiomoveessential.signals.VMEFrameDrawnSignal;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMECompassView extends VgAfComponent implements VMEViewInterface {
    //
    // Attributes
    //
    private VMETheme         mTheme;
    /**
     * Mirrors the last VMECompassStateSignal. Clicks request its opposite, and since it starts
     * false, the first click asks for the compass to be enabled.
     */
    private boolean          mIsCompassEnabled = false;
    private ImageButton      mView;

    /**
     * Stays null until VMEMapLoadedSignal arrives, and updateCompassViewFromMap does nothing while
     * it is null.
     */
    private VgIApplication   mVgApplication;

    /**
     * The log tag is the class name in debug builds and a shared library name otherwise.
     */
    private static final String TAG = BuildConfig.DEBUG  ? "VMECompassView" : "VisioMoveEssential";
    //
    // Component life cycle
    //

    public VMECompassView(VgAfStateMachine machine, JSONObject params) throws JSONException {
        super(machine, params);
        // Runs in the constructor so mView exists before any signal handler or addView touches it.
        this.init();
    }

    private void init() {
        LayoutInflater inflater =
            (LayoutInflater) mStateMachine.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the button stays detached until addView attaches it.
        mView = (ImageButton) inflater.inflate(R.layout.compass_view, null, false);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click changes neither mIsCompassEnabled nor the icon. Both change only when
                // a VMECompassStateSignal arrives in reply.
                mStateMachine.sendBroadcast(new VMECompassRequestSignal(!mIsCompassEnabled));
            }
        });
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    //
    // VMEViewInterface method
    //

    @Override
    public void addView(final ViewGroup parentView, final RelativeLayout.LayoutParams params) {
        // Layout params are refreshed whenever the button is not shown, but it is added only when
        // it has no parent. Android rejects adding a child that already has one.
        if (!mView.isShown()) {
            mView.setLayoutParams(params);
            if (mView.getParent() == null) {
                parentView.addView(mView);
            }
        }
    }

    @Override
    public void removeView(final ViewGroup parentView) {
        parentView.removeView(mView);
    }

    @Override
    public int getViewID() {
        return R.id.compassButton;
    }

    @Override
    public boolean onKeyHandler(View v, int keyCode, KeyEvent event) {
        return false;
    }
    //
    // VMECompassView methods
    //

    private void updateCompassView(float direction) {
        // A fresh Matrix is built on each call, so the rotation is absolute rather than
        // cumulative. The image turns by minus the heading around the drawable's centre. For
        // example, a heading of 90 on a 48x48 drawable rotates by -90 degrees around (24, 24).
        Matrix mtx = new Matrix();
        mtx.postRotate(-direction,
                       mView.getDrawable().getIntrinsicWidth() * 0.5f,
                       mView.getDrawable().getIntrinsicHeight() * 0.5f);
        mView.setImageMatrix(mtx);
    }

    private void updateCompassViewFromMap() {
        if (mVgApplication != null) {
            // The camera heading is cast to float and rotates the compass the same way a direction
            // from VMECompassDataSignal does.
            updateCompassView((float) mVgApplication.editEngine().editCamera().getHeading());
        }
    }

    private void loadTheme() {
        // Without a theme the background defined by the layout stays in place.
        if (mTheme == null) {
            return;
        }
        // The background gets the primary light fill, rounded corners and a primary dark border.
        // Its dimension resources are converted to pixels and truncated to int.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(mTheme.getColorPrimaryLight());
        gd.setCornerRadius((int) mView.getContext().getResources().getDimension(R.dimen.corner_radius));
        gd.setStroke((int) mView.getContext().getResources().getDimension(R.dimen.border_width),
                     mTheme.getColorPrimaryDark());
        mView.setBackground(gd);
    }

    //
    // SignalHandlers
    //

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal parametersLoadedSignal) {
            mTheme = parametersLoadedSignal.mTheme;
            // The theme is applied at once, because nothing else calls loadTheme later.
            loadTheme();
        }
    }

    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(VMEMapLoadedSignal mapLoadedSignal) {
            // The application is stored first so the heading can be read from the camera
            // immediately afterwards.
            mVgApplication = mapLoadedSignal.mVgApplication;
            updateCompassViewFromMap();
        }
    }

    @SignalHandler(signal = VMEDatasetSelectedSignal.class)
    public class DatasetSelectedHandler extends VgAfSignalHandler<VMEDatasetSelectedSignal> {
        @Override
        public void handleSignal(VMEDatasetSelectedSignal parametersLoadedSignal) {
            updateCompassViewFromMap();
        }
    }

    @SignalHandler(signal = VMEFrameDrawnSignal.class)
    public class FrameDrawnHandler extends VgAfSignalHandler<VMEFrameDrawnSignal> {
        @Override
        public void handleSignal(VMEFrameDrawnSignal frameDrawnSignal) {
            // The heading is re-read from the camera after every drawn frame, so the compass
            // follows camera rotation.
            updateCompassViewFromMap();
        }
    }

    @SignalHandler(signal = VMECompassDataSignal.class)
    public class CompassDataHandler extends VgAfSignalHandler<VMECompassDataSignal> {
        @Override
        public void handleSignal(VMECompassDataSignal compassDataSignal) {
            // This sets the same image matrix as the frame-drawn update, so whichever of the two
            // runs last decides the rotation shown.
            updateCompassView(compassDataSignal.mDirection);
        }
    }

    @SignalHandler(signal = VMECompassStateSignal.class)
    public class CompassStateReceiver extends VgAfSignalHandler<VMECompassStateSignal> {
        @Override
        public void handleSignal(VMECompassStateSignal compassStateSignal) {
            mIsCompassEnabled = compassStateSignal.mEnabled;
            // Only the drawable changes here. The rotation matrix is set separately by the heading
            // updates.
            if (mIsCompassEnabled) {
                mView.setImageResource(R.drawable.icon_compass_enabled);
            } else {
                mView.setImageResource(R.drawable.icon_compass_disabled);
            }
        }
    }
}
