/*
 * Declares what a client can ask of the beacon configuration service: setting a site id, cloud
 * token, BLE settings, GATT interface and listener; downloading missions, starting and stopping
 * them, and sending reports; querying mission and beacon state; synchronizing a beacon with a
 * configuration; and passing DFU completion, error and progress back in. The nested CppProxy
 * implements every operation by calling a native method with its stored handle and the caller's
 * arguments unchanged, returning whatever the native side produces. BLESettings, Beacon and
 * BeaconConfiguration are the value types that cross into native code here.
 */
package com.telmeno.naosdk.fota;

import com.telmeno.naosdk.gatt.GattInterface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IBeaconConfService {

    /**
     * downloadMissions, sendMissionsReports and stopMission return void, so the call itself tells
     * the caller nothing about success.
     */
    public abstract void downloadMissions();
    public abstract BLESettings getBLESettings();
    /**
     * The proxy passes both ints through by position, so their meaning comes from this
     * declaration, not from the different parameter names CppProxy uses.
     */
    public abstract BeaconConfiguration getBeaconConfToSynchronize(int beaconId, int missionStateId);
    public abstract BeaconState getBeaconState(int uid, int missionStateId);
    public abstract ArrayList<Beacon> getBeaconsFromMission(int missionStateId);
    public abstract MissionState getMissionState(int missionStateId);
    public abstract void onDfuComplete(String jsonDfuState);
    public abstract void onDfuError(String jsonDfuState);
    public abstract void onDfuProgress(String jsonDfuState, int percent);
    public abstract void sendMissionsReports();
    /**
     * synchronizeBeaconWithConf also takes its own BLESettings argument on each call, so settings
     * can reach native code through this setter or per synchronization.
     */
    public abstract void setBLESettings(BLESettings bleSettings);
    public abstract void setBeaconConfListener(IBeaconConfListener iBeaconConfListener);
    public abstract void setCloudToken(String cloudToken);
    public abstract void setGattInterface(GattInterface gattInterface);
    public abstract void setSiteID(int siteId);
    public abstract void startMission(int siteId, boolean rescueEnabled);
    public abstract void stopMission();
    public abstract void synchronizeBeaconWithConf(Beacon beacon, BeaconConfiguration beaconConfiguration, BLESettings bleSettings, boolean preserveHistory);

    /**
     * The class and its constructor are private, and the class holds a nonzero native handle.
     * Nothing in this class constructs it, and every public method forwards to a private native
     * counterpart.
     */
    private static final class CppProxy extends IBeaconConfService
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so all later native calls receive a nonzero
            // nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // Only the first caller sees false from getAndSet and frees the handle. The field
            // still holds the old value afterwards; only the flag records that it is gone.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Covers proxies that were never destroyed explicitly. If destroy already ran, the flag
         * turns this into a no-op.
         */
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void downloadMissions()
        {
            // Every method below uses this guard, and it runs only when the JVM enables
            // assertions. Otherwise the call reaches native code even after destroy.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_downloadMissions(this.nativeRef);
        }
        private native void native_downloadMissions(long _nativeRef);

        @Override
        public BLESettings getBLESettings()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The proxy adds no null check or copy, so every result from native code, including
            // the lists and state objects below, reaches the caller exactly as native code
            // returned it.
            return native_getBLESettings(this.nativeRef);
        }
        private native BLESettings native_getBLESettings(long _nativeRef);

        /**
         * These parameter names differ from the abstract declaration, but only position matters:
         * the value a caller passes as missionStateId arrives here as beaconState and is forwarded
         * second.
         */
        @Override
        public BeaconConfiguration getBeaconConfToSynchronize(int beaconUid, int beaconState)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getBeaconConfToSynchronize(this.nativeRef, beaconUid, beaconState);
        }
        private native BeaconConfiguration native_getBeaconConfToSynchronize(long _nativeRef, int beaconUid, int beaconState);

        @Override
        public BeaconState getBeaconState(int uid, int missionStateId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getBeaconState(this.nativeRef, uid, missionStateId);
        }
        private native BeaconState native_getBeaconState(long _nativeRef, int uid, int missionStateId);

        @Override
        public ArrayList<Beacon> getBeaconsFromMission(int missionStateId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getBeaconsFromMission(this.nativeRef, missionStateId);
        }
        private native ArrayList<Beacon> native_getBeaconsFromMission(long _nativeRef, int missionStateId);

        @Override
        public MissionState getMissionState(int missionStateId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getMissionState(this.nativeRef, missionStateId);
        }
        private native MissionState native_getMissionState(long _nativeRef, int missionStateId);

        @Override
        public void onDfuComplete(String jsonDfuState)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onDfuComplete(this.nativeRef, jsonDfuState);
        }
        private native void native_onDfuComplete(long _nativeRef, String jsonDfuState);

        @Override
        public void onDfuError(String jsonDfuState)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onDfuError(this.nativeRef, jsonDfuState);
        }
        private native void native_onDfuError(long _nativeRef, String jsonDfuState);

        /**
         * The abstract method calls this int percent. It is forwarded without range checks, so
         * values outside 0 to 100 are not clipped here.
         */
        @Override
        public void onDfuProgress(String jsonDfuState, int progress)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onDfuProgress(this.nativeRef, jsonDfuState, progress);
        }
        private native void native_onDfuProgress(long _nativeRef, String jsonDfuState, int progress);

        @Override
        public void sendMissionsReports()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_sendMissionsReports(this.nativeRef);
        }
        private native void native_sendMissionsReports(long _nativeRef);

        @Override
        public void setBLESettings(BLESettings bleSettings)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setBLESettings(this.nativeRef, bleSettings);
        }
        private native void native_setBLESettings(long _nativeRef, BLESettings bleSettings);

        @Override
        public void setBeaconConfListener(IBeaconConfListener iBeaconConfListener)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The listener may be a Java subclass or an IBeaconConfListener.CppProxy. Either way
            // the reference goes straight to native code, and this proxy keeps no Java field
            // pointing to it.
            native_setBeaconConfListener(this.nativeRef, iBeaconConfListener);
        }
        private native void native_setBeaconConfListener(long _nativeRef, IBeaconConfListener iBeaconConfListener);

        @Override
        public void setCloudToken(String cloudToken)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setCloudToken(this.nativeRef, cloudToken);
        }
        private native void native_setCloudToken(long _nativeRef, String cloudToken);

        @Override
        public void setGattInterface(GattInterface gattInterface)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setGattInterface(this.nativeRef, gattInterface);
        }
        private native void native_setGattInterface(long _nativeRef, GattInterface gattInterface);

        @Override
        public void setSiteID(int siteId)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setSiteID(this.nativeRef, siteId);
        }
        private native void native_setSiteID(long _nativeRef, int siteId);

        /**
         * The abstract method names this int siteId, while the proxy calls it missionId. Only
         * position matters, so whatever the caller passes first is what native_startMission
         * receives.
         */
        @Override
        public void startMission(int missionId, boolean rescueEnabled)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_startMission(this.nativeRef, missionId, rescueEnabled);
        }
        private native void native_startMission(long _nativeRef, int missionId, boolean rescueEnabled);

        @Override
        public void stopMission()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_stopMission(this.nativeRef);
        }
        private native void native_stopMission(long _nativeRef);

        @Override
        public void synchronizeBeaconWithConf(Beacon beacon, BeaconConfiguration beaconConf, BLESettings bleSettings, boolean preserveHistory)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // All four arguments are forwarded in order. The beacon, configuration and settings
            // objects go by reference, and preserveHistory is passed unchanged.
            native_synchronizeBeaconWithConf(this.nativeRef, beacon, beaconConf, bleSettings, preserveHistory);
        }
        private native void native_synchronizeBeaconWithConf(long _nativeRef, Beacon beacon, BeaconConfiguration beaconConf, BLESettings bleSettings, boolean preserveHistory);
    }
}
