/*
 * Carries a fixed description of the device and app: mobile type, device name, device IMEI, HTTP
 * agent, OS version and app name. The single constructor stores each of these in a final field,
 * and a matching getter reads it back.
 */
package com.telmeno.naosdk.api;

public final class DeviceInfo {

    public DeviceInfo(TMOBILETYPE mobileType,
                      String deviceName,
                      String deviceIMEI,
                      String httpAgent,
                      String osVersion,
                      String appName) {
        // No argument is checked, so any value, null included, is stored as given.
        this.mobileType = mobileType;
        this.deviceName = deviceName;
        this.deviceIMEI = deviceIMEI;
        this.httpAgent = httpAgent;
        this.osVersion = osVersion;
        this.appName = appName;
    }

    /**
     * @Brief The type of the mobile device
     */
    final TMOBILETYPE mobileType;

    /**
     * @Brief The type of the mobile device
     */
    public TMOBILETYPE getMobileType() {
        return mobileType;
    }

    final String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    final String deviceIMEI;

    public String getDeviceIMEI() {
        return deviceIMEI;
    }

    final String httpAgent;

    public String getHttpAgent() {
        return httpAgent;
    }

    final String osVersion;

    public String getOsVersion() {
        return osVersion;
    }

    final String appName;

    public String getAppName() {
        return appName;
    }

    @Override
    public String toString() {
        // Null fields print as the text null rather than failing, because string concatenation
        // converts them.
        return "DeviceInfo{" +
                "mobileType=" + mobileType +
                "," + "deviceName=" + deviceName +
                "," + "deviceIMEI=" + deviceIMEI +
                "," + "httpAgent=" + httpAgent +
                "," + "osVersion=" + osVersion +
                "," + "appName=" + appName +
                "}";
    }

}
