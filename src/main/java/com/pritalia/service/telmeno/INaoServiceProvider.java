/*
 * Callbacks that NaoServiceProvider forwards to its registered listeners: location fixes, fix
 * status, alerts that no branch handles, every alert name, and heading-calibration requests.
 */
package com.pritalia.service.telmeno;

import android.location.Location;

import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

public interface INaoServiceProvider {

	void onLocationChanged(Location location);

	void onStatusChanged(TNAOFIXSTATUS status);

	void onFireNaoAlert(NaoAlert alert);

	void onAlertChanged(String alertName);

	void onDisplayHeadingCalibration();
}
