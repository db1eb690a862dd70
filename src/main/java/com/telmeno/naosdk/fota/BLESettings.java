/*
 * Holds one immutable set of BLE connection tuning values, plus the preference keys and default
 * values each value is paired with. The constants only name keys and defaults: nothing here reads
 * or writes preferences, so whatever builds an instance must look the values up and pass them to
 * the constructor. Instances cross into native code as arguments and results of
 * IBeaconConfService.getBLESettings, setBLESettings and synchronizeBeaconWithConf. Other classes
 * in this package can read the package-private final fields directly as well as through the
 * getters.
 */
package com.telmeno.naosdk.fota;

public final class BLESettings {

    /**
     * Each key is the literal "[beaconconf]" joined to a suffix. Both sides are literals, so the
     * whole expression is a compile-time constant; classes that use a key inline its value and
     * must be recompiled if the key changes.
     */
    public final static String AUTO_CONNECT_PREF_KEY = "[beaconconf]"+ "auto_connect";
    /**
     * Each default sits beside the key it pairs with, but this class never applies it. A caller
     * that finds no stored value has to substitute the default itself before calling the
     * constructor.
     */
    public final static boolean AUTO_CONNECT_DEFAULT = true;
    public final static String MAX_CONNECTIONS_TRIES_PREF_KEY = "[beaconconf]"+ "max_conn_tries";
    public final static int MAX_CONNECTIONS_TRIES_DEFAULT = 5;
    public final static String OPS_MAINTHREAD_PREF_KEY = "[beaconconf]"+ "ops_mainthread";
    public final static boolean OPS_MAINTHREAD_DEFAULT = false;
    public final static String CONNECTION_PREF_KEY = "[beaconconf]"+ "connection_timeout";
    public final static int CONNECTION_DEFAULT = 35000;
    public final static String READ_WRITE_TIMEOUT_PREF_KEY = "[beaconconf]"+ "rw_timeout";
    public final static int READ_WRITE_TIMEOUT_DEFAULT = 2000;
    public final static String SERVICES_TIMEOUT_PREF_KEY = "[beaconconf]"+ "services_timeout";
    public final static int SERVICES_TIMEOUT_DEFAULT = 8000;
    public final static String NB_SIMULTANEOUS_CONNECTIONS_PREF_KEY = "[beaconconf]"+ "nb_simultaneous_connections";
    public final static int NB_SIMULTANEOUS_CONNECTIONS_DEFAULT = 4;
    public final static String STOP_SCAN_ON_CONNECTION_PREF_KEY = "[beaconconf]"+ "stop_scan_on_connection";
    public final static boolean  STOP_SCAN_ON_CONNECTION_DEFAULT = false;
    public final static String TTW_AFTER_CONN_PREF_KEY = "[beaconconf]"+ "ttw_after_conn";
    public final static int  TTW_AFTER_CONN_DEFAULT = 2000;
    public final static String TTW_AFTER_AUTH_PREF_KEY = "[beaconconf]"+ "ttw_after_auth";
    public final static int  TTW_AFTER_AUTH_DEFAULT = 500;
    public final static String TTW_BETWEEN_ACTIONS_PREF_KEY = "[beaconconf]"+ "ttw_between_actions";
    public final static int  TTW_BETWEEN_ACTIONS_DEFAULT = 50;
    public final static String TTW_AFTER_GATT_CONNECTION_ERROR_PREF_KEY = "[beaconconf]"+ "ttw_after_gatt_connection_error";
    public final static int  TTW_AFTER_GATT_CONNECTION_ERROR_DEFAULT = 30000;
    public final static String CONNECTION_RSSI_THRESHOLD_PREF_KEY = "[beaconconf]"+ "connection_rssi_threshold";
    /**
     * This is the only negative default. The field is a plain int, so negative thresholds pass
     * through the constructor unchanged.
     */
    public final static int  CONNECTION_RSSI_THRESHOLD_DEFAULT = -80;

    /**
     * No field is range-checked. A zero or negative time value, or a connection count of zero, is
     * stored as given, and what it does depends on the code that reads it.
     */
    final int readWriteTimeOut;
    final int connectionTimeOut;
    final int servicesDiscoveringTimeOut;
    final int maxConnectionsTries;
    final boolean isAutoConnect;
    final boolean isExecutedOnMainThread;
    final int maxSimultaneousConnections;
    final boolean stopScanOnConnection;
    final int timeToWaitAfterConn;
    final int timeToWaitAfterAuth;
    final int timeToWaitBetweenActions;
    final int timeToWaitAfterGattConnectionError;
    final int connectionRssiThreshold;

