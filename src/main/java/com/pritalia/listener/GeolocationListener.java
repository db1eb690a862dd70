package com.pritalia.listener;

import android.location.Location;

import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

/** Told of the customer's indoor position, of the positioning's state and of the positioning's alerts. */
public interface GeolocationListener {

    void onLocationChanged(Location location);

    void onStatusChanged(TNAOFIXSTATUS status);

    void onAlertChanged(String alert);
}
