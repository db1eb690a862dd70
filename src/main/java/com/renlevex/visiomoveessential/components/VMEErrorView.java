/*
 * Holds an inflated error layout whose text shows the message from the latest VMEErrorSignal,
 * coloured by the theme from the parameters signal. The component never attaches itself to the
 * screen. The host adds and removes it through the VMEViewInterface methods.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.signals.VMEErrorSignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.utils.VMEViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEErrorView extends VgAfComponent implements VMEViewInterface {
    //
    // Attributes
    //

    private LinearLayout mLayout = null;
    private TextView     mErrorTextView = null;
    private VMETheme     mTheme;

    //
    // Component life cycle
    //

    public VMEErrorView(VgAfStateMachine machine, JSONObject params) throws JSONException {
        super(machine, params);
        // Inflating in the constructor guarantees mLayout and mErrorTextView exist before any
        // handler writes to them.
        this.init();
    }

    private void init() {
        LayoutInflater inflater =
            (LayoutInflater) mStateMachine.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayout = (LinearLayout) inflater.inflate(R.layout.error_view, null);

        // The text view is looked up once and cached for loadTheme and ErrorHandler.
        mErrorTextView = (TextView) mLayout.findViewById(R.id.errorText);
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
        // Layout params are applied only when the layout is actually added. A layout that is
        // already parented but hidden keeps its old params.
        if (!mLayout.isShown()) {
            if (mLayout.getParent() == null) {
                mLayout.setLayoutParams(params);
                parentView.addView(mLayout);
            }
        }
    }

    @Override
    public void removeView(final ViewGroup parentView) {
        parentView.removeView(mLayout);
    }

    @Override
    public int getViewID() {
        return R.id.errorView;
    }

    @Override
    public boolean onKeyHandler(View v, int keyCode, KeyEvent event) {
        return false;
    }

    //
    // VMEErrorView methods
    //

    private void loadTheme() {
        // Without a theme the colours defined in the layout stay in place.
        if (mTheme == null) {
            return;
        }

        // The theme's primary light colour becomes the background and its primary text colour the
        // message colour.
        mLayout.setBackgroundColor(mTheme.getColorPrimaryLight());
        mErrorTextView.setTextColor(mTheme.getTextColorPrimary());
    }


    //
    // Signal Handlers
    //

    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal> {
        @Override
        public void handleSignal(VMEParametersLoadedSignal parametersLoadedSignal) {
            mTheme = parametersLoadedSignal.mTheme;
            loadTheme();
        }
    }

    @SignalHandler(signal = VMEErrorSignal.class)
    public class ErrorHandler extends VgAfSignalHandler<VMEErrorSignal> {
        @Override
        public void handleSignal(VMEErrorSignal errorSignal) {
            // Each message replaces the previous one. The text is set whether or not the layout is
            // attached, so it is ready once the layout is added.
            mErrorTextView.setText(errorSignal.mMessage);
        }
    }
}