    /**
     * The parameter order differs from the order of the constants above, and ten of the thirteen
     * parameters are int, so swapping two timing values still compiles. For example, passing
     * CONNECTION_DEFAULT first would store 35000 as readWriteTimeOut.
     */
    public BLESettings(final int readWriteTimeOut, final int connectionTimeOut, final int servicesDiscoveringTimeOut, final int maxConnectionsTries, final boolean isAutoConnect, final boolean isExecutedOnMainThread, final int maxSimultaneousConnections, final boolean stopScanOnConnection, final int timeToWaitAfterConn, final int timeToWaitAfterAuth, final int timeToWaitBetweenActions, final int timeToWaitAfterGattConnectionError, final int connectionRssiThreshold) {
        this.readWriteTimeOut = readWriteTimeOut;
        this.connectionTimeOut = connectionTimeOut;
        this.servicesDiscoveringTimeOut = servicesDiscoveringTimeOut;
        this.maxConnectionsTries = maxConnectionsTries;
        this.isAutoConnect = isAutoConnect;
        this.isExecutedOnMainThread = isExecutedOnMainThread;
        this.maxSimultaneousConnections = maxSimultaneousConnections;
        this.stopScanOnConnection = stopScanOnConnection;
        this.timeToWaitAfterConn = timeToWaitAfterConn;
        this.timeToWaitAfterAuth = timeToWaitAfterAuth;
        this.timeToWaitBetweenActions = timeToWaitBetweenActions;
        this.timeToWaitAfterGattConnectionError = timeToWaitAfterGattConnectionError;
        this.connectionRssiThreshold = connectionRssiThreshold;
    }
    /**
     * The getters are listed alphabetically rather than in constructor order, and each returns its
     * stored field without adjustment.
     */
    public int getConnectionRssiThreshold() {  return this.connectionRssiThreshold; }
    public int getConnectionTimeOut() {  return this.connectionTimeOut; }
    public boolean getIsAutoConnect() {  return this.isAutoConnect; }
    public boolean getIsExecutedOnMainThread() {  return this.isExecutedOnMainThread; }
    public int getMaxConnectionsTries() {  return this.maxConnectionsTries; }
    public int getMaxSimultaneousConnections() {  return this.maxSimultaneousConnections; }
    public int getReadWriteTimeOut() {  return this.readWriteTimeOut; }
    public int getServicesDiscoveringTimeOut() {  return this.servicesDiscoveringTimeOut; }
    public boolean getStopScanOnConnection() {  return this.stopScanOnConnection; }
    public int getTimeToWaitAfterAuth() {  return this.timeToWaitAfterAuth; }
    public int getTimeToWaitAfterConn() {  return this.timeToWaitAfterConn; }
    public int getTimeToWaitAfterGattConnectionError() {  return this.timeToWaitAfterGattConnectionError; }
    public int getTimeToWaitBetweenActions() {  return this.timeToWaitBetweenActions; }

    @Override
    public String toString() {
        // Prints every field in constructor order, which makes it easy to check that positional
        // arguments landed in the intended slots.
        return "BLESettings{" +
            "readWriteTimeOut=" + readWriteTimeOut +
            ",connectionTimeOut=" + connectionTimeOut +
            ",servicesDiscoveringTimeOut=" + servicesDiscoveringTimeOut +
            ",maxConnectionsTries=" + maxConnectionsTries +
            ",isAutoConnect=" + isAutoConnect +
            ",isExecutedOnMainThread=" + isExecutedOnMainThread +
            ",maxSimultaneousConnections=" + maxSimultaneousConnections +
            ",stopScanOnConnection=" + stopScanOnConnection +
            ",timeToWaitAfterConn=" + timeToWaitAfterConn +
            ",timeToWaitAfterAuth=" + timeToWaitAfterAuth +
            ",timeToWaitBetweenActions=" + timeToWaitBetweenActions +
            ",timeToWaitAfterGattConnectionError=" + timeToWaitAfterGattConnectionError +
            ",connectionRssiThreshold=" + connectionRssiThreshold +
            "}";
    }
}
