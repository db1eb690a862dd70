/*
 * Builds the app parameters, venue layout and theme models from local JSON files and broadcasts
 * them together in one VMEParametersLoadedSignal. The file paths come from the bundle manifest,
 * which BundleReadyReceiver stores. Loading runs only when the state machine enters
 * LOAD_PARAMETERS, so the bundle-ready signal must arrive before that state change. The venue
 * layout is localized twice, first from the default table and then from the preferred map
 * language's table, before it is broadcast.
 */
package com.renlevex.visiomoveessential.components;

import android.util.Log;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMEBundleManifest;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.model.VMETheme;
import com.renlevex.visiomoveessential.model.VMEVenueLayout;
import com.renlevex.visiomoveessential.signals.VMEBundleReadySignal;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.utils.VMEJsonUtils;
import com.renlevex.visiomoveessential.utils.VMELocale;

import org.json.JSONException;
import org.json.JSONObject;

@Component
public class VMEParametersLoader extends VgAfComponent {

    private VMEBundleManifest mBundleManifest;

    public VMEParametersLoader(VgAfStateMachine stateMachine, JSONObject stateMachineDef) throws JSONException {
        super(stateMachine, stateMachineDef);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * Uses mBundleManifest from BundleReadyReceiver, so that signal must have been handled first.
     */
    private void loadParameters()
    {
        // Load venueLayout parameters
        JSONObject venueLayout = VMEJsonUtils.loadLocalFile(mBundleManifest.mVenueLayoutPath);
        VMEVenueLayout vmeVenueLayout = new VMEVenueLayout(venueLayout);
        String preferredLanguage = VMELocale.preferredMapLanguage(mBundleManifest.mResourcePath);
        localizeVenueLayout(vmeVenueLayout, "/default/vg_localized.json", "default");
        // Runs after the default pass, so the preferred language's table is applied on top of the
        // default one.
        localizeVenueLayout(vmeVenueLayout, "/" + preferredLanguage + "/vg_localized.json", preferredLanguage);

        // Load appParams parameters
        JSONObject appParams = VMEJsonUtils.loadLocalFile(mBundleManifest.mAppParamsPath);
        VMEAppParams vmeAppParams = new VMEAppParams(appParams);

        // Load theme parameters
        JSONObject theme = VMEJsonUtils.loadLocalFile(mBundleManifest.mThemePath);
        VMETheme vmeTheme = new VMETheme(theme);

        mStateMachine.sendBroadcast(new VMEParametersLoadedSignal(vmeAppParams, vmeVenueLayout, vmeTheme));
    }

    /**
     * Reads resourcePath + filePath, then follows "locale", then the locale key, then
     * "venueLayout". For the default pass, the path is resourcePath + "/default/vg_localized.json"
     * with locale key "default".
     */
    private void localizeVenueLayout(VMEVenueLayout vmeVenueLayout, String filePath, String locale) {
        try {
            JSONObject localizedContent = VMEJsonUtils.loadLocalFile(mBundleManifest.mResourcePath + filePath);
            if (null == localizedContent)
                return;

            // With org.json, getJSONObject throws JSONException when a key is missing rather than
            // returning null, so absent tables end up in the catch below.
            JSONObject localeTable = localizedContent.getJSONObject("locale");
            if (null == localeTable)
                return;

            JSONObject tableForLanguage = localeTable.getJSONObject(locale);
            if (null == tableForLanguage)
                return;

            JSONObject localizedVenueLayout = tableForLanguage.getJSONObject("venueLayout");
            if (null == localizedVenueLayout)
                return;

            vmeVenueLayout.localize(localizedVenueLayout);
        }
        catch (JSONException exc) {
            // Failures are swallowed and the layout keeps the values it had before this pass. The
            // warning is logged only in debug builds.
            if (BuildConfig.DEBUG) {
                exc.printStackTrace();
                Log.w(getClass().getSimpleName(), "could not localize venue layout with file: " + filePath);
            }
        }
    }

    /*************
     * Receivers *
     *************/

    @SignalHandler(signal = VgAfStateSignal.class)
    public class StateReceiver extends VgAfSignalHandler<VgAfStateSignal> {

        @Override
        public void handleSignal(VgAfStateSignal signal) {
            // Every state other than LOAD_PARAMETERS is ignored.
            switch ((VMEState) signal.mNewState) {
                case LOAD_PARAMETERS:
                    loadParameters();
                    break;
            }
        }
    }

    @SignalHandler(signal = VMEBundleReadySignal.class)
    public class BundleReadyReceiver extends VgAfSignalHandler<VMEBundleReadySignal> {

        @Override
        public void handleSignal(VMEBundleReadySignal signal) {
            mBundleManifest = signal.mBundleManifest;
        }
    }

}
