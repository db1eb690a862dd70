package com.renlevex.visiomoveessential.components;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.interfaces.VMEStatisticsInterface;
import com.renlevex.visiomoveessential.model.VMEStatisticsParams;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;
import com.renlevex.visiomoveessential.signals.VMEStatisticsParamsUpdatedSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AbaF component to make the bridge between the visiomoveessential api
 * and the statistics parameters.
 *
 */
@Component
public class VMEStatisticsAPIBridge extends VgAfComponent implements VMEStatisticsInterface{

    /**
    * Statistics parameters.
    */
    private VMEStatisticsParams mStatisticsParams = null;
    /**
     * Boolean to know if the ParametersLoadedReceiver has received
     * VMEParametersLoadedSignal at least once.
     */
    private boolean mIsReceivedParametersLoadedSignal;
    /**
     * Boolean to know if the Statistics interface has been used in this
     * component.
     */
    private boolean mIsStatisticsInterfaceUsed;

/**
     * Default constructor
     *
     * @param stateMachine the parent state machine
     * @param vConfig the component configuration
     */
    public VMEStatisticsAPIBridge(
            VgAfStateMachine stateMachine,
            JSONObject vConfig) throws JSONException {
        // JSON configuration is stored in the component
        super(stateMachine, vConfig);

        mStatisticsParams = new VMEStatisticsParams();
        mIsReceivedParametersLoadedSignal = false;
        mIsStatisticsInterfaceUsed = false;
    }

    /**
     * Helper function to send signal to update the statistics params set by
     * the api.
     */
    private void sendStatisticsParamsUpdate() {
        // Until the parameters are loaded, changes are only kept in mStatisticsParams;
        // ParametersLoadedReceiver always broadcasts them once the signal arrives.
        if (mIsReceivedParametersLoadedSignal) {
            VMEStatisticsParamsUpdatedSignal statisticsParamsUpdated =
                new VMEStatisticsParamsUpdatedSignal(mStatisticsParams);
            mStateMachine.sendBroadcast(statisticsParamsUpdated);
        }
    }

    // APIs

    public void setStatisticsLog(boolean value) {
        mStatisticsParams.mEnabled = value;
        // Calling any setter, even once, stops a later parameters-loaded signal from replacing
        // mStatisticsParams, so fields never set here keep their constructor defaults.
        mIsStatisticsInterfaceUsed = true;
        sendStatisticsParamsUpdate();
    }

    public void setStatisticsLogCamera(boolean value) {
        mStatisticsParams.mLogCamera = value;
        mIsStatisticsInterfaceUsed = true;
        sendStatisticsParamsUpdate();
    }

    public void setStatisticsLogLocation(boolean value) {
        mStatisticsParams.mLogLocation = value;
        mIsStatisticsInterfaceUsed = true;
        sendStatisticsParamsUpdate();
    }

    public void setStatisticsLogInterest(boolean value) {
        mStatisticsParams.mLogInterest = value;
        mIsStatisticsInterfaceUsed = true;
        sendStatisticsParamsUpdate();
    }

    /**
     * Before parameters are loaded and before any setter call, these getters return the defaults
     * of a new VMEStatisticsParams.
     */
    public boolean isStatisticsLog() {
        return mStatisticsParams.mEnabled;
    }

    public boolean isStatisticsLogCamera() {
        return mStatisticsParams.mLogCamera;
    }

    public boolean isStatisticsLogLocation() {
        return mStatisticsParams.mLogLocation;
    }

    public boolean isStatisticsLogInterest() {
        return mStatisticsParams.mLogInterest;
    }

    // signal handling

    /**
     * Handler for the parameters loaded signal.
     */
    @SignalHandler(signal = VMEParametersLoadedSignal.class)
    public class ParametersLoadedReceiver extends
        VgAfSignalHandler<VMEParametersLoadedSignal> {

        @Override
        public void handleSignal(VMEParametersLoadedSignal signal) {
            // The flag must be set before sendStatisticsParamsUpdate below, or its guard would
            // drop this broadcast.
            mIsReceivedParametersLoadedSignal = true;
            // After this assignment the component and signal.mAppParams hold the same object, so
            // later setter calls change that object too.
            if (false == mIsStatisticsInterfaceUsed) {
                // Should be used only when the interface is not used in the API
                // Otherwise it would overwrite the origin params set in the API
                mStatisticsParams = signal.mAppParams.mStatisticsParams;
            }
            // This runs on every parameters-loaded signal, so each repeated signal broadcasts the
            // current values again.
            sendStatisticsParamsUpdate();
        }
    }

}
