package com.telmeno.naosdk.api;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.telmeno.events.handlers.EventHandler;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.NAOSensorsListener;
import com.telmeno.naosdk.api.external.NAOSyncListener;
import com.telmeno.naosdk.api.external.TPOWERMODE;
import com.telmeno.naosdk.managers.CoverageManager;
import com.telmeno.naosdk.managers.NaoServiceManager;
import com.telmeno.replay.LocationSource;
import com.telmeno.transport.SyncListenerAdapter;

/**
 * Base of the service providers behind the public handles: binds the NAO service, registers the provider's
 * client with the service manager once bound, and posts the client's callbacks to the external listener.
 *
 * @param <L> the external listener
 * @param <C> the client registered with the service manager
 */
public abstract class INAOServiceProvider<L, C> {

    private static final int BIND_RETRY_MS = 100;
    private static final int BIND_TRIES = 50;

    protected final ContextWrapper myContext;
    protected final Class<?> myServiceClass;
    protected final String myApiKey;
    protected final L myExternalListener;
    protected final C myClient;
    /** The client, under the name the location and tracking providers use. */
    protected final C clientKey;
    protected final ISensorRequestListener myISensorRequestListener;
    protected TPOWERMODE myPowerMode = TPOWERMODE.LOW;
    private final EventHandler myEventHandler;
    private final Handler mainHandler;
    private boolean started = false;
    private boolean registered = false;

    public INAOServiceProvider(Context context, Class<?> serviceClass, String apiKey, L listener,
                               NAOSensorsListener sensorsListener) {
        myContext = context instanceof ContextWrapper ? (ContextWrapper) context : new ContextWrapper(context);
        myServiceClass = serviceClass;
        myApiKey = apiKey;
        // the key under which the wake-up, geofence and log-upload parts of the SDK find the app's data
        PrefHelper.putSecure(myContext, "[logger]logs_app_key", apiKey);
        myExternalListener = listener;
        mainHandler = new Handler(Looper.getMainLooper());
        myClient = createClient();
        clientKey = myClient;
        myISensorRequestListener = new CoverageManager(mainHandler, sensorsListener, myContext);
        myEventHandler = createEventHandler();
    }

    protected abstract C createClient();

    protected abstract boolean registerClient();

    protected abstract void unregisterClient();

    /** Hands the power mode to the service manager (providers override this one or {@link #setPowerMode}). */
    protected void applyPowerMode(TPOWERMODE powerMode) {
    }

    protected void setPowerMode(TPOWERMODE powerMode) {
    }

    protected void onLocationUpdate(Location location) {
    }

    protected void deliverLocation(Location location) {
    }

    protected EventHandler createEventHandler() {
        return null;
    }

    public LocationSource createSource() {
        return null;
    }

    public boolean restartService() {
        return registerClient();
    }

    protected INAOServiceManager getServiceManager() {
        return NaoServiceManager.getService().getNaoContext().serviceManager;
    }

    protected INAOServiceManager getNaoService() {
        return getServiceManager();
    }

    private boolean isServiceReady() {
        return NaoServiceManager.getService() != null && NaoServiceManager.getService().getNaoContext() != null;
    }

    private void bindService() {
        if (NaoServiceManager.getService() == null) {
            NaoServiceManager.startService(myContext, myServiceClass);
        }
    }

    /**
     * Runs the action on the main thread once the NAO service is bound and its NaoContext created; the bind
     * callback comes on the main thread too, so the first check is posted after it. Gives up (onTimeout)
     * after BIND_TRIES checks.
     */
    private void whenBound(final Runnable action, final Runnable onTimeout) {
        mainHandler.post(new Runnable() {
            private int tries = 0;

            @Override
            public void run() {
                if (isServiceReady()) {
                    action.run();
                } else if (++tries < BIND_TRIES) {
                    mainHandler.postDelayed(this, BIND_RETRY_MS);
                } else {
                    onTimeout.run();
                }
            }
        });
    }

    /**
     * Binds the NAO service and registers the client as soon as the service is bound.
     */
    public boolean start() {
        started = true;
        bindService();
        whenBound(new Runnable() {
            @Override
            public void run() {
                if (started && !registered) {
                    register();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                Log.alwaysWarn(getClass().getName(), "NAO service not bound: client not registered");
            }
        });
        return true;
    }

    private void register() {
        registered = registerClient();
        if (registered) {
            applyPowerMode(myPowerMode);
            setPowerMode(myPowerMode);
        } else {
            Log.alwaysWarn(getClass().getName(), "client registration refused");
        }
    }

    public void stop() {
        started = false;
        if (registered && isServiceReady()) {
            unregisterClient();
        }
        registered = false;
    }

    /**
     * Records the power mode wanted by the app and applies it if the client is registered.
     */
    public void requestPowerMode(TPOWERMODE powerMode) {
        myPowerMode = powerMode;
        if (registered && isServiceReady()) {
            applyPowerMode(powerMode);
            setPowerMode(powerMode);
        }
    }

    /**
     * Asks the service manager to synchronize the data of the API key, binding the service first if needed.
     */
    public void synchronizeData(final NAOSyncListener listener) {
        bindService();
        whenBound(new Runnable() {
            @Override
            public void run() {
                getServiceManager().synchronizeData(myApiKey, new SyncListenerAdapter(myContext, myApiKey, listener));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onSynchronizationFailure(NAOERRORCODE.INTERNAL_ERROR, "NAO service not bound");
            }
        });
    }

    protected void runOnMainThread(Runnable runnable) {
        if (myEventHandler != null) {
            myEventHandler.post(runnable);
        } else {
            mainHandler.post(runnable);
        }
    }

    protected void postToListener(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
