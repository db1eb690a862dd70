package com.telmeno.naosdk.gatt;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <br>Gatt interface</br>
 * <br>对外提供的与蓝牙低功耗通信的接口</br>
 */
public abstract class GattInterface {

    public abstract boolean connect(String deviceId, boolean background);

    /**
     * Request read actions
     *
     * @param deviceId           the identifier of the connected bluetooth device.
     * @param serviceUUID        the uuid of the service.
     * @param characteristicUUID the uuid of the characteristic to be read.
     * @return true for success otherwise false.
     */
    public abstract boolean read(String deviceId, String serviceUUID, String characteristicUUID);

    /**
     * Request write actions
     *
     * @param deviceId           the identifier of the connected bluetooth device.
     * @param serviceUUID        the uuid of the service.
     * @param characteristicUUID the uuid of the characteristic to be written.
     * @param value              the value to be written.
     * @return true for success otherwise false.
     */
    public abstract boolean write(String deviceId, String serviceUUID, String characteristicUUID, byte[] value);

    public abstract boolean discoverServices(String deviceId);

    public abstract void disconnect(String deviceId);

    /**
     * Clear the Gatt connection
     */
    public abstract void clearGatt();

    /**
     * Wraps a native object through its handle; every call passes nativeRef to the matching native
     * method.
     */
    private static final class CppProxy extends GattInterface {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected up front, so a live proxy always holds a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // getAndSet makes nativeDestroy run at most once, even when destroy is called
            // repeatedly or races with finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws java.lang.Throwable {
            // Releases the native object if no one called destroy; this runs only when the garbage
            // collector finalizes the proxy.
            destroy();
            super.finalize();
        }

        @Override
        public boolean connect(String deviceId, boolean background) {
            // Checked only when assertions are enabled; without them the call still goes to native
            // code after destroy. Each method below uses the same guard.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_connect(this.nativeRef, deviceId, background);
        }

        private native boolean native_connect(long _nativeRef, String deviceId, boolean background);

        @Override
        public boolean read(String deviceId, String serviceUUID, String characteristicUUID) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_read(this.nativeRef, deviceId, serviceUUID, characteristicUUID);
        }

        private native boolean native_read(long _nativeRef, String deviceId, String serviceUUID, String characteristicUUID);

        @Override
        public boolean write(String deviceId, String serviceUUID, String characteristicUUID, byte[] value) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_write(this.nativeRef, deviceId, serviceUUID, characteristicUUID, value);
        }

        private native boolean native_write(long _nativeRef, String deviceId, String serviceUUID, String characteristicUUID, byte[] value);

        @Override
        public boolean discoverServices(String deviceId) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_discoverServices(this.nativeRef, deviceId);
        }

        private native boolean native_discoverServices(long _nativeRef, String deviceId);

        @Override
        public void disconnect(String deviceId) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_disconnect(this.nativeRef, deviceId);
        }

        private native void native_disconnect(long _nativeRef, String deviceId);

        @Override
        public void clearGatt() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_clearGatt(this.nativeRef);
        }

        private native void native_clearGatt(long _nativeRef);
    }
}
