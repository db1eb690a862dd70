/*
 * Defines a single string debug callback whose private CppProxy hands each call to native code
 * through a long handle and frees that native object once, on destroy or on finalization.
 */
package com.telmeno.naosdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is the debug callback object
 */

public abstract class IDebugCallback {

    public abstract void onDebugCallback(String string);

    private static final class CppProxy extends IDebugCallback {

        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Zero is refused because it cannot name a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onDebugCallback(String result) {
            // The check applies only when Java assertions are enabled; without them the call goes
            // straight to native code.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onDebugCallback(this.nativeRef, result);
        }

        private native void native_onDebugCallback(long _nativeRef, String result);
    }
}
