package com.telmeno.models;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Class for keeping track of visible wifi access points and serializing them.
 */
public class WifiScan extends BaseAdvertisement implements Parcelable {
    /**
     * Required by Parcelable to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<WifiScan> CREATOR = new Parcelable.Creator<WifiScan>() {
        @Override
        public WifiScan createFromParcel(Parcel in) {
            return new WifiScan(in);
        }

        @Override
        public WifiScan[] newArray(int size) {
            return new WifiScan[size];
        }
    };
    static final int classHash = WifiScan.class.hashCode();
    /**
     * A list of visible access points
     */
    private TreeSet<AccessPoint> accessPoints;
    /**
     * The timestamp of the last added scan results, stored in parcels
     */
    private long timestamp;
    /**
     * The elapsed realtime of the last added scan results, written by toBytes
     */
    private long elapsedRealtime;

    /**
     * Class constructor
     */
    public WifiScan() {
        // Ordered and deduplicated by BSSID through AccessPoint.compareTo.
        accessPoints = new TreeSet<AccessPoint>();
        reset();
    }

    /**
     * Class constructor.  Initializes the access points from a parcel.
     *
     * @param in the parcel to read from
     */
    public WifiScan(Parcel in) {
        this();
        readFromParcel(in);
    }

    /**
     * Utility function to return RF channel number from frequency
     *
     * @param frequency the frequency in MHz
     * @return 0 if unsupported channel number, otherwise the RF channel number
     */
    public static int channelFromFrequency(int frequency) {
        int channel = 0;
        // Examples: 2437 MHz gives round(30 * 0.2) = 6, 5240 gives 36 + (60 / 20) * 4 = 48, and
        // 5745 gives 149. Anything up to 2412 maps to 1, 5321 to 5500 maps to 100, and anything
        // above 5805 gives 0.
        if (frequency <= 2412)
            channel = 1;
        else if (frequency <= 2474)
            channel = Math.round((frequency - 2407) * 0.2f);
        else if (frequency <= 2484)
            channel = 14;
        else if (frequency <= 5180)
            channel = 36;
        else if (frequency <= 5320)
            channel = 36 + (((frequency - 5180) / 20) * 4);
        else if (frequency <= 5500)
            channel = 100;
        else if (frequency <= 5805)
            channel = (frequency - 5000) / 5;
        return channel;
    }

    /**
     * Utility function to return the AP encryption type from the ScanResult
     *
     * @param scanResult the scan result to inspect
     * @return null if unknown encryption, otherwise one of "WEP", "WPA", "WPA2", "Open"
     */
    public static String securityType(ScanResult scanResult) {
        final String capabilities = scanResult.capabilities;
        // A null result is turned into security 2 by setFromScanResult.
        if (capabilities == null)
            return null;

        final String[] securityModes = {"WEP", "WPA", "WPA2"};

        // Searched from the end so "WPA2" wins over "WPA", which every WPA2 string also contains.
        for (int i = securityModes.length - 1; i >= 0; i--) {
            if (capabilities.contains(securityModes[i])) {
                return securityModes[i];
            }
        }

        return "Open";
    }

    private void readFromParcel(Parcel in) {
        int count;
        AccessPoint accessPoint;

        // The read order must match writeToParcel exactly: timestamp, count, then ssid, bssid,
        // rssi, channel and security for each access point.
        accessPoints.clear();

        timestamp = in.readLong();
        count = in.readInt();

        for (int index = 0; index < count; index++) {

            accessPoint = new AccessPoint();

            accessPoint.ssid = in.readString();
            accessPoint.bssid = in.readString();
            accessPoint.rssi = in.readInt();
            accessPoint.channel = in.readInt();
            accessPoint.security = in.readInt();

            // An access point whose BSSID is already present is not added.
            accessPoints.add(accessPoint);
        }
    }

    /**
     * Clear out all stored access point information, and reset the timestamps
     */
    private void reset() {
        timestamp = 0;
        elapsedRealtime = 0;
        accessPoints.clear();
    }

    /**
     * Total number of unique access points stored
     *
     * @return the number of access points
     */
    public int getAccessPointCount() {
        return accessPoints.size();
    }

    /**
     * Iterator for looping over all stored access points
     *
     * @return the access point iterator
     */
    public Iterator<AccessPoint> getAccessPointIterator() {
        return accessPoints.iterator();
    }

    /**
     * Clear out the access points and reset the timestamps.
     */
    public void clear() {
        timestamp = 0;
        elapsedRealtime = 0;
        accessPoints.clear();
    }

    /**
     * Adds scan results to the list of devices, if it is a unique AP.
     *
     * @param accessPoints the scan results to add
     */
    public void addScanResults(List<ScanResult> accessPoints, long timestamp, long elapsedRealtime) {
        // A null list changes nothing. An empty list still updates both timestamps.
        if (accessPoints != null) {
            for (int i = 0; i < accessPoints.size(); i++) {
                // An existing entry with the same BSSID is kept and the new reading is dropped.
                this.accessPoints.add(new AccessPoint(accessPoints.get(i)));
            }
            this.timestamp = timestamp;
            this.elapsedRealtime = elapsedRealtime;
        }
    }

