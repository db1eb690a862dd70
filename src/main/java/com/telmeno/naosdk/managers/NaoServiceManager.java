/*
 * Abstract Android Service that hosts the SDK and is reached through local binding. The static
 * startService method binds with BIND_AUTO_CREATE using the application context. onBind creates a
 * new NaoContext and records the concrete service class name in preferences. When the bind
 * completes, the static serviceConnection stores the instance in runningService, which getService
 * returns. stopService unbinds only while bound and clears that reference. The static wake-lock
 * helpers hold a single partial wake lock, and only when the WAKE_LOCK permission is granted and
 * the geofencing service is available.
 */
package com.telmeno.naosdk.managers;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;

import com.telmeno.helpers.ConnectionChecker;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PermissionHelper;
import com.telmeno.helpers.PrefHelper;

/**
 * NAO SDK Implementers -- this class should be inherited to start Nao Service
 */
public abstract class NaoServiceManager extends Service
{

    private static String logTag = NaoServiceManager.class.getName();
    private static Context appContext;
    /**
     * Returned from onBind. Its getService returns this instance directly, so the cast in
     * onServiceConnected only works for a client in the same process.
     */
    protected final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent)
    {
        Log.alwaysWarn(this.getClass().getName(), "onBind service ............. ");

        // Each bind replaces naoContext with a freshly constructed one.
        naoContext = new NaoContext(this);
        // The same key is written in onStartCommand, so the class name is recorded whether the
        // service was bound or started.
        PrefHelper.put(this.getApplicationContext(), "[logger]service_name", this.getClass().getName());
        return binder;
    }

    public NaoContext getNaoContext()
    {
        return naoContext;
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        // Returning false means onRebind is not called for later binds.
        return false;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.alwaysWarn(this.getClass().getName(), "onCreate service ............. ");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.alwaysWarn(this.getClass().getName(), "onStartCommand service ............. START_STICKY");
        PrefHelper.put(this.getApplicationContext(), "[logger]service_name", this.getClass().getName());
        // START_STICKY asks the system to recreate the service if it is killed after being
        // started.
        return START_STICKY;
    }

    private static NaoServiceManager runningService;
    private NaoContext naoContext;

    public class LocalBinder extends Binder
    {
        public NaoServiceManager getService()
        {
            // Return this service instance so clients can call public methods
            return NaoServiceManager.this;
        }
    }
    public static void startService(Context in_context, Class<?> in_service_class)
    {
        // The application context is kept, so the binding is not tied to the caller's component
        // lifetime.
        appContext = in_context.getApplicationContext();

        Intent bindIntent = new Intent(in_context, in_service_class);
        // Binding is asynchronous. getService() stays null until onServiceConnected runs.
        appContext.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public static void stopService()
    {
        // Does nothing unless a bind has completed. An IllegalArgumentException from unbinding is
        // logged and swallowed.
        if(appContext != null && bound)
        {
            try
            {
                appContext.unbindService(serviceConnection);
            }
            catch (IllegalArgumentException ex)
            {
                Log.alwaysWarn(logTag, "can't unbind nao service : " + ex.toString());
            }
            // Cleared even when unbinding threw.
            runningService = null;
            bound = false;
        }
    }

    public static NaoServiceManager getService()
    {
        return runningService;
    }

    private static boolean bound = false;
    private static ServiceConnection serviceConnection = new ServiceConnection()
    {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            Log.alwaysWarn(getClass().getName(), "onServiceConnected --> " + className.getPackageName() + " : " + className.getShortClassName());

            // We've bound to the service, cast the IBinder and get the service instance
            LocalBinder binder = (LocalBinder) service;
            runningService = binder.getService();
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0)
        {
            Log.alwaysWarn(getClass().getName(), "onServiceDisconnected --> " + arg0.getPackageName() + " : " + arg0.getShortClassName());
            // Only bound is cleared here. runningService keeps the previous instance.
            bound = false;
        }
    };

    private static PowerManager.WakeLock wakeLock = null;
    public static boolean isWakeLockEnabledForBackground(Context context)
    {
        // Both the WAKE_LOCK permission and an available geofencing service are required.
        return  PermissionHelper.hasPermission(context, Manifest.permission.WAKE_LOCK) &&
                ConnectionChecker.isServiceAvailable(context, "com.telmeno.naosdk.controllers.AndroidGeofencingService");
    }

    public static void acquireWakeLock(Context context)
    {
        if (!isWakeLockEnabledForBackground(context)) {
            Log.logDebugLine(appContext, "isWakeLockEnabledForBackground is FALSE");
            return;
        }

        // Created lazily once and reused by every later acquire and release.
        if (wakeLock == null)
        {
            PowerManager ps = (PowerManager) context.getSystemService(POWER_SERVICE);
            wakeLock = ps.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "NAO_SDK_PARTIAL_WAKE_LOCK");
        }
        // The isHeld check stops a second acquire from adding to the reference count, so a single
        // release frees the lock.
        if(wakeLock != null && !wakeLock.isHeld())
        {
            Log.writeToLog(logTag, "acquireWakeLock");
            Log.logDebugLine(appContext, "acquireWakeLock");
            // Acquired without a timeout, so the lock stays held until releaseWakeLock runs.
            wakeLock.acquire();
            if(!wakeLock.isHeld())
                Log.writeToLog(logTag,"Unable to hold wakeLock.");
        }
    }
    public static void releaseWakeLock()
    {
        // Does nothing if the lock was never created or is not held.
        if(wakeLock != null && wakeLock.isHeld())
        {
            Log.writeToLog(logTag, "releaseWakeLock");
            Log.logDebugLine(appContext, "releaseWakeLock");
            wakeLock.release();
            if(wakeLock.isHeld())
                Log.writeToLog(logTag,"Unable to release wakeLock.");
        }
    }
}
