package com.telmeno.naosdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is the crashlytic utility that will serve for providing crash feedback
 */

public abstract class ICrashLogHelper {

    /**
      * @brief Set custom id.
      *
      * @param id the identifier.
      */
    public abstract void setUserIdentifier(String id);

    /**
      * @brief Set custom string key and stored a string value.
      *
      * @param key key for mapping.
      * @param str string.
      */
    public abstract void setString(String key, String str);

    /**
      * @brief Set custom boolean key and value.
      *
      * @param key key for mapping.
      * @param value true/false.
      */
    public abstract void setBool(String key, boolean value);

    /**
      * @brief Set custom float key and value.
      *
      * @param key key for mapping.
      * @param value float.
      */
    public abstract void setFloat(String key, float value);

    /**
      * @brief Set custom integer key and value.
      *
      * @param key key for mapping.
      * @param value integer.
      */
    public abstract void setInt(String key, int value);

    /**
      * @brief Log.
      *
      * @param msg the message to log.
      */
    public abstract void log(String msg);

    /**
     * Same native-proxy pattern as ICallback: every method passes nativeRef first to a matching
     * native method.
     */
    private static final class CppProxy extends ICrashLogHelper {

        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Zero is rejected, so the proxy always refers to a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // The flag flips before the native call, so a second destroy or a later finalize
            // releases nothing again.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native object when the proxy is collected without destroy. When this runs
         * depends on the garbage collector.
         */
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void setUserIdentifier(String id) {
            // Calls after destroy are misuse, and this assertion catches them only when assertions
            // are enabled.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setUserIdentifier(this.nativeRef, id);
        }

        private native void native_setUserIdentifier(long _nativeRef, String id);

        @Override
        public void setString(String key, String str) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The key and value strings are handed to the native side unchanged.
            native_setString(this.nativeRef, key, str);
        }

        private native void native_setString(long _nativeRef, String key, String str);

        @Override
        public void setBool(String key, boolean value) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setBool(this.nativeRef, key, value);
        }

        private native void native_setBool(long _nativeRef, String key, boolean value);

        @Override
        public void setFloat(String key, float value) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setFloat(this.nativeRef, key, value);
        }

        private native void native_setFloat(long _nativeRef, String key, float value);

        @Override
        public void setInt(String key, int value) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setInt(this.nativeRef, key, value);
        }

        private native void native_setInt(long _nativeRef, String key, int value);

        @Override
        public void log(String msg) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_log(this.nativeRef, msg);
        }

        private native void native_log(long _nativeRef, String msg);
    }
}
