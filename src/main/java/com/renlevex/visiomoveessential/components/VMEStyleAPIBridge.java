/*
 * Implements the style interface's map font call by passing the font name to the engine font
 * manager. MapLoadedHandler caches that manager, and dispose clears it, so setMapFont returns
 * false before the map has loaded or after disposal.
 */
package com.renlevex.visiomoveessential.components;

import androidx.annotation.NonNull;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgFontManager;
import com.renlevex.visiomoveessential.interfaces.VMEStyleInterface;
import com.renlevex.visiomoveessential.signals.VMEMapLoadedSignal;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEStyleAPIBridge extends VgAfComponent implements VMEStyleInterface {

    private VgFontManager mVgFontManager;

    public VMEStyleAPIBridge(@NonNull VgAfStateMachine stateMachine, @NonNull JSONObject jsonConfiguration) throws JSONException {
        super(stateMachine, jsonConfiguration);
    }

    @Override
    public void dispose() {
        super.dispose();
        mVgFontManager = null;
    }

    @Override
    public boolean setMapFont(@NonNull String pFontName) {
        // Reading the field once into a local makes the null check and the call use the same
        // reference.
        VgFontManager lFontManager = mVgFontManager;
        if (lFontManager == null) {
            return false;
        }
        return lFontManager.setFont(pFontName);
    }


    @SignalHandler(signal = VMEMapLoadedSignal.class)
    public class MapLoadedHandler extends VgAfSignalHandler<VMEMapLoadedSignal> {
        @Override
        public void handleSignal(@NonNull VMEMapLoadedSignal signal) {
            // Each later map-loaded signal replaces the cached manager with the one from the new
            // engine.
            mVgFontManager = signal.mVgApplication.editEngine().editFontManager();
        }
    }
}
