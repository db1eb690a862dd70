package com.pritalia.ui.utils;

import android.hardware.fingerprint.FingerprintManager;

import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.webservice.service.ServiceProxy;

import javax.inject.Inject;

/** Receives the fingerprint reading and hands its outcome to the sign-in screen. */
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    public interface FingerprintListener {
        void onFingerprintSuccess();

        void onFingerprintError(String message);
    }

    @Inject
    protected ServiceProxy mServiceProxy;

    private final FingerprintListener listener;

    public FingerprintHandler(URActivity activity, FingerprintListener listener) {
        activity.activityComponent().inject(this);
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        mServiceProxy.sendLogs("FPE" + errorCode, "Fingerprint error : " + errString);
        listener.onFingerprintError(String.valueOf(errString));
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        listener.onFingerprintError(String.valueOf(helpString));
    }

    @Override
    public void onAuthenticationFailed() {
        mServiceProxy.sendLogs("FPF", "Fingerprint not recognized");
        listener.onFingerprintError(null);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        listener.onFingerprintSuccess();
    }
}
