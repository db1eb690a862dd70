/*
 * Holds one BLE scan result: timestamp, device name, raw advertisement bytes and tx power, plus
 * fields decoded from the raw bytes. The four-argument constructor parses the raw bytes into local
 * name, flags, manufacturer data keyed by company id, service UUIDs, and service data keyed by
 * UUID. AdvertisementPacket later reads these fields to build its packet.
 */
package com.telmeno.models;

import android.os.ParcelUuid;
import android.util.Log;
import android.util.SparseArray;

import com.telmeno.advertising.BleByteUtils;
import com.telmeno.advertising.BleRecord;
import com.telmeno.advertising.BleRecordList;
import com.telmeno.advertising.BleRecordParser;
import com.telmeno.helpers.ShortUuid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleScanData {
    public long timestamp;
    public String deviceName;
    public byte[] rawBytes;
    public int txPower;

    public String localName;
    public SparseArray<byte[]> manufacturerData;
    public Map<ParcelUuid, byte[]> serviceData;
    public List<ParcelUuid> serviceUuids;
    public int flags;

    /**
     * Uses empty strings and empty collections so that callers can read every field except
     * rawBytes without a null check.
     */
    public BleScanData() {
        timestamp = 0;
        this.deviceName = "";
        this.rawBytes = null;
        this.txPower = 0;
        this.localName = "";
        this.manufacturerData = new SparseArray<>();
        this.serviceData = new HashMap<>();
        this.serviceUuids = new ArrayList<>();
        this.flags = 0;
    }

    /**
     * localName and flags are not set here, so they stay null and 0 unless the raw bytes contain
     * matching records.
     */
    public BleScanData(long timestamp, String deviceName, byte[] rawBytes, int txPower) {
        this.timestamp = timestamp;
        this.deviceName = deviceName;
        this.rawBytes = rawBytes;
        this.txPower = txPower;
        this.manufacturerData = new SparseArray<>();
        this.serviceData = new HashMap<>();
        this.serviceUuids = new ArrayList<>();

        parseScanRecord(this.rawBytes);
    }

    /**
     * Any exception while parsing is caught and logged, and fields filled before the failure keep
     * their values, so a partly decoded result is possible.
     */
    private void parseScanRecord(byte[] advertisementData) {
        try {
            BleRecordList records = BleRecordParser.parse(advertisementData);

            // complete local name, else shortened local name
            BleRecord localNameRecord = BleRecordParser.findByType(records, 9);
            if (localNameRecord != null) {
                // Decoded with the platform default charset.
                this.localName = new String(localNameRecord.getData());
            } else {
                localNameRecord = BleRecordParser.findByType(records, 8);
                if (localNameRecord != null) {
                    this.localName = new String(localNameRecord.getData());
                }
            }

            BleRecord flagsRecord = BleRecordParser.findByType(records, 1);
            if (flagsRecord != null) {
                this.flags = flagsRecord.getData()[0];
            }

            // manufacturer specific data
            ArrayList<BleRecord> manufacturerRecords = new BleRecordList();
            manufacturerRecords.addAll(BleRecordParser.filterByType(records, 255));
            for (BleRecord manufacturerData : manufacturerRecords) {
                byte data[] = manufacturerData.getData().clone();
                if (data.length > 1) {
                    // The company id sits little-endian in the first two bytes, so bytes 0x34,
                    // 0x12 give 0x1234, and the rest of the record is the data. Records of one
                    // byte or less are skipped.
                    int companyId = (data[0] & 0xFF) + ((data[1] & 0xFF) << 8);
                    this.manufacturerData.append(companyId, Arrays.copyOfRange(data, 2, data.length));
                }
            }

            // 16, 32 and 128 bit service uuid lists, complete and incomplete
            ArrayList<BleRecord> uuidRecords = new BleRecordList();
            uuidRecords.addAll(BleRecordParser.filterByType(records, 3));
            uuidRecords.addAll(BleRecordParser.filterByType(records, 2));
            uuidRecords.addAll(BleRecordParser.filterByType(records, 5));
            uuidRecords.addAll(BleRecordParser.filterByType(records, 4));
            uuidRecords.addAll(BleRecordParser.filterByType(records, 7));
            uuidRecords.addAll(BleRecordParser.filterByType(records, 6));
            for (BleRecord uuidRecord : uuidRecords) {
                int uuidSize = BleRecord.uuidSizeFor(uuidRecord.getType());
                byte[] uuidData = uuidRecord.getData();
                // Splits the record into UUIDs of the size its type implies and drops trailing
                // bytes that do not fill a whole UUID; for example, 5 bytes with 2-byte UUIDs give
                // two UUIDs.
                for (int offset = 0; offset + uuidSize <= uuidData.length; offset += uuidSize) {
                    byte[] bytes = Arrays.copyOfRange(uuidData, offset, offset + uuidSize);
                    // UUID bytes arrive least significant first in the advertisement and are
                    // reversed before parsing.
                    BleByteUtils.reverse(bytes);
                    this.serviceUuids.add(ShortUuid.parseUuid(bytes));
                }
            }

            // 16, 32 and 128 bit service data
            ArrayList<BleRecord> serviceDataRecords = new BleRecordList();
            serviceDataRecords.addAll(BleRecordParser.filterByType(records, 22));
            serviceDataRecords.addAll(BleRecordParser.filterByType(records, 32));
            serviceDataRecords.addAll(BleRecordParser.filterByType(records, 33));
            for (BleRecord serviceData : serviceDataRecords) {
                // Only records longer than their UUID are stored, with the bytes after the UUID as
                // the value; a repeated UUID overwrites the earlier map entry.
                if (serviceData.getLength() > BleRecord.uuidSizeFor(serviceData.getType())) {
                    byte bytes[] = Arrays.copyOfRange(serviceData.getData(), 0, BleRecord.uuidSizeFor(serviceData.getType()));
                    BleByteUtils.reverse(bytes);
                    ParcelUuid uuid = ShortUuid.parseUuid(bytes);
                    this.serviceData.put(uuid, Arrays.copyOfRange(serviceData.getData(), BleRecord.uuidSizeFor(serviceData.getType()), serviceData.getData().length));
                }
            }
        } catch (Exception e) {
            Log.w("parseBleDataFromArray:", e.toString());
        }

    }
}
