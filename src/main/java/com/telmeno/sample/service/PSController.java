/*
 * Starts and stops a background location service plus activity recognition, and turns the events
 * that service broadcasts locally under "service_events" into parking pushes and in-mall geofence
 * offer pushes. The constructor registers the receiver, then has its DataManager and ServiceProxy
 * injected. Timing rules are kept in SharedPreferences: "smartParkPreferences" holds the
 * mall-entry, park-push and parked times, and "geofencePreferences" holds the daily geofence caps.
 * A geofence event goes from the receiver to retrieveOfferFromStores, an async offer fetch, then
 * through canShowGeofenceNotification to showGeofenceNotification. That last step records the
 * push, so the next check sees it. setApiKey must come before enable, and stop also cancels any
 * pending offer request.
 */
package com.telmeno.sample.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.URApplication;
import com.google.gson.Gson;
import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOException;
import com.telmeno.naosdk.api.external.NAOLocationHandle;
import com.telmeno.naosdk.api.external.NAOServicesConfig;
import com.telmeno.naosdk.api.external.NAOSyncListener;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;
import com.telmeno.sample.PSNaoService;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.Centre;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.SplashActivity;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.HoraireUtils;
import com.pritalia.webservice.WebserviceUrlBuilder;
import com.pritalia.webservice.service.ServiceProxy;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOffersOperation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * PSController is your instance of internal API
 * Import it to your project for calling API functions
 *
 * How to use PSController:
 * 1. Initialize by calling getInstance()
 * 2. Set the API key
 * 3. Start detection
 */
public class PSController {
    //Tag for Telmeno SDK logs
    private static final String TAG = "PSController";

    private static final Logger LOGGER = Logger.getLogger(PSController.class);

    //Instance of PSController
    private static PSController instance = null;

    public final static String MALL_PREFIX_ALERT = "enter_mall";

    public final static String PARKING_PREFIX_ALERT = "enter_park";

    public final static String STORE_PREFIX_ALERT = "stores";

    /**
     * Set by the application component's inject call in the constructor, through
     * PSController_MembersInjector; null until that call returns.
     */
    @Inject
    DataManager mDataManager;

    @Inject
    ServiceProxy mServiceProxy;

    //Application context
    private Context mContext;

    //Activity Recognition interface
    private PSActivityRecognitionController activityRecognitionInterface;

    //Notification Manager
    private PSNotificationManager notificationManager;

    /**
     * Read by onCarParked to decide whether to stop tracking; start, stop and onExitBeaconArea all
     * reset it to false.
     */
    private boolean hasEnterPark = false;

    /**
     * Holds lastEnterMallTime, lastEnterParkPushTime and parkedTime as epoch milliseconds, each
     * written with System.currentTimeMillis().
     */
    private SharedPreferences smartParkPreferences;

    /**
     * Subscription of the latest offer request, replaced on each geofence event with stores; stop
     * disposes it so no push arrives after tracking stops.
     */
    private Disposable disposable = null;

    /**
     * Private constructor cause this is a Singleton
     * @param context Application context
     */
    private PSController(Context context) {
        LOGGER.d("OREO+ : PSController constructor");
        activityRecognitionInterface = new PSActivityRecognitionController(context);
        notificationManager = new PSNotificationManager(context);

        // Keeps the application context rather than the caller's, so the singleton does not hold
        // on to an Activity.
        mContext = context.getApplicationContext();
        // Must run after mContext is assigned, because registration uses it.
        registerToEvents();
        ((URApplication) mContext.getApplicationContext()).getComponent().inject(this);
        smartParkPreferences = context.getSharedPreferences("smartParkPreferences", Context.MODE_MULTI_PROCESS);
    }


    /**
     * Get the instance of the Telmeno Controller
     * MUST BE called to get access to the API features
     * Initializes automatically
     * @param context Application context
     * @return PSController instance
     */
    public static synchronized PSController getInstance(Context context) {
        LOGGER.d("OREO+ : PSController getInstance");

        // Lazy creation inside a synchronized method, so concurrent first calls still build one
        // instance; the context passed on later calls is ignored.
        if(instance == null) {
            Log.writeToLog(TAG,"Controller instance creation");
            instance = new PSController(context);
        }

        return instance;
    }

