package com.pritalia.ui.utils;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/** Whether the device can sign in by fingerprint, and the start of a fingerprint reading. */
public class FingerprintCustomManager {
    private static FingerprintCustomManager instance;

    private final FingerprintManager fingerprintManager;
    private final KeyguardManager keyguardManager;

    private FingerprintCustomManager(Context context) {
        fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static FingerprintCustomManager getInstance(Context context) {
        if (instance == null) {
            instance = new FingerprintCustomManager(context.getApplicationContext());
        }
        return instance;
    }

    /** A sensor, a secured lock screen and at least one enrolled finger. */
    @SuppressLint("MissingPermission")
    public boolean isDeviceFingerprintReady() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && keyguardManager != null && keyguardManager.isKeyguardSecure()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    @SuppressLint("MissingPermission")
    public CancellationSignal startAuth(FingerprintHandler handler) {
        CancellationSignal cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(null, cancellationSignal, 0, handler, null);
        return cancellationSignal;
    }
}
