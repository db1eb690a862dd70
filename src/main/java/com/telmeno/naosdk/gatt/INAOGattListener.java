/*
 * Declares the callbacks a device connection reports, each keyed by a device address string:
 * connection, disconnection, service discovery, attribute reads and writes, and errors. Java code
 * can subclass it directly. The nested proxy instead holds a handle to a native object and
 * forwards every callback to a native method along with that handle. The proxy must be destroyed
 * once so the native object is released, either explicitly or from its finalizer.
 */
package com.telmeno.naosdk.gatt;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class INAOGattListener
{

    /**
     * Base constructor
     */
    public INAOGattListener()
    {
    }

    public abstract void onConnected(final String in_device_address);

    public abstract void onReadAttribute(final String in_device_address, final String in_attribute_uuid, final byte[] in_attribute_data);

    public abstract void onServicesDiscovered(final String in_device_address, final HashSet<String> in_service_uuid_list);

    public abstract void onDisconnected(final String in_device_address);

    public abstract void onWriteAttribute(final String in_device_address, final String in_attribute_uuid);

    public abstract void onGattError(final String in_device_address, final int in_gatt_error);

    /**
     * Implementation backed by a native object. Each override checks the destroyed flag and then
     * passes nativeRef plus the arguments to the matching native method.
     */
    private static final class CppProxy extends INAOGattListener
    {
        /**
         * Handle to the native object. The constructor guarantees it is never zero.
         */
        private final long nativeRef;
        /**
         * Atomic so that an explicit destroy() and the finalizer thread cannot both release the
         * native object.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so every later native call receives a non-zero
            // reference.
            if (nativeRef == 0)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        @java.lang.Override
        public void onConnected(java.lang.String in_device_address)
        {
            // This check runs only when JVM assertions are enabled. Without them the call goes
            // straight to the native method.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onConnected(this.nativeRef, in_device_address);
        }

        private native void native_onConnected(long _nativeRef, java.lang.String in_device_address);

        @java.lang.Override
        public void onReadAttribute(java.lang.String in_device_address, java.lang.String in_attribute_uuid, byte[] in_attribute_data)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onReadAttribute(this.nativeRef, in_device_address, in_attribute_uuid, in_attribute_data);
        }

        private native void native_onReadAttribute(long _nativeRef, java.lang.String in_device_address, java.lang.String in_attribute_uuid, byte[] in_attribute_data);

        @java.lang.Override
        public void onServicesDiscovered(java.lang.String in_device_address, java.util.HashSet<String> in_service_uuid_list)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onServicesDiscovered(this.nativeRef, in_device_address, in_service_uuid_list);
        }

        private native void native_onServicesDiscovered(long _nativeRef, java.lang.String in_device_address, java.util.HashSet<String> in_service_uuid_list);

        @java.lang.Override
        public void onDisconnected(java.lang.String in_device_address)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onDisconnected(this.nativeRef, in_device_address);
        }

        private native void native_onDisconnected(long _nativeRef, java.lang.String in_device_address);

        @java.lang.Override
        public void onWriteAttribute(java.lang.String in_device_address, java.lang.String in_attribute_uuid)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onWriteAttribute(this.nativeRef, in_device_address, in_attribute_uuid);
        }

        private native void native_onWriteAttribute(long _nativeRef, java.lang.String in_device_address, java.lang.String in_attribute_uuid);

        @java.lang.Override
        public void onGattError(java.lang.String in_device_address,  int in_gatt_error)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onGattError(this.nativeRef, in_device_address, in_gatt_error);
        }

        private native void native_onGattError(long _nativeRef, java.lang.String in_device_address,  int in_gatt_error);

        public void destroy()
        {
            // getAndSet returns the previous value. Only the first caller sees false and releases
            // the native side, and later calls, including the one from finalize, do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed)
                this.nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object if the proxy is collected without an explicit destroy().
            // After an earlier destroy() this call is a no-op.
            destroy();
            super.finalize();
        }
    }

}
