package com.telmeno.advertising;

/**
 * One AD structure of a BLE advertisement: its length (type byte included), AD type and data.
 */
public class BleRecord {
    private final int length;
    private final int type;
    private final byte[] data;

    public BleRecord(int length, int type, byte[] data) {
        this.length = length;
        this.type = type;
        this.data = data;
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Size of the service UUID that starts the data of a UUID list or service data record of the given AD type.
     */
    public static int uuidSizeFor(int type) {
        switch (type) {
            case 4:
            case 5:
            case 32:
                return 4;
            case 6:
            case 7:
            case 33:
                return 16;
            default:
                return 2;
        }
    }
}
