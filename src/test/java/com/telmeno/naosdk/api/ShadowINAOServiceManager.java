package com.telmeno.naosdk.api;

import com.telmeno.naosdk.api.external.NaoAlert;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

import stubs.nao.NaoEngine;

/**
 * Puts the engine stand-in (stubs.nao.NaoEngine) in the place of INAOServiceManager's native methods under
 * Robolectric (registered in robolectric.properties).
 */
@Implements(INAOServiceManager.class)
public class ShadowINAOServiceManager {

    @Implementation
    protected static INAOServiceManager createInstance(ISensorProxyFactory sensorFactory, IPlatformThreadFactory threadFactory,
                                                       ISynchroBroker synchroBroker, IMqttBroker mqttBroker, IHttpHelper httpHelper,
                                                       IPrefHelper prefHelper, IConnectivityHelper connectivityHelper,
                                                       DeviceInfo deviceInfo, String rootDir) {
        return new NaoEngine(sensorFactory, threadFactory, synchroBroker, mqttBroker, httpHelper, prefHelper,
                connectivityHelper, deviceInfo, rootDir);
    }

    @Implementation
    protected static String getDefaultRootURL() {
        return NaoEngine.getDefaultRootURL();
    }

    @Implementation
    protected static String getSoftwareVersion() {
        return NaoEngine.getSoftwareVersion();
    }

    @Implementation
    protected static ArrayList<String> getUuidList(String pdbIdsJsonString, String rootDir) {
        return NaoEngine.getUuidList(pdbIdsJsonString, rootDir);
    }

    @Implementation
    protected static ArrayList<GeofenceOS> getGeofenceGPS(String rootPath, String apiKey, LocationFix fix) {
        return NaoEngine.getGeofences(rootPath, apiKey, fix);
    }

    @Implementation
    protected static ArrayList<GeofenceOS> getPdbsMetaCircle(String rootPath, String apiKey, LocationFix fix) {
        return NaoEngine.getGeofences(rootPath, apiKey, fix);
    }

    @Implementation
    protected static ArrayList<NaoAlert> parseAlertsFromFile(String filepath, String uuidList) {
        return NaoEngine.parseAlertsFromFile(filepath, uuidList);
    }
}
