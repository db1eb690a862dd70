/*
 * Collects scan records and serializes them into one binary packet. The packet starts with a
 * 4-byte header holding the total size and the record count, both 16-bit. Each record then follows
 * as an 8-byte timestamp, a field-count byte and a run of key/length/value fields. addRecord
 * appends records and tracks the latest timestamp, computeSize predicts the encoded length field
 * by field, and toBytes writes the bytes and checks the written count against that prediction.
 * Both methods must list the same fields under the same conditions, so a change to one needs the
 * matching change in the other.
 */
package com.telmeno.models;

import android.os.ParcelUuid;

import com.telmeno.advertising.BleByteUtils;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.ShortUuid;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class AdvertisementPacket extends BaseAdvertisement {
    /**
     * Records in insertion order; reset replaces the vector with a new empty one, so it is not
     * null after construction.
     */
    private Vector<BleScanData> records;
    /**
     * Timestamp of the most recently added record, not necessarily the largest one; 0 after reset.
     */
    private long lastTimestamp;
    /**
     * Reset to 0 and incremented once per added record.
     */
    private int packetCount;

    public AdvertisementPacket() {
        reset();
    }

    /**
     * Gives the field key byte that toBytes writes before a service-data entry, chosen by the UUID
     * size in bytes: 2 gives 6, 4 gives 14 and 16 gives 15. Any other size falls back to 6, the
     * same key as size 2.
     */
    public static int lengthCodeFor(int uuidSize) {
        switch (uuidSize) {
            case 2:
                return 6;
            case 4:
                return 14;
            case 16:
                return 15;
            default:
                return 6;
        }
    }

    /**
     * Adds the 4-byte header to the encoded length of every record, where each field costs 1 key
     * byte, a 2-byte length and its value. Example: a record with device name "Tag", non-zero
     * flags and nothing else costs 8 + 1 + 5 (tx power) + 6 + 4 = 24 bytes, so the packet is 28.
     */
    public int computeSize() {
        int size = 4;
        for (BleScanData bleScanData : records) {
            int recordSize = 0;

            //timestamp
            recordSize += 8;

            //nb fields
            recordSize += 1;

            //txpower field
            recordSize += 1/*nb key length field length*/ + 2/*key length field length*/ + 2;

            //deviceName field
            if (bleScanData.deviceName != null && !bleScanData.deviceName.equalsIgnoreCase("")) {
                // Counts one byte per char, matching DataOutputStream.writeBytes in toBytes, which
                // writes only the low byte of each char.
                recordSize += 1/*nb key length field length*/ + 2/*key length field length*/ + bleScanData.deviceName.length();
            }

            //localName field
            if (bleScanData.localName != null && !bleScanData.localName.equalsIgnoreCase("")) {
                recordSize += 1/*nb key field length*/ + 2/*key length field length*/ + bleScanData.localName.length();
            }

            //serviceUuids field
            if (bleScanData.serviceUuids != null) {
                // ShortUuid decides how many bytes each UUID takes; a UUID whose size is 0 or less
                // adds nothing here.
                for (ParcelUuid uuid : bleScanData.serviceUuids) {
                    ShortUuid shortUuid = new ShortUuid(uuid);
                    int uuidSize = shortUuid.getUuidSize();
                    if (uuidSize > 0) {
                        recordSize += 1/*nb key field length*/ + 2/*key length field length*/ + uuidSize;
                    }
                }
            }

            //flags field
            if (bleScanData.flags != 0) {
                // Flags carry a single value byte and are left out entirely when zero.
                recordSize += 1/*nb key field length*/ + 2/*key length field length*/ + 1;
            }

            //manufacturerData field
            if (bleScanData.manufacturerData != null) {
                for (int i = 0; i < bleScanData.manufacturerData.size(); i++) {
                    int length = bleScanData.manufacturerData.valueAt(i).length;
                    // The extra 2 bytes are the company id that toBytes writes ahead of the data
                    // bytes.
                    recordSize += 1/*nb key field length*/ + 2/*key length field length*/ + (length + 2);
                }
            }

            //serviceData field (similar to service uuid but with additional field)
            if (bleScanData.serviceData != null && bleScanData.serviceData.keySet() != null) {
                // Each entry's value is its UUID bytes followed by that UUID's service data bytes.
                for (ParcelUuid serviceUuid : bleScanData.serviceData.keySet()) {
                    ShortUuid shortUuid = new ShortUuid(serviceUuid);
                    int length = shortUuid.getUuidSize();
                    int length2 = bleScanData.serviceData.get(serviceUuid).length;
                    recordSize += 1/*nb key field length*/ + 2/*key length field length*/ + (length + length2);
                }
            }
            size += recordSize;
        }
        return size;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public void reset() {
        packetCount = 0;
        lastTimestamp = 0;
        records = new Vector<>();
    }

    public void addRecord(BleScanData record) {
        records.add(record);
        packetCount += 1;
        lastTimestamp = record.timestamp;
    }

    /**
     * Writes the packet in the layout computeSize measures and returns the bytes, or null if the
     * stream throws IOException. The buffer is presized to the computed size; a mismatch between
     * written and computed size is only logged, and the bytes are still returned.
     */
    public byte[] toBytes() {
        int size = computeSize();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(size);
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // writeShort keeps only the low 16 bits of both the size and the record count.
            dataOutputStream.writeShort(size); // total size, allows to check the whole packet was encoded
            dataOutputStream.writeShort(getRecordCount());

            for (BleScanData bleScanData : records) {
                dataOutputStream.writeLong(bleScanData.timestamp);

                //nb fields
                int nbKeys = 0;
                // This count must agree with the fields written below; tx power is always present
                // and is added separately when the byte is written.
                if (bleScanData.deviceName != null && !bleScanData.deviceName.equalsIgnoreCase("")) {
                    nbKeys += 1;
                }
                if (bleScanData.localName != null && !bleScanData.localName.equalsIgnoreCase("")) {
                    nbKeys += 1;
                }
                if (bleScanData.serviceUuids != null) {
                    nbKeys += bleScanData.serviceUuids.size();
                }
                if (bleScanData.flags != 0) {
                    nbKeys += 1;
                }
                if (bleScanData.serviceData != null) {
                    nbKeys += bleScanData.serviceData.size();
                }
                if (bleScanData.manufacturerData != null) {
                    nbKeys += bleScanData.manufacturerData.size();
                }
                dataOutputStream.writeByte(nbKeys + 1/*txpower field*/);

                //command
                dataOutputStream.writeByte(1); //0x01 Advertisement

                //txpower, can be less than zero
                dataOutputStream.writeShort(2); //field key length
                // Math.abs drops the sign, so a power of -59 is written as 59.
                dataOutputStream.writeShort(Math.abs(bleScanData.txPower)); //value

                //deviceName field
                if (bleScanData.deviceName != null && !bleScanData.deviceName.equalsIgnoreCase("")) {
                    dataOutputStream.writeByte(0x09); //field key
                    dataOutputStream.writeShort(bleScanData.deviceName.length()); //field key length
                    // One byte per char, as counted by computeSize.
                    dataOutputStream.writeBytes(bleScanData.deviceName);
                }

                //localName field
                if (bleScanData.localName != null && !bleScanData.localName.equalsIgnoreCase("")) {
                    dataOutputStream.writeByte(0x02); //field key
                    dataOutputStream.writeShort(bleScanData.localName.length()); //field key length
                    dataOutputStream.writeBytes(bleScanData.localName);
                }

                //serviceUuids field (similar to serviceData field but without additional field data)
                if (bleScanData.serviceUuids != null) {
                    for (ParcelUuid serviceUuid : bleScanData.serviceUuids) {
                        ShortUuid shortUuid = new ShortUuid(serviceUuid);
                        int uuidLength = shortUuid.getUuidSize();
                        dataOutputStream.writeByte(0x03); //serviceUuid field code name
                        dataOutputStream.writeShort(uuidLength);
                        // Key 0x03, then the UUID size from ShortUuid, then the UUID bytes it
                        // supplies.
                        dataOutputStream.write(shortUuid.getValueBytes());
                    }
                }

                //flags field
                if (bleScanData.flags != 0) {
                    dataOutputStream.writeByte(0x04); //field key
                    dataOutputStream.writeShort(1); //field key length
                    dataOutputStream.writeByte((byte) bleScanData.flags); //flags = 1 byte only
                }

                //manufacturerData field
                if (bleScanData.manufacturerData != null) {
                    for (int i = 0; i < bleScanData.manufacturerData.size(); i++) {
                        // The company id is cast to short, turned into bytes and then reversed, so
                        // the order written is the reverse of what shortToBytes returns.
                        byte[] arrKey = BleByteUtils.shortToBytes((short) bleScanData.manufacturerData.keyAt(i));
                        byte[] arrVal = bleScanData.manufacturerData.valueAt(i);
                        BleByteUtils.reverse(arrKey);
                        dataOutputStream.writeByte(0x05); //field key
                        dataOutputStream.writeShort(arrKey.length + arrVal.length);//arrKey.length => value key, arrVal.length => value length
                        dataOutputStream.write(arrKey);//value key
                        dataOutputStream.write(arrVal);//value
                    }
                }

                //serviceData field (similar to serviceUuid field but with additional field)
                if (bleScanData.serviceData != null && bleScanData.serviceData.keySet() != null) {
                    for (ParcelUuid serviceUuid : bleScanData.serviceData.keySet()) {
                        ShortUuid shortUuid = new ShortUuid(serviceUuid);
                        int length = shortUuid.getUuidSize();
                        int length2 = bleScanData.serviceData.get(serviceUuid).length;
                        // The key depends on the UUID size through lengthCodeFor, rather than
                        // being a fixed key as for the other fields.
                        dataOutputStream.writeByte(lengthCodeFor(length));
                        dataOutputStream.writeShort(length + length2);
                        dataOutputStream.write(shortUuid.getValueBytes());
                        dataOutputStream.write(bleScanData.serviceData.get(serviceUuid));
                    }
                }
            }

            // Compares the bytes actually written with the computed size; a difference is logged
            // but does not stop the return.
            if (dataOutputStream.size() != size) {
                Log.alwaysWarn(getClass().getName(), " We only send " + dataOutputStream.size() + "/" + size + " bytes, something's wrong!");
            }
            dataOutputStream.flush();
            dataOutputStream.close();
        } catch (IOException e) {
            return null;
        }

        packetCount = size;

        return byteArrayOutputStream.toByteArray();
    }

    public int getRecordCount() {
        // Returns 0 when records is null.
        return (records == null) ? 0 : records.size();
    }
}
