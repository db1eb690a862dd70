/*
 * Converts between Java ints or shorts and big-endian byte arrays, and reverses a byte array in
 * place.
 */
package com.telmeno.advertising;

import java.nio.ByteBuffer;

public class BleByteUtils {

    public static int toUnsigned(byte b) {
        // Masking drops sign extension, so byte -1 yields 255 rather than -1.
        return b & 0xFF;
    }

    public static int bytesToInt(byte[] bytes) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        // ByteBuffer defaults to big-endian, so {0,0,1,2} gives 258; bytes past the first four are
        // ignored, and fewer than four throw BufferUnderflowException.
        return byteBuffer.getInt();
    }

    public static short bytesToShort(byte[] bytes) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        return byteBuffer.getShort();
    }

    public static void reverse(byte[] array) {
        int length = array.length;
        for (int i = 0; i < length / 2; i++) {
            byte b = array[i];
            array[i] = array[length - 1 - i];
            array[length - 1 - i] = b;
        }
    }

    public static byte[] intToBytes(int i) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.putInt(i);
        return byteBuffer.array();
    }

    public static byte[] shortToBytes(short s) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        byteBuffer.putShort(s);
        return byteBuffer.array();
    }
}
