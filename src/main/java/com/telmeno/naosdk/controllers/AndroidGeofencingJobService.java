/*
 * Reacts to OS geofence transitions that arrive as queued work intents carrying an "event" string
 * ("enter" or "exit") and a "geofences" ID list. onHandleWork passes each intent to the enter
 * handler or the exit handler. Both handlers read and flip the persisted "inside_geofence_area"
 * flag, so the wake-up notifier hears about an entry or exit only when the state actually changes.
 * Below API 26 the handlers start or stop the coverage service directly; on API 26 and above, an
 * enter starts a wake-up background scan when listeners are active. Exits that include metacircle
 * IDs also trigger a one-shot location request on a separate thread, whose fix goes to managers of
 * the running NaoServiceManager.
 */
package com.telmeno.naosdk.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.JobIntentService;

import com.telmeno.helpers.ConnectionChecker;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.models.ScanListener;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.managers.NaoServiceManager;

import java.util.ArrayList;
import java.util.Arrays;

public class AndroidGeofencingJobService extends JobIntentService {

	private String TAG = getClass().getSimpleName();
	private Context appContext;

	/**
	 * Reads the persisted flag with a default of false, so before any transition has been recorded
	 * an enter event counts as a new entry.
	 */
	public static boolean isInsideOSGeofence(Context context) {
		Log.restricted("AndroidGeofencingJobService", ">> isInsideOSGeofence: " + PrefHelper.get(context, "inside_geofence_area", false));
		return PrefHelper.get(context, "inside_geofence_area", false);

	}

	@Override
	public boolean onStopCurrentWork() {
		// Returning false tells JobIntentService not to reschedule this work if the system stops
		// it early.
		Log.restricted(TAG, " >> onStopCurrentWork");
		return false;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		Log.restricted(TAG, " >> onTaskRemoved");
		super.onTaskRemoved(rootIntent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.restricted(TAG, " >> onDestroy");
	}

	@Override
	protected void onHandleWork(Intent intent) {
		// Set before dispatch because both handlers and requestMetaCircleLocation read appContext
		// rather than calling getApplicationContext again.
		appContext = getApplicationContext();

		// Intents without an "event" extra, or with a value other than enter or exit (compared
		// case-insensitively), do nothing.
		if (intent.hasExtra("event")) {
			String event = intent.getStringExtra("event");
			if (event != null) {
				ArrayList<String> geofences = intent.getStringArrayListExtra("geofences");
				if (event.equalsIgnoreCase("enter")) {
					handleEnterGeofences(geofences);
				} else if (event.equalsIgnoreCase("exit")) {
					handleExitGeofences(geofences);
				}
			}
		}
	}

	private void startNaoService() {
		// The service class name comes from a preference; when none is stored, no service is
		// started.
		String serviceNameString = PrefHelper.get(getApplicationContext(), "[logger]service_name", null);
		Log.restricted(TAG, " >> createNaoContext ");
		if (serviceNameString != null) {
			Class<? extends NaoServiceManager> serviceClass;
			try {
				// The stored name is resolved reflectively; an unknown class only prints the stack
				// trace and leaves the service unstarted.
				serviceClass = (Class<? extends NaoServiceManager>) Class.forName(serviceNameString);
				// Create service
				NaoServiceManager.startService(this, serviceClass);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	protected void handleEnterGeofences(ArrayList<String> geofences) {
		boolean isInside = isInsideOSGeofence(appContext);
		Log.restricted(TAG, " >> handleEnterSiteGeofences, geofences: " + geofences + " isInsideOSGeofence: " + isInside);
		if (!isInside) {

			// The flag is set before notifying, so a second enter while already inside skips the
			// notifier and timeout logic.
			PrefHelper.put(appContext, "inside_geofence_area", true);
			NAOWakeUpNotifier naoWakeUpNotifier = BackgroundScanController.getWakeUpNotifier(appContext);

			if (naoWakeUpNotifier != null) {

				// Only the first ID in the transition list is used to look up the timeout.
				String geofenceID = geofences.get(0);

				naoWakeUpNotifier.onEnterGPSArea();
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
					int geofenceTimeout = new GeofenceRegistrar(appContext).getGeofenceTimeout(geofenceID);
					Log.restricted(getClass().getSimpleName(), "handleEnterSiteGeofences >> startAndroidCoverageService -> isInside = false");
					// A registrar result of -1 falls back to 3600000 ms; for example, -1 gives
					// 3600000, while 600000 is passed through unchanged.
					BackgroundScanController.startCoverageServiceWithTimeout(getApplicationContext(), false, geofenceTimeout == -1 ? 3600000 : geofenceTimeout);
				}
			}
		}

		// This check sits outside the inside-flag check, so on API 26 and above every enter event
		// re-checks for active listeners.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			BackgroundScanController scanController = new BackgroundScanController(appContext);
			if (scanController.hasActiveListeners()) {
				scanController.startWakeUpBackgroundScan((ScanListener) null);
			}
		}
		stopSelf();
	}

	protected void requestMetaCircleLocation(String[] geofences) {

		// Captured as a final local so the anonymous runnable and listener can reach it from the
		// worker thread.
		final Context context = appContext;

		// The callback below dereferences getService(), so it depends on the service being up by
		// the time the fix arrives.
		if (NaoServiceManager.getService() == null) {
			startNaoService();
		}

		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {

				FusedLocationRequester fusedLocationRequester = new FusedLocationRequester(context);

				fusedLocationRequester.requestLocation(new IOSLocationRequestListener() {

					@Override
					public void onLocationResponse(LocationFix locationFix, String errorCode) {


						try {
							// When not ready, the fix is dropped and only an error is logged.
							if (ConnectionChecker.isReady()) {
								//handle Sites Metacircle Id
								if (Arrays.asList(geofences).contains("sites_metacircle")) {
									Log.writeToLog(TAG, "handleExitGeofences >> SITES_METACIRCLE_ID");
									NaoServiceManager.getService().getNaoContext().managers.getGeofencingOSManager().onLocationResponse(locationFix, PrefHelper.getSecure(context, "[logger]logs_app_key", null));
								}
								//handle Pdbs Metacircle Id -> requires synch
								if (Arrays.asList(geofences).contains("pdbs_metacircle") && PrefHelper.get(context, "auto_pdbs_synchro", PrefHelper.getSecure(context, "[logger]logs_app_key", null), false)) {
									// Reached only when the list holds the PDBS ID and the
									// auto_pdbs_synchro preference, read with the secure logs app
									// key and a false default, is true.
									Log.writeToLog(TAG, "handleExitGeofences >> PDBS_METACIRCLE_ID");
									NaoServiceManager.getService().getNaoContext().managers.getPdbsManager().onLocationResponse(locationFix, PrefHelper.getSecure(context, "[logger]logs_app_key", null));
								}
							} else {
								Log.alwaysError(TAG, "handleExitGeofences >> NAOERRORCODE.GENERIC_ERROR, Can't instantiate NaoContext");
							}
						} catch (Exception e) {
							// Any exception during dispatch is logged here instead of escaping the
							// worker thread.
							Log.alwaysError(TAG, "handleExitGeofences >> Exception :" + e);
						}
					}

				});
			}
		});
		t.start();
	}

