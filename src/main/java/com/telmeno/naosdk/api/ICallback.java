/*
 * Defines a success/failure callback that takes a string, with a private CppProxy that forwards
 * each call to native code through a long handle. The proxy's destroy releases the native object,
 * and finalize calls destroy so that garbage collection also frees it.
 */
package com.telmeno.naosdk.api;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is the callback object
 */

public abstract class ICallback {

    public abstract void onSuccess(String string);

    public abstract void onFailure(String string);

    private static final class CppProxy extends ICallback {

        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is rejected because every native call and the release depend on it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // getAndSet lets the release happen at most once, even if destroy and finalize both
            // run or race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(String result) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onSuccess(this.nativeRef, result);
        }

        private native void native_onSuccess(long _nativeRef, String result);

        @Override
        public void onFailure(String result) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onFailure(this.nativeRef, result);
        }

        private native void native_onFailure(long _nativeRef, String result);
    }
}
