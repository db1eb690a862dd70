/*
 * Connects three views in the email-check layout to their
 * SignUpInterstitialValidationEmailFragment handlers, and removes those connections again in
 * unbind.
 */
package com.pritalia.ui.fragment.loyalty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class SignUpInterstitialValidationEmailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose methods the listeners call; it is cleared by unbind, and that cleared
     * value is what marks the binding as released.
     */
    private SignUpInterstitialValidationEmailFragment target;

    /**
     * Each view field keeps a clicked view so that unbind can later detach its listener.
     */
    private View view7f0a026c;
    private View view7f0a026e;
    private View view7f0a026b;

    @UiThread
    public SignUpInterstitialValidationEmailFragment_ViewBinding(final SignUpInterstitialValidationEmailFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.email_validation_cta, "method 'openEmail'");
        view7f0a026c = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap starts only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.email_validation_send_code, "method 'resendCode'");
        view7f0a026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resendCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.email_validation_continue, "method 'goToStep2'");
        view7f0a026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToStep2();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of detaching listeners from views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f0a026c.setOnClickListener(null);
        view7f0a026c = null;
        view7f0a026e.setOnClickListener(null);
        view7f0a026e = null;
        view7f0a026b.setOnClickListener(null);
        view7f0a026b = null;

    }
}