	protected void handleExitGeofences(ArrayList<String> geofences) {

		boolean wasInside = isInsideOSGeofence(appContext);
		Log.writeToLog(TAG, " >> handleExitSiteGeofences, geofences: " + geofences + " isInsideOSGeofence: " + wasInside);

		// metacircle exits are handled with a location request
		if (geofences.contains("sites_metacircle") || geofences.contains("pdbs_metacircle")) {
			// The array is copied before the removals below, so the location callback still sees
			// the metacircle IDs.
			requestMetaCircleLocation(geofences.toArray(new String[geofences.size()]));
			geofences.remove("sites_metacircle");
			geofences.remove("pdbs_metacircle");
			// An exit made up only of metacircle IDs ends here and leaves the inside flag
			// unchanged.
			if (geofences.isEmpty()) {
				stopSelf();
				return;
			}
		}
		if (wasInside) {
			PrefHelper.put(appContext, "inside_geofence_area", false);

			NAOWakeUpNotifier naoWakeUpNotifier = BackgroundScanController.getWakeUpNotifier(appContext);

			if (naoWakeUpNotifier != null) {
				naoWakeUpNotifier.onExitGPSArea();
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
					// If coverage entry had already fired, the coverage service is restarted with
					// true; otherwise it is stopped.
					if (AndroidCoverageService.hasTriggeredEnterCoverage()) {
						BackgroundScanController.startCoverageService(getApplicationContext(), true);
					} else {
						BackgroundScanController.stopCoverageService(getApplicationContext());
					}
				}
			}
		}
		stopSelf();
	}

}
