/*
 * Declares callbacks for missions found, mission and beacon state changes, RSSI, version and
 * sighting reports, flash loss, and DFU progress, execute and abort events. Java code can subclass
 * it and register an instance through IBeaconConfService.setBeaconConfListener. The nested
 * CppProxy is a second implementation: it owns a native handle and forwards each callback to a
 * matching native method, so the same listener type can be backed by either Java or native code.
 * Once destroyed, a proxy must not be used again, a rule it checks only through assertions.
 */
package com.telmeno.naosdk.fota;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IBeaconConfListener {

    public abstract void onBeaconDfuAbort(String jsonDfuState) ;
    public abstract void onBeaconDfuExecute(String jsonDfuState, String deviceMac, String binFile) ;
    public abstract void onBeaconDfuProgress(int progress, int uid);
    public abstract void onBeaconFlashLostDetected(int uid);
    public abstract void onBeaconRSSIChanged(int uid, int rssi);
    public abstract void onBeaconStateChanged(int missionStateId, BeaconState beaconState);
    public abstract void onBeaconVersionFound(int uid, BluespotVersion version);
    public abstract void onBeaconsSeen(int uid);
    public abstract void onMissionStateChanged(int missionStateId, MissionState missionState);
    public abstract void onMissionsFound(ArrayList<BeaconConfMission> availableMissions);

    /**
     * The class and its constructor are private, so no other Java class can create a proxy
     * directly. Each instance only wraps a handle that already exists.
     */
    private static final class CppProxy extends IBeaconConfListener
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so every proxy that exists holds a nonzero
            // nativeRef for its whole life.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet returns the previous flag, so only the first call sees false and releases
            // the handle. Later calls, from user code or from finalize, do nothing, even when they
            // race on different threads.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Calls destroy when the garbage collector finalizes the proxy, which covers proxies
         * nobody destroyed explicitly. After an explicit destroy this does nothing.
         */
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onBeaconDfuAbort(String jsonDfuState)
        {
            // Java assertions are off unless the JVM enables them. In a default run this check is
            // skipped and nativeRef is forwarded as is.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onBeaconDfuAbort(this.nativeRef, jsonDfuState);
        }
        /**
         * Every callback follows the same pattern: the public override checks the flag, and its
         * private native twin receives the handle followed by the same arguments in the same
         * order.
         */
        private native void native_onBeaconDfuAbort(long _nativeRef, String jsonDfuState);

        @Override
        public void onBeaconDfuExecute(String jsonDfuState, String deviceMac, String binFile)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onBeaconDfuExecute(this.nativeRef, jsonDfuState, deviceMac, binFile);
        }
        private native void native_onBeaconDfuExecute(long _nativeRef, String jsonDfuState, String deviceMac, String binFile);

        @Override
        public void onBeaconDfuProgress(int progress, int uid)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onBeaconDfuProgress(this.nativeRef, progress, uid);
        }
        private native void native_onBeaconDfuProgress(long _nativeRef, int progress, int uid);

        @Override
        public void onBeaconFlashLostDetected(int uid)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onBeaconFlashLostDetected(this.nativeRef, uid);
        }
        private native void native_onBeaconFlashLostDetected(long _nativeRef, int uid);

        @Override
        public void onBeaconRSSIChanged(int uid, int rssi)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onBeaconRSSIChanged(this.nativeRef, uid, rssi);
        }
        private native void native_onBeaconRSSIChanged(long _nativeRef, int uid, int rssi);

        @Override
        public void onBeaconStateChanged(int missionStateId, BeaconState beaconState)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onBeaconStateChanged(this.nativeRef, missionStateId, beaconState);
        }
        private native void native_onBeaconStateChanged(long _nativeRef, int missionStateId, BeaconState beaconState);

        @Override
        public void onBeaconVersionFound(int uid, BluespotVersion version)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onBeaconVersionFound(this.nativeRef, uid, version);
        }
        private native void native_onBeaconVersionFound(long _nativeRef, int uid, BluespotVersion version);

        @Override
        public void onBeaconsSeen(int uid)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onBeaconsSeen(this.nativeRef, uid);
        }
        private native void native_onBeaconsSeen(long _nativeRef, int uid);

        @Override
        public void onMissionStateChanged(int missionStateId, MissionState missionState)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onMissionStateChanged(this.nativeRef, missionStateId, missionState);
        }
        private native void native_onMissionStateChanged(long _nativeRef, int missionStateId, MissionState missionState);

        @Override
        public void onMissionsFound(ArrayList<BeaconConfMission> availableMissions)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onMissionsFound(this.nativeRef, availableMissions);
        }
        private native void native_onMissionsFound(long _nativeRef, ArrayList<BeaconConfMission> availableMissions);
   }
}
