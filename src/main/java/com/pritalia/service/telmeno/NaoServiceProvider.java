/*
 * Bridges the NAO location, geofencing and beacon SDK handles to the app. One shared instance
 * receives every SDK callback and passes location, status, alert and calibration events on to
 * registered INaoServiceProvider listeners. init must run first: it builds the three handles and
 * injects DataManager, and connect, setPowerRequirement and the disconnect methods only act on
 * those handles. Fired alerts are routed by a substring of their name. Site entry only logs, site
 * exit stops location, and art entry may fetch the center's artworks and post a smart-art
 * notification. How often that notification may appear is limited by values kept in
 * SharedPreferences and in an in-memory list.
 */
package com.pritalia.service.telmeno;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.URApplication;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.telmeno.naosdk.api.external.NAOBeaconProximityHandle;
import com.telmeno.naosdk.api.external.NAOBeaconProximityListener;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOGeofencingHandle;
import com.telmeno.naosdk.api.external.NAOGeofencingListener;
import com.telmeno.naosdk.api.external.NAOLocationHandle;
import com.telmeno.naosdk.api.external.NAOLocationListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOSyncListener;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TBEACONSTATE;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.naosdk.api.external.TPOWERMODE;
import com.telmeno.sample.PSNaoService;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.DateUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.Artwork;
import com.prinedor.proxyclient.model.remote.CenterSmartArt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NaoServiceProvider implements NAOLocationListener, NAOGeofencingListener,
		NAOBeaconProximityListener, NAOSensorsListener, NAOSyncListener {

	private static final Logger LOGGER = Logger.getLogger(NaoServiceProvider.class);

	/**
	 * Set by NaoServiceProvider_MembersInjector during init. It is package-private so that the
	 * injector can assign it, and retrievePieceOfArt does nothing while it is null.
	 */
	@Inject
	DataManager mDataManager;

	/**
	 * Created eagerly when the class loads; getInstance returns this same object, so listeners,
	 * handles and smart-art state are shared by all callers.
	 */
	private static NaoServiceProvider instance = new NaoServiceProvider();
	/**
	 * Listeners are appended without de-duplication and are never removed, so a listener
	 * registered twice receives every event twice.
	 */
	private List<INaoServiceProvider> naoServiceListeners = new ArrayList<>();
	private NAOLocationHandle mLocationHandle;
	private NAOGeofencingHandle mGeofencingHandle;
	private NAOBeaconProximityHandle mBeaconProximityHandle;
	/**
	 * Last error reported to onError. It is never cleared, so onLocationStatusChanged keeps
	 * logging it on later status changes.
	 */
	private NAOERRORCODE mLastErrorCode;
	/**
	 * Set by init and again by connect. canShowSmartArtNotification and showSmartArtNotification
	 * dereference it, so they need init to have run.
	 */
	private Context mContext;

	// SMART ART
	private static final String SMART_ART_CHANNEL_ID = "smartart_channel";
	/**
	 * Alert names already notified while smartArtAllPush is on. The list is held only in memory,
	 * so it starts empty each time the process starts.
	 */
	private List<String> smartArtAlertList = new ArrayList<>();
	/**
	 * Holds only the most recent smart-art request, so that the disconnect methods can dispose it.
	 */
	private Disposable disposable = null;

	@Override
	public void onError(NAOERRORCODE errorCode, String errorString) {
		// Only recorded here; onLocationStatusChanged reads it back through getLastErrorCode.
		mLastErrorCode = errorCode;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (naoServiceListeners != null) {
			for (INaoServiceProvider listener : naoServiceListeners) {
				listener.onLocationChanged(location);
			}
		}
	}

	@Override
	public void onLocationStatusChanged(TNAOFIXSTATUS status) {
		LOGGER.d("naoLocation onStatusChanged " + status.name());

		// A usable fix raises all three handles to TPOWERMODE.HIGH. The other statuses are only
		// logged and leave the power mode unchanged.
		if (status == TNAOFIXSTATUS.NAO_FIX_AVAILABLE) {
			setPowerRequirement(TPOWERMODE.HIGH);
		} else {
			if (status == TNAOFIXSTATUS.NAO_TEMPORARY_UNAVAILABLE) {
				LOGGER.w("TEMPORARILY_UNAVAILABLE !");
			} else {
				if (status == TNAOFIXSTATUS.NAO_OUT_OF_SERVICE) {
					LOGGER.w("OUT_OF_SERVICE !");
				} else {
					LOGGER.w("unexpected Service status!");
				}
			}
		}

		// Listeners get every status, including the unavailable ones, after the power mode has
		// been adjusted.
		if (naoServiceListeners != null) {
			for (INaoServiceProvider listener : naoServiceListeners) {
				listener.onStatusChanged(status);
			}
		}

		final NAOERRORCODE naoError = getLastErrorCode();
		if (naoError == null)
			LOGGER.d("no error occurred");
		else {
			String errorMsg = naoError.name();
			if (errorMsg != null)
				LOGGER.e("error code: " + naoError + " meaning " + errorMsg);
			else
				LOGGER.e("error code: " + naoError + " unknown meaning, check your client switch " +
						"case" + " " + "statement.");
		}
	}

	@Override
	public void onFireNaoAlert(NaoAlert alert) {
		LOGGER.d("onFireNaoAlert name : " + alert.getName());
		LOGGER.d("onFireNaoAlert content : " + alert.getContent());

		// Every alert is announced by name first, whichever branch it takes below.
		if (naoServiceListeners != null) {
			for (INaoServiceProvider listener : naoServiceListeners) {
				listener.onAlertChanged(alert.getName());
			}
		}

		LOGGER.d("ON_FIRE_ALERT : " + alert.getName());

		// Matching uses substrings of the enum constant names, tested in this order. For example,
		// ENTER_ART_12 fails the first two tests and reaches the art branch. Alerts matched by
		// these three tests are not passed to the listeners' onFireNaoAlert.
		if (alert.getName().contains(Alert.ENTER_SITE.name())) {
			LOGGER.d("ENTER_SITE");
			reconnect();
		} else if (alert.getName().contains(Alert.EXIT_SITE.name())) {
			LOGGER.d("EXIT_SITE");
			disconnectNaoLocation();
		} else if (alert.getName().contains(Alert.ENTER_ART.name())) {
			LOGGER.d("ENTER_ART");
			// Smart art is fetched only when the remote app configuration enables that feature.
			// The full alert name is passed on and later compared with each artwork's alert name.
			if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasSmartart()) {
				retrievePieceOfArt(alert.getName());
			}
		} else {
			LOGGER.d("ELSE!!");

			// Only alerts that match none of the three names, such as ones containing ENTER_PARK
			// or stores, reach listeners as full NaoAlert objects.
			if (naoServiceListeners != null) {
				for (INaoServiceProvider listener : naoServiceListeners) {
					listener.onFireNaoAlert(alert);
				}
			}
		}
	}

	/**
	 * Results of the synchronizeData calls made in init arrive here and in
	 * onSynchronizationFailure, and both are ignored.
	 */
	@Override
	public void onSynchronizationSuccess() {
	}

	@Override
	public void onSynchronizationFailure(NAOERRORCODE errorCode, String errorMessage) {
	}

	@Override
	public void onProximityChange(TBEACONSTATE beaconState, String beaconId) {
	}

	@Override
	public void onBeaconRange(int i, String s) {
	}

	@Override
	public void onEnterSite(final String s) {
	}

	@Override
	public void onExitSite(final String s) {
	}

	@Override
	public void requiresBLEOn() {
	}

	@Override
	public void requiresWifiOn() {
	}

	@Override
	public void requiresCompassCalibration() {
		// Calibration
		if (naoServiceListeners != null) {
			// Each listener is asked to show its heading-calibration UI.
			for (INaoServiceProvider listener : naoServiceListeners) {
				listener.onDisplayHeadingCalibration();
			}
		}
	}

	@Override
	public void requiresLocationOn() {
		LOGGER.w("onLocOsOff : Loc OS sensor is off !!!");
	}

	public static NaoServiceProvider getInstance() {
		return instance;
	}

	/**
	 * Register a new service listener.
	 */
	public void registerServiceListener(INaoServiceProvider listener) {
		naoServiceListeners.add(listener);
	}

	/**
	 * Initialize this service connection. Once initialized you can use the
	 * connect() method to connect Nao's services
	 *
	 * @param locationApiKey API key for accessing NAO Protocol
	 */
	public void init(Context context, final String locationApiKey, final String microApiKey) {
		LOGGER.d("init with locationApiKey " + locationApiKey + " and microApiKey " + microApiKey);

		// Injection needs the application context to be a URApplication; otherwise the cast throws
		// ClassCastException.
		mContext = context;
		((URApplication) context.getApplicationContext()).getComponent().inject(this);

		//get the reference to the base service provided by the SDK
		final Class<?> KclsBaseService = PSNaoService.class;

		// Location Service
		mLocationHandle = new NAOLocationHandle(context, KclsBaseService, locationApiKey, this,
				this);
		// Geofencing Service
		mGeofencingHandle = new NAOGeofencingHandle(context, KclsBaseService, locationApiKey, this
				, this);
		// Proximity Service
		mBeaconProximityHandle = new NAOBeaconProximityHandle(context, KclsBaseService,
				locationApiKey, this, this);

		// ensure that SDK data is updated
		mLocationHandle.synchronizeData(this);
		mGeofencingHandle.synchronizeData(this);
		mBeaconProximityHandle.synchronizeData(this);
	}

	/**
	 * Start Nao's location, geofencing and proximity services.
	 */
	public void connect(Context context, final String locationApiKey, final String microApiKey) {
		// microApiKey is only logged, here and in init. The handles were already built with the
		// key given to init, so the keys passed here do not change them.
		LOGGER.d("connect with locationApiKey " + locationApiKey + " and microApiKey " + microApiKey);

		mContext = context;
		// Requires init to have run first: the handles are null until then, and start() would
		// throw NullPointerException.
		mLocationHandle.start();
		mGeofencingHandle.start();
		mBeaconProximityHandle.start();
	}

	/**
	 * Make a clean disconnect from Nao's location service.
	 */
	public void disconnectNaoLocation() {
		LOGGER.d("Disconnect Nao Location");

		if (mLocationHandle != null) {
			// Only location stops; geofencing and proximity keep running, so alerts from the
			// geofencing handle can still arrive.
			mLocationHandle.stop();
		}

		if (disposable != null) {
			// Cancels the most recent smart-art request, so its result is not delivered after
			// disconnecting.
			disposable.dispose();
		}
	}

	/**
	 * Make a clean disconnect from Nao's services.
	 */
	public void disconnectBothServices() {
		LOGGER.d("Disconnect Nao Location and Nao Micro");

		if (mLocationHandle != null) {
			mLocationHandle.stop();
		}
		if (mGeofencingHandle != null) {
			mGeofencingHandle.stop();
		}
		if (mBeaconProximityHandle != null) {
			mBeaconProximityHandle.stop();
		}

		if (disposable != null) {
			disposable.dispose();
		}
	}

	/**
	 * Called when the site is entered; only logs.
	 */
	private void reconnect() {
		LOGGER.d("Connect Nao Location");
	}

	/**
	 * This method could be used to change the power requirement of the service.
	 *
	 * @param powerMode
	 *            TPOWERMODE to request to the service
	 */
	public void setPowerRequirement(final TPOWERMODE powerMode) {
		LOGGER.d("setPowerRequirement : " + powerMode);

		try {
			// Only the location handle is null-checked, because init creates all three together.
			// Any exception from the SDK is caught and logged, and handles already switched stay
			// in the new mode.
			if (mLocationHandle != null) {
				mLocationHandle.setPowerMode(powerMode);
				mGeofencingHandle.setPowerMode(powerMode);
				mBeaconProximityHandle.setPowerMode(powerMode);

				LOGGER.papertrail(mContext, "Set power requirement " + powerMode, "Service");
			} else {
				LOGGER.e("Error set power requirement (" + powerMode + ") : naoLocationService " +
						"null");
			}
		} catch (Exception e) {
			LOGGER.e("Error set power requirement (" + powerMode + ")", e);
		}
	}

	/**
	 * Get the last error code occurred
	 */
	private NAOERRORCODE getLastErrorCode() {
		return mLastErrorCode;
	}

	// Enums -----------------------------------------------------------
	/**
	 * All possible alert states.
	 */
	public enum Alert
	{
		ENTER_SITE("ENTER_SITE"),
		EXIT_SITE("EXIT_SITE"),
		ENTER_PARK("ENTER_PARK"),
		ENTER_ART("ENTER_ART"),
		STORE_GEOFENCE("stores");
		/**
		 * Holds the constructor text. contains and onFireNaoAlert use name(), the constant name,
		 * while equals(String) uses this field, so STORE_GEOFENCE matches "stores" only through
		 * equals.
		 */
		private String name;

		Alert(String name) {
			this.name = name;
		}

		/**
		 * True if field contains any constant name as a case-sensitive substring. For example,
		 * "X_ENTER_ART_3" gives true and "enter_art" gives false. A null field throws
		 * NullPointerException.
		 */
		public static boolean contains(String field) {
			for (Alert alert : Alert.values()) {
				if (field.contains(alert.name()))
					return true;
			}

			return false;
		}

		public boolean equals(String field) {
			// Case-insensitive substring test on the stored text, so equals("MyStores") is true
			// for STORE_GEOFENCE. This overloads Object.equals rather than overriding it.
			return field.toLowerCase().contains(name.toLowerCase());
		}


	}

	public void sendAlert(String alert) {
		// Wraps the name in a NaoAlert with zero numbers and null content, so it goes through the
		// same routing as SDK alerts.
		onFireNaoAlert(new NaoAlert(0, alert, null, null, 0l, 0l));
	}

	private void retrievePieceOfArt(String alertContent) {
		// The limits are checked before the request, so a blocked alert causes no network call.
		// They are checked again on the result, using the matched artwork's alert name.
		if (canShowSmartArtNotification(alertContent) && mDataManager != null) {
			// The fetch runs on the io scheduler, and the result is handled on the main thread,
			// where the notification is built.
			disposable =
					ProxyClient.INSTANCE.getApiEndpoint().getCenterSmartArt()
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(
									(CenterSmartArt centerSmartArt) -> {
										Artwork art = null;
										// Takes the first artwork whose alert name equals the
										// alert name, ignoring case; if none matches, nothing is
										// shown.
										for (Artwork artwork : centerSmartArt.getData()) {
											// utilisation de l'artwork de l'alerte
											if (artwork.getAlertName().equalsIgnoreCase(alertContent)) {
												art = artwork;
												break;
											}
										}
										if (art != null && canShowSmartArtNotification(art.getAlertName())) {
											showSmartArtNotification(art);
											LOGGER.papertrail(mContext, "---- PUSH SMARTART (" + art.getAlertName() + ") ----", "Service");
										}
									}, error -> LOGGER.papertrail(mContext, "NO PUSH SMARTART : problem retrieving art with alert : " + error.getMessage(), "SmartMap"));
		}
	}

	private boolean canShowSmartArtNotification(String artName) {
		SharedPreferences smartArtPreferences = mContext.getSharedPreferences("smartArtPreferences",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		SharedPreferences appPreferences = mContext.getSharedPreferences("appPreferences",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

		boolean shouldContinue = true;

		// With smartArtAllPush off, at most one notification is shown per day, and at most one per
		// alert name while its key stays stored. For example, a push at 10:00 blocks all others
		// until the next day, and that alert's stored key blocks it on later days too.
		if (!appPreferences.getBoolean("smartArtAllPush", false)) {
			if (DateUtils.isToday(smartArtPreferences.getLong("smartArtPushTimestamp", 0))) {
				LOGGER.papertrail(mContext, "NO PUSH SMARTART : another push already today, no show " +
						"push for " + artName, "Service");
				shouldContinue = false;
			} else if (smartArtPreferences.contains(artName)) {
				LOGGER.papertrail(mContext, "NO PUSH SMARTART : another push for this alert " +
						"already, no push for " + artName, "Service");
				shouldContinue = false;
			}
		} else {
			// With smartArtAllPush on, the daily and stored-key limits are skipped; only alert
			// names already notified in this process are blocked.
			if (smartArtAlertList.contains(artName)) {
				LOGGER.papertrail(mContext, "NO PUSH SMARTART : (Parcours d'art) another push for " +
						"this alert already, no push for " + artName, "Service");
				shouldContinue = false;
			}
		}
		return shouldContinue;
	}

	private void showSmartArtNotification(Artwork art) {
		// The same string, built from the artwork's order and title, serves as both the short text
		// and the expanded big text.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, SMART_ART_CHANNEL_ID)
				.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.drawable.icon))
				.setSmallIcon(R.drawable.menu_ico_smartart_off)
				.setPriority(Notification.PRIORITY_HIGH)
				.setContentTitle(mContext.getString(R.string.pritalia_app_name))
				.setContentText(mContext.getString(R.string.smartart_notification_content, art.getOrder(), art.getTitle()))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(mContext.getString(R.string.smartart_notification_content, art.getOrder(), art.getTitle())).setBigContentTitle(mContext.getString(R.string.pritalia_app_name)))
				.setAutoCancel(true);

		Intent notificationIntent = new Intent(mContext, ContainerActivity.class);

		SharedPreferences appPreferences = mContext.getSharedPreferences("appPreferences",
				Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		// In all-push mode the intent carries SINGLE_TOP and CLEAR_TOP, so an existing
		// ContainerActivity in the task is reused. Otherwise it carries only
		// FLAG_ACTIVITY_NEW_TASK.
		if (appPreferences.getBoolean("smartArtAllPush", false)) {
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else {
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		// Builds a deep link of the form <app_scheme>://detail?target=smartArt&id=<artwork id>.
		// For example, id 42 ends in &id=42, and ContainerActivity receives the link as the intent
		// data.
		Uri.Builder builderUri = new Uri.Builder();
		builderUri.scheme(mContext.getString(R.string.app_scheme)).authority("detail");
		builderUri.appendQueryParameter("target", "smartArt");
		builderUri.appendQueryParameter("id", art.getId());
		notificationIntent.setData(builderUri.build());

		PendingIntent pendingIntent;
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its data
		// each time. FLAG_IMMUTABLE is added from API 23, where it first exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		else
			pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);

		Notification smartArtNotification = builder.build();
		// DEFAULT_ALL turns on the default sound, vibration and lights for this notification.
		smartArtNotification.defaults = Notification.DEFAULT_ALL;

		// Get an instance of the Notification manager and display the notification
		NotificationManager notificationManager = (NotificationManager)
				mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// From API 26 a notification needs its channel to exist. Creating an existing channel
		// again keeps the user's settings for it, so doing it on every post is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(new NotificationChannel(SMART_ART_CHANNEL_ID,
					mContext.getString(R.string.pritalia_app_name), NotificationManager.IMPORTANCE_HIGH));
		}
		// Because the id is fixed, a new smart-art notification replaces the one still shown.
		notificationManager.notify(R.id.smartart_notification, smartArtNotification);

		// Save that a notification was shown today.
		SharedPreferences smartArtPreferences = mContext.getSharedPreferences("smartArtPreferences", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		// Writes the current timestamp and a key named after the alert;
		// canShowSmartArtNotification reads both to enforce the daily and per-alert limits.
		smartArtPreferences.edit().putLong("smartArtPushTimestamp", System.currentTimeMillis()).putLong(art.getAlertName(), System.currentTimeMillis()).apply();
		// The name is added whenever the smartArtAllPush key exists, whatever its stored value, so
		// the in-memory list also grows in limited mode.
		if (appPreferences.contains("smartArtAllPush"))
			smartArtAlertList.add(art.getAlertName());
	}
}