    /**
     * Register the broadcast receiver to specific events launched by the API
     */
    private void registerToEvents() {
        LOGGER.d("OREO+ : PSController registerToEvents");
        // Stays registered for the process lifetime; only LocalBroadcastManager broadcasts with
        // the action "service_events" reach the receiver.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mEventReceiver, new IntentFilter("service_events"));
    }

    /**
     * BroadcastReceiver which will receive the API events trough the app
     */
    private BroadcastReceiver mEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LOGGER.d("OREO+ : PSController mEventReceiver onReceive");

            // Once a mall entry is stored for today, every later event is dropped and tracking
            // stops, e.g. an entry at 09:00 blocks all events until the day changes.
            boolean containsKey = smartParkPreferences.contains("lastEnterMallTime");
            boolean stillToday = false;
            if (containsKey) {
                stillToday = HoraireUtils.stillToday(smartParkPreferences.getLong("lastEnterMallTime", 0));
            }

            //Mall already entered today: stop
            if (stillToday) {
                LOGGER.papertrail(context, "noPushToday", "Service");
                stop();
                return;
            }

            //Enter a parking
            if(intent.hasExtra("enter_parking")) {
                LOGGER.d("OREO+ : PSController mEventReceiver hasExtra(PSService.EVENT_ENTER_PARKING)");

                // Pushes only when the last enter-park push is at least 5 hours old; a missing key
                // reads as 0.
                if(HoraireUtils.wasXHoursAgo(smartParkPreferences.getLong("lastEnterParkPushTime", 0), 5)) {
                    // Send the enter park push and remember when it was sent
                    LOGGER.papertrail(context, "EnterPark", "Service");
                    hasEnterPark = true;
                    // Clears the mall-entry record so the today check above no longer applies.
                    smartParkPreferences.edit().remove("lastEnterMallTime").apply();
                    notificationManager.notifyEnterParking(intent.getStringExtra("enter_parking"));
                    // Written after the notification; it is the timestamp the 5-hour checks here
                    // and in the car-parked branch read next time.
                    smartParkPreferences.edit().putLong("lastEnterParkPushTime", System.currentTimeMillis()).apply();
                    stop();
                } else {
                    LOGGER.papertrail(context, "---- PUSH NOT SHOWN ----", "Service");
                }
            }

            //Has parked

            if(intent.hasExtra("car_park_location")) {
                LOGGER.d("OREO+ : PSController mEventReceiver hasExtra(PSService.EVENT_CAR_PARKED_LOCATION)");
                boolean shouldStop = false;
                // Accepts the location when the last park push is over 5 hours old, or when no
                // parked time was ever stored.
                if (HoraireUtils.wasXHoursAgo(smartParkPreferences.getLong("lastEnterParkPushTime", 0), 5) || !smartParkPreferences.contains("parkedTime")) {
                    // Remember when the car was located
                    LOGGER.papertrail(context, "Car Located", "Service");
                    Location carLocation = intent.getParcelableExtra("car_park_location");
                    shouldStop = true;
                    smartParkPreferences.edit().putLong("parkedTime", System.currentTimeMillis()).apply();
                } else {
                    LOGGER.papertrail(context, "---- PUSH NOT SHOWN ----", "Service");
                }
                if (shouldStop) {
                    stop();
                }
            }

