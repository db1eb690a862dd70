package com.telmeno.helpers;

import android.os.ParcelUuid;

import java.util.UUID;

/**
 * A Bluetooth service UUID in its shortest advertised form: 2 bytes when it lies on the Bluetooth base UUID,
 * else 16 bytes; bytes are little endian as in advertisements.
 */
public class ShortUuid {
    private static final long BASE_LSB = 0x800000805F9B34FBL;
    private static final long BASE_MSB_LOW = 0x0000000000001000L;
    private final UUID uuid;

    public ShortUuid(ParcelUuid parcelUuid) {
        this.uuid = parcelUuid.getUuid();
    }

    private boolean isShort() {
        return uuid.getLeastSignificantBits() == BASE_LSB
                && (uuid.getMostSignificantBits() & 0xFFFFFFFFL) == BASE_MSB_LOW
                && (uuid.getMostSignificantBits() >>> 32) <= 0xFFFF;
    }

    public int getUuidSize() {
        return isShort() ? 2 : 16;
    }

    public byte[] getValueBytes() {
        if (isShort()) {
            int value = (int) (uuid.getMostSignificantBits() >>> 32);
            return new byte[]{(byte) value, (byte) (value >> 8)};
        }
        byte[] bytes = new byte[16];
        long lsb = uuid.getLeastSignificantBits();
        long msb = uuid.getMostSignificantBits();
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (lsb >>> (8 * i));
            bytes[i + 8] = (byte) (msb >>> (8 * i));
        }
        return bytes;
    }

    /**
     * Reads a UUID from big-endian bytes: 2 or 4 bytes for one on the base UUID, else 16 bytes.
     */
    public static ParcelUuid parseUuid(byte[] bytes) {
        if (bytes.length <= 4) {
            long value = 0;
            for (byte b : bytes) {
                value = (value << 8) | (b & 0xFF);
            }
            return new ParcelUuid(new UUID((value << 32) | BASE_MSB_LOW, BASE_LSB));
        }
        long msb = 0;
        long lsb = 0;
        for (int i = 0; i < 8; i++) {
            msb = (msb << 8) | (bytes[i] & 0xFF);
            lsb = (lsb << 8) | (bytes[i + 8] & 0xFF);
        }
        return new ParcelUuid(new UUID(msb, lsb));
    }
}
