package com.telmeno.naosdk.api;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is the GPS geofencing manager
 */

public abstract class IGPSGeofencingManager {

    /**
     * @brief The name of the provider that controls geofence entries
     */
    public static final String GEOFENCES_PROVIDER = "geofences_provider";

    /**
     * @brief The name of the provider that controls pdb entries
     */
    public static final String PDB_PROVIDER = "pdb_provider";

    /**
     * @brief The id for the metacircle containing all sites
     */
    public static final String SITES_METACIRCLE_ID = "sites_metacircle";

    /**
     * @brief The id for the metacircle containing all pdbs
     */
    public static final String PDBS_METACIRCLE_ID = "pdbs_metacircle";

    /**
     * @brief Registers the given GPS geofences
     * @param geofenceIds the list of geofences
     * @param uuid the id of the geofence or metacircle
     */
    public abstract void registerGPSGeofences(
            ArrayList<GeofenceOS> geofenceIds,
            String uuid);

    /**
     * Proxy that forwards geofence registration to the native object behind nativeRef.
     */
    private static final class CppProxy extends IGPSGeofencingManager {

        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero reference fails construction.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // getAndSet guarantees nativeDestroy runs once, even if destroy and finalize overlap.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native object if the proxy is collected without destroy.
         */
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void registerGPSGeofences(ArrayList<GeofenceOS> geofenceIds,
                                         String uuid) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The list and uuid go to the native side unchanged. uuid may be a geofence id or one
            // of the metacircle ids above.
            native_registerGPSGeofences(this.nativeRef, geofenceIds, uuid);
        }

        private native void native_registerGPSGeofences(long _nativeRef,
                                                        ArrayList<GeofenceOS> geofenceIds,
                                                        String uuid);
    }
}