            //Enter Mall
            if(intent.hasExtra("enter_mall")) {
                LOGGER.d("OREO+ : PSController mEventReceiver hasExtra(PSService.EVENT_ENTER_MALL)");
                LOGGER.papertrail(context, "EnterMall received", "Service");
                // From here until the day changes, the today check at the top stops tracking on
                // every event.
                smartParkPreferences.edit().putLong("lastEnterMallTime", System.currentTimeMillis()).apply();
                stop();
            }
            // Both extras are required; the content extra is JSON whose "stores" array holds
            // objects with an "id".
            if (intent.hasExtra("enter_geofence_content") && intent.hasExtra("enter_geofence_name")) {
                LOGGER.d("OREO+ : PSController mEventReceiver hasExtra(PSService.EVENT_ENTER_GEOFENCE_CONTENT)");
                LOGGER.papertrail(context,"EnterGeofence received","Service");

                Gson gson = new Gson();

                String storeName = intent.getStringExtra("enter_geofence_name");
                String jsonStores = intent.getStringExtra("enter_geofence_content");

                // Gson fills the private inner classes by field name, so the JSON keys must match
                // "stores" and "id".
                JsonStores stores = gson.fromJson(jsonStores, JsonStores.class);
                List<JsonStore> jStores = stores.getJsonStores();
                List<String> storeIdStoreNames = new ArrayList<>();
                // An empty or missing list means no offer request is made.
                if (Utils.isNotEmptyList(jStores))
                {
                    for (JsonStore jStore : jStores)
                    {
                        storeIdStoreNames.add(jStore.getId());
                    }

                    LOGGER.d("Geofence in-mall push : go to retrieveOfferFromStores");
                    retrieveOfferFromStores(storeName, storeIdStoreNames);
                }
            }
        }
    };

    /**
     * Decides whether a geofence push may go out now. It can also stop tracking when the daily cap
     * is hit. The day's limits come from app configuration when it is present; otherwise they
     * default to 3 pushes and a 10-minute gap.
     */
    private boolean canShowGeofenceNotification(String areaName, String storeGenericNameId)
    {
        boolean canShow = true;
        int MAX_PUSH_NOTIFICATIONS = 3; // Default maximum number of geofence pushes per day
        int GEOFENCE_PUSH_DELAY = 10; // Default minimum delay in minutes between two pushes

        SharedPreferences prefs = mContext.getSharedPreferences("geofencePreferences", Context.MODE_MULTI_PROCESS);

        // Use the configured limits when the app configuration is available,
        // otherwise keep the default values
        if(Centre.getInstance() != null &&
                ProxyClient.INSTANCE.getAppConfiguration() != null &&
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno() != null) {
            MAX_PUSH_NOTIFICATIONS = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno().getGeofencePushMax();
            GEOFENCE_PUSH_DELAY = ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno().getGeofencePushDelay();
        }

        LOGGER.d("Geofence in-mall push : in canShowGeofenceNotification method");

        // A stored timestamp from an earlier day, or none at all (read as 0), leads to the clear
        // below.
        if (DateUtils.isToday(prefs.getLong("geofencePushTimestamp", 0)))
        {
            LOGGER.d("Geofence in-mall push : today");
            // If we receive a date and it's today, then check if we have already reached the cap
            // and if true, stop the service trackGeofence fetch
            LOGGER.d("Geofence in-mall push : GEOFENCE_PUSH_COUNTER is equal to " + prefs.getInt("geofencePushCounter", 0));
            // Stops tracking only when the counter equals the cap exactly, e.g. 3 of 3.
            if (prefs.getInt("geofencePushCounter", 0) == MAX_PUSH_NOTIFICATIONS)
            {
                LOGGER.d("Geofence in-mall push : GEOFENCE_PUSH_COUNTER is equal to MAX_PUSH_NOTIFICATIONS");
                canShow = false;
                stop();
            }
        }
        else   //We reached the next day so removed saved prefs for the counter
        {
            LOGGER.d("Geofence in-mall push : not today so remove counter");
            // Clears the whole file: counter, timestamp, the per-store keys and the area set.
            prefs.edit().clear().apply();
        }

        // showGeofenceNotification stores a long under the store id, so the key's presence means
        // that store was already pushed today.
        if(canShow && prefs.contains(storeGenericNameId)) {
            canShow = false;
            LOGGER.d("Geofence in-mall push : store with offer already pushed");
        }
        //If there is already a push for this area, check the counter
        if(canShow && prefs.getStringSet("geofencePushAreas", new HashSet<>()).contains(areaName + "?counter=1")) {
            LOGGER.d("Geofence in-mall push : area with offer already pushed once");
            if (prefs.getStringSet("geofencePushAreas", new HashSet<>()).contains(areaName + "?counter=2")) {
                canShow = false;
                LOGGER.d("Geofence in-mall push : area with offer already pushed twice");
            }
            else {  //Save within prefs set that there has been a second push for this area
                LOGGER.d("Geofence in-mall push : area with offer already pushed -> save the 2nd push");
                // Copies the set before adding, since the set returned by getStringSet must not be
                // modified in place.
                Set<String> areas = new HashSet<>(prefs.getStringSet("geofencePushAreas", new HashSet<>()));
                areas.add(areaName + "?counter=2");
                prefs.edit().putStringSet("geofencePushAreas", areas).apply();
            }
        }

        // Example: with a 10-minute gap, a last push at 12:00 and now 12:06, 12:00 is later than
        // 11:56, so the push is refused.
        if(canShow && prefs.getLong("geofencePushTimestamp", 0) != 0 && prefs.getLong("geofencePushTimestamp", 0) > System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(GEOFENCE_PUSH_DELAY)) {
            canShow = false;
            LOGGER.d("Geofence in-mall push : last push notification < " + GEOFENCE_PUSH_DELAY + " min");
        }

        if (canShow) {
            LOGGER.d("Geofence in-mall push : WE SEND THE PUSH NOTIFICATION");
        }

        return canShow;
    }

    /**
     * Gson target for the geofence content JSON: one object whose stores field holds the store
     * list.
     */
    private class JsonStores {
        private List<JsonStore> stores;

        public JsonStores(List<JsonStore> stores) {
            this.stores = stores;
        }

        List<JsonStore> getJsonStores() {
            return this.stores;
        }
    }

    /**
     * One store entry from that JSON; only its id is read, and it is matched against the store ids
     * of offers.
     */
    private class JsonStore {
        private String id;

        public JsonStore(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }
    }



    /**
     * Posts one offer notification, then records it in geofencePreferences. It adds one to the
     * counter and stores the last-push timestamp, a key for the store id and the area's counter=1
     * marker. canShowGeofenceNotification reads all of these on the next event.
     */
    private void showGeofenceNotification(String areaName, CenterOffer offer) {


        // The channel id here matches the channel created below for Android O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, "my_telmeno_service")
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon))
                .setSmallIcon(R.drawable.menu_ico_boutiques_off)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentTitle(mContext.getString(R.string.pritalia_app_name))
                .setContentText(offer.getTitle() + " : " + offer.getSticker() + " " + Utils.fromHtml(offer.getTeaser()).toString())
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(offer.getTitle() + " : " + offer.getSticker() + " " + Utils.fromHtml(offer.getTeaser()).toString())
                        .setBigContentTitle(mContext.getString(R.string.pritalia_app_name)))
                .setAutoCancel(true);

        Intent activeIntent = new Intent(mContext, SplashActivity.class);
        activeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activeIntent.putExtra("openGeofenceFromNotification", offer.getStore().getGenericName());

        Uri.Builder builder = new Uri.Builder();
        builder.scheme(mContext.getString(R.string.app_scheme));
        builder.authority("detail");
        builder.appendQueryParameter("target", "offer");
        builder.appendQueryParameter("id", offer.getId());
        activeIntent.setData(builder.build());

        PendingIntent activeContentPendingIntent;
        // FLAG_IMMUTABLE is used from M on; with request code 0 and FLAG_UPDATE_CURRENT, a new
        // push overwrites the extras and data of the previous pending intent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            activeContentPendingIntent = PendingIntent.getActivity(mContext, 0, activeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            activeContentPendingIntent = PendingIntent.getActivity(mContext, 0, activeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notificationBuilder.setContentIntent(activeContentPendingIntent);



        Notification notification;
        // Creating the channel on every push is harmless, because an existing channel keeps its
        // user-visible settings.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "my_telmeno_service";
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Geolocation",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder.setChannelId(channelId);
            notification = notificationBuilder.build();
        } else {
            notification = notificationBuilder.build();
            // Before O there are no channels, so sound, vibration and lights come from the
            // notification's defaults.
            notification.defaults = Notification.DEFAULT_ALL;
        }

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // A fixed id means each geofence push replaces the previous one instead of stacking.
            notificationManager.notify(R.id.geofence_notification, notification);
        }

        Analytics.getInstance(mContext).geofencePushSent(offer.getStore().getGenericName());

        SharedPreferences prefs = mContext.getSharedPreferences("geofencePreferences", Context.MODE_MULTI_PROCESS);
        Set<String> areas = new HashSet<>(prefs.getStringSet("geofencePushAreas", new HashSet<>()));
        areas.add(areaName + "?counter=1");
        // SharedPreferences apply updates the in-memory values at once, so the counter log below
        // already shows the new count.
        prefs.edit().putBoolean("geofencePushOpened", false)
                .putInt("geofencePushCounter", prefs.getInt("geofencePushCounter", 0) + 1)
                .putLong("geofencePushTimestamp", System.currentTimeMillis())
                .putLong(offer.getStore().getId(), System.currentTimeMillis())
                .putStringSet("geofencePushAreas", areas)
                .apply();

        LOGGER.d("Geofence in-mall push : in showGeofenceNotification method");
        LOGGER.d("Geofence in-mall push : counter is equal to " + prefs.getInt("geofencePushCounter", 0));
    }





    /**
     * Set the Telmeno API key
     * Before proceeding any call in the API: this value is required
     * @param key The Telmeno API key
     */
    public void setApiKey(String key) {
        // enable reads this key back through PSSettings.
        PSSettings.setTelmenoKey(mContext, key);
    }


    /**
     * Enabling Smart Park
     */
    public void enable() {
        LOGGER.d("OREO+ : PSController enable");
        Log.writeToLog(TAG,"enable wake up");
        String apiKey = PSSettings.getTelmenoKey(mContext);
        // An empty key ends the call with only log output; nothing is retried.
        if (apiKey.isEmpty()) {
            Log.alwaysError(TAG,"cannot enable wake up: API key or service are not set");
            LOGGER.papertrail(mContext, "cannot enable wake up: API key or service are not set", "Service");
            return;
        }

        // The on-site wake-up is registered only after data sync succeeds; a sync failure is just
        // logged.
        NAOLocationHandle naoLocationHandle = new NAOLocationHandle(mContext,
                PSNaoService.class,
                apiKey, null, null);

        naoLocationHandle.synchronizeData(new NAOSyncListener() {
             @Override
             public void onSynchronizationSuccess() {
                 LOGGER.d("OREO+ : onSynchronizationSuccess");
                 Log.writeToLog(TAG,"synchro success -> enable on-site wake-up");

                 //Enable the on-site wake up with a listener reporting the registration status
                 NAOServicesConfig.enableOnSiteWakeUp(mContext,  apiKey, PSWakeUpNotifier.class, (naowakeupRegisterstatus, s) -> {
                     LOGGER.d("OREO+ : enableOnSiteWakeUp");
                    if (naowakeupRegisterstatus == TNAOWAKEUP_REGISTER_STATUS.REGISTERED) {
                        Log.writeToLog(TAG,"On-site wake up enabled");
                    } else {
                        Log.alwaysError(TAG,"On-site wakeup error: " + s);
                    }
                    LOGGER.papertrail(mContext, "On-site wake up", "Service");
                    LOGGER.papertrail(mContext, "status : " + naowakeupRegisterstatus.name(), "Service");
                    LOGGER.papertrail(mContext, "message : " + s, "Service");
                });
             }

            @Override
             public void onSynchronizationFailure(NAOERRORCODE error, String errorInfo) {
                 Log.alwaysError(TAG,"synchro failed: cannot enable on-site wake-up");
                LOGGER.papertrail(mContext, "synchro failed: cannot enable on-site wake-up", "Service");

             }
         });
     }

    /**
     * Start detection
     * Must be called after enabling for detect Automatic Parking or MOP
     */
    public void start() {

        LOGGER.d("OREO+ : PSController start");

        // Reset so a parking entry from an earlier run does not carry over.
        hasEnterPark = false;

        activityRecognitionInterface.start();
        Intent intent = new Intent(mContext, PSService.class);
        intent.setAction("start_geofencing");
        // From O on, the started service has to call startForeground within the system's time
        // limit.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }

        // Log upload happens only in debug mode, and its failure is only logged.
        if (ContainerActivity.hasTelmenoDebug()) {
            try {
                NAOServicesConfig.uploadNAOLogInfo("Test PSController Android");
            } catch (NAOException e) {
                e.printStackTrace();
                LOGGER.papertrail(mContext, e.getMessage());
            }
        }

        //send the AID when starting service (at most once a day)
        sendAndroidIDToServer(true);
    }

    /**
     * Stop Detection
     * MUST be called to stop the service when the user does not want the app to detect X or Y
     */
    public void stop() {

        // Also called from the event receiver and from the geofence cap check, not only by callers
        // outside this class.
        LOGGER.d("OREO+ : PSController stop");

        hasEnterPark = false;

        activityRecognitionInterface.stop();
        Intent intent = new Intent(mContext,PSService.class);
        intent.setAction("stop_tracking");
        mContext.stopService(intent);
        // disposable is not cleared afterwards; disposing an already disposed subscription does
        // nothing.
        if(disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * onCarParked
     * Indicates that the user has parked; ignored unless a parking was entered
     */
    public void onCarParked() {
        LOGGER.d("OREO+ : PSController onCarParked");

        Log.writeToLog(TAG, "onCarParked");
        // Acts only after an enter-park event; otherwise the call is just logged.
        if (hasEnterPark) {
            if(activityRecognitionInterface != null) {
                activityRecognitionInterface.stop();
            }
            // Delivers the "stop_tracking" action to the service through a start call rather than
            // stopService, so the service handles it itself.
            Intent intent = new Intent(mContext, PSService.class);
            intent.setAction("stop_tracking");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                mContext.startForegroundService(intent);
            } else {
                mContext.startService(intent);
            }
        } else {
            Log.writeToLog(TAG, "onCarParked ignored");
        }
    }

    /**
     * onExitBeaconArea
     * Resets the parking entry state when the user exits a car parking
     */
    public void onExitBeaconArea() {
        LOGGER.d("OREO+ : PSController onExitBeaconArea");

        hasEnterPark = false;
    }


    /**
     * Fetches all center offers on the io scheduler and handles the result on the main thread. It
     * keeps offers whose store id is in the list, shuffles them, and tries each in turn until
     * canShowGeofenceNotification lets one through. Example: with 4 matching offers, if the first
     * two stores were already pushed today, the third is shown and the loop ends.
     */
    private void retrieveOfferFromStores(String geofenceName, List<String> storeIdStoreNames) {
        disposable = ProxyClient.INSTANCE.getApiEndpoint().getCenterOffers(null,null, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (res) -> {
                            List<CenterOffer> items = new ArrayList<>();
                            // Null operations and operations without items are skipped.
                            for (CenterOffersOperation op : res.getData().getItems()) {
                                if (op != null && op.getItems() != null) {
                                    for (CenterOffer i : op.getItems()) {
                                        if (storeIdStoreNames.contains(i.getStore().getId())) {
                                            items.add(i);
                                        }
                                    }
                                }
                            }
                            LOGGER.d("Geofence in-mall push : retrieveOfferFromStores next");
                            if(Utils.isNotEmptyList(items)) {
                                Collections.shuffle(items);
                                boolean isPushSent = false;
                                int i = 0;
                                // Runs at least once, which is safe because the list was checked
                                // as non-empty.
                                do {
                                    if (canShowGeofenceNotification(geofenceName, items.get(i).getStore().getId())) {
                                        this.showGeofenceNotification(geofenceName, items.get(i));
                                        isPushSent = true;
                                    }
                                    i++;
                                } while (!isPushSent && i<items.size());
                            }
                        },
                        (e) -> {
                            // Errors are only logged; no retry is made.
                            LOGGER.papertrail(mContext, "NO PUSH GEOFENCE : problem retrieving stores : " + e.getMessage(), "SmartMap");
                        }
                );
    }

    /**
     * Sends the device id at most once per day for each mode, using separate timestamps for calls
     * from inside the service and from outside it.
     */
    public void sendAndroidIDToServer(boolean insideService) {
        String preferenceKey = insideService ? "insideAIDSentAt" : "AIDSentAt";
        SharedPreferences prefs = mContext.getSharedPreferences("positionPreferences", Context.MODE_PRIVATE);
        boolean containsKey = prefs.contains(preferenceKey);
        boolean sentToday = false;
        if (containsKey) {
            // Example: a stored time of yesterday 18:00 gives false, so the id is sent again
            // today.
            sentToday = DateUtils.isToday(prefs.getLong(preferenceKey, 0));
        }
        if (!sentToday) {
            // This value is read only for the log line below.
            String aid = WebserviceUrlBuilder.getDeviceId();
            mServiceProxy.sendAID(insideService);
            LOGGER.d("AID sent : " + aid + " with param inside = " + insideService);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            // Recorded right after sendAID returns, so later calls the same day are skipped.
            prefsEditor.putLong(preferenceKey, System.currentTimeMillis());
            prefsEditor.apply();
        }
    }

}