    /**
     * Serializes the access point data into a byte array.
     */
    public byte[] toBytes() {

        // This is only the initial capacity. Each record is 18 bytes plus the SSID bytes, so 50
        // for a 32-byte SSID, and the stream grows if needed.
        int bufferSize = accessPoints != null ? accessPoints.size() * 51 : 0;

        // elapsed realtime (8) + access point count (4)
        bufferSize += 8 + 4;

        ByteArrayOutputStream baos = new ByteArrayOutputStream(bufferSize);
        DataOutputStream daos = new DataOutputStream(baos);

        try {
            // Only elapsedRealtime is written here. timestamp goes only into parcels.
            daos.writeLong(elapsedRealtime);

            if (accessPoints != null) {
                daos.writeInt(accessPoints.size());
                Iterator<WifiScan.AccessPoint> apIter = getAccessPointIterator();

                while (apIter.hasNext()) {
                    AccessPoint ap = apIter.next();
                    if (ap instanceof WifiScan.AccessPoint) {
                        // Written with no length prefix, one byte per character, so the layout
                        // relies on the 12-character BSSID set by setFromScanResult.
                        daos.writeBytes(ap.bssid);
                        if (ap.ssid.length() > 32) {
                            // Cuts by characters and changes the stored SSID. The UTF-8 form can
                            // still exceed 32 bytes.
                            ap.ssid = ap.ssid.substring(0, 32);
                        }
                        byte[] ssidBytes = ap.ssid.getBytes("UTF-8");
                        daos.writeShort((short) ssidBytes.length);
                        daos.write(ssidBytes);
                        // Only the low 8 bits are kept. Channels above 127, such as 149, read back
                        // negative unless they are read as unsigned.
                        daos.writeByte(ap.channel);
                        // The sign is dropped: -70 dBm is written as 70.
                        daos.writeShort((short) Math.abs(ap.rssi));
                        daos.writeByte(ap.security);
                    }
                }
            } else {
                daos.writeInt(0);
            }

            daos.flush();
            daos.close();

        } catch (IOException io) {
            return null;
        }

        return baos.toByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match readFromParcel.
        dest.writeLong(timestamp);
        dest.writeInt(getAccessPointCount());

        for (AccessPoint ap : accessPoints) {
            dest.writeString(ap.ssid);
            dest.writeString(ap.bssid);
            dest.writeInt(ap.rssi);
            dest.writeInt(ap.channel);
            dest.writeInt(ap.security);
        }
    }

    /**
     * Identity is the BSSID alone: compareTo, equals and hashCode all use it. As an inner class,
     * each instance refers to its WifiScan.
     */
    public class AccessPoint implements Comparable<AccessPoint> {
        /**
         * Wifi Channel
         */
        public int channel;

        /**
         * Wifi SSID
         */
        public String ssid;

        /**
         * Wifi BSSID
         */
        public String bssid;

        /**
         * Wifi signal strength level
         */
        public int rssi;

        /**
         * Wifi security (0=open, 1=secured, 2=unknown)
         */
        public int security;

        /**
         * Class constructor
         */
        public AccessPoint() {
            reset();
        }

        public AccessPoint(ScanResult scanResult) {
            reset();
            setFromScanResult(scanResult);
        }

        /**
         * Reset AP data
         */
        private void reset() {
            channel = 0;
            ssid = "";
            bssid = "";
            rssi = 0;
            // 2 means unknown until a scan result sets it.
            security = 2;
        }

        /**
         * Comparator method allows for use with TreeSets, for efficiently removing duplicate AP records
         */
        @Override
        public int compareTo(AccessPoint another) {
            return this.bssid.compareTo(another.bssid);
        }

        /**
         * Copy scan results to the access point record
         * @param scanResult the scan result to copy from
         */
        public void setFromScanResult(ScanResult scanResult) {
            // A null scan result leaves the reset defaults in place.
            if (scanResult != null) {
                channel = WifiScan.channelFromFrequency(scanResult.frequency);
                ssid = scanResult.SSID;
                // Needs at least 12 characters once the colons are removed. For example,
                // "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
                bssid = scanResult.BSSID.replaceAll(":", "").substring(0, 12);
                rssi = scanResult.level;
                // A null type gives 2, "Open" gives 0, and WEP, WPA or WPA2 give 1.
                security = (WifiScan.securityType(scanResult) == null) ? 2 : (!(WifiScan.securityType(scanResult).contains("Open") ? true : false)) ? 1 : 0;
            }
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof AccessPoint && this.bssid.equals(((AccessPoint) obj).bssid);
        }

        @Override
        public int hashCode() {
            return this.bssid.hashCode();
        }
    }

}
