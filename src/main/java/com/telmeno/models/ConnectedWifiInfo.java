package com.telmeno.models;

import android.net.wifi.WifiInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Class for keeping track of the current wifi access point and signal strength
 */
public class ConnectedWifiInfo extends BaseAdvertisement {

    /**
     * Indicates the current connected status of the device
     */
    private byte connected;

    /**
     * The BSSID of the connected access point normalized by removing the colons.
     */
    private String bssid;

    /**
     * The SSID of the connected access point
     */
    private String ssid;

    /**
     * The signal strength of the connected access point
     */
    private int rssi;

    /**
     * The timestamp when the access point information was last updated
     */
    private long timestamp;

    /**
     * Starts with placeholder values so toBytes works before any update.
     */
    public ConnectedWifiInfo() {
        reset();
    }

    /**
     * Clear out data captured from a past connection
     */
    public void reset() {
        timestamp = 0;
        connected = 0;
        ssid = "UNKNOWN";
        bssid = "000000000000";
        rssi = 0;
    }

    /**
     * Proxy for updating the current access point information using a WifiInfo object
     *
     * @param info successfully connected wifi network info
     * @return true if the update was successful, otherwise false
     */
    public boolean update(WifiInfo info) {


        // On a null info or BSSID the previous values stay as they were and false is returned.
        if(info != null && info.getBSSID() != null ) {
            timestamp = System.currentTimeMillis();
            connected = 1;
            ssid = info.getSSID();
            // "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff", the 12 characters that toBytes expects.
            bssid = info.getBSSID().replace(":", "");
            rssi = info.getRssi();
            return true;
        }

        return  false;
    }

    /**
     * Serializes the connected access point data into a byte array.
     *
     * @return the serialized byte stream for the current connection
     */
    public byte[] toBytes() {

        // This is only the initial capacity. The fixed fields take 29 bytes, and 32 more for a
        // full ASCII SSID gives 61.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(61);
        DataOutputStream daos = new DataOutputStream(baos);


        try {
            daos.writeLong(timestamp);
            daos.writeInt(connected == 0 ? 0 : 1);
            // A BSSID of any other length is replaced, so this field is always 12 bytes.
            daos.writeBytes(bssid.length() == 12 ? bssid : "000000000000");

            /**
             * Sanity check to confirm the SSID is not longer than 32 characters
             */
            if (ssid.length() > 32) {
                // Cuts by characters and changes the stored SSID. Multibyte characters can still
                // make the UTF-8 form longer than 32 bytes.
                ssid = ssid.substring(0, 32);
            }

            byte[] ssidBytes = ssid.getBytes("UTF-8");
            daos.writeShort((short) ssidBytes.length);
            daos.write(ssidBytes);
            daos.writeByte(connected);
            // The sign is dropped: -65 dBm is written as 65.
            daos.writeShort((short) Math.abs(rssi));


            daos.flush();
            daos.close();

        } catch (IOException io) {
            return null;
        }

        return baos.toByteArray();
    }

    @Override
    public String toString() {
        return new String("{SSID : " + ssid + " }{BSSID : " + bssid + " }{RSSI : " + rssi + " }");
    }
}
