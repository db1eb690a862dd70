package com.telmeno.sample.service;

import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;

/**
 * On-site wake-up (registered by PSController.enable): entering the mall's beacon area starts the SmartPark
 * detection, leaving it resets the parking entry.
 */
public class PSWakeUpNotifier extends NAOWakeUpNotifier {

    @Override
    public void onEnterBeaconArea() {
        PSController.getInstance(getContext()).start();
    }

    @Override
    public void onExitBeaconArea() {
        PSController.getInstance(getContext()).onExitBeaconArea();
    }
}
