/*
 * Connects four views of the code-entry layout to SignUpValidationEmailFragment's handlers:
 * validate, resend, close box and back to sign-up. unbind detaches them again.
 */
package com.pritalia.ui.fragment.loyalty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class SignUpValidationEmailFragment_ViewBinding implements Unbinder {
    /**
     * The target fragment; unbind sets it to null, and that null value marks the binding as
     * released.
     */
    private SignUpValidationEmailFragment target;

    /**
     * The four view fields keep the clicked views so their listeners can be removed during unbind.
     */
    private View view7f0a0272;
    private View view7f0a026f;
    private View view7f0a08a7;
    private View view7f0a0270;

    @UiThread
    public SignUpValidationEmailFragment_ViewBinding(final SignUpValidationEmailFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws if an id is missing from source, so every one of the four
        // views must exist in the layout.
        view = Utils.findRequiredView(source, R.id.email_validation_validate, "method 'goToStep3'");
        view7f0a0272 = view;
        // Each handler uses a debouncing listener, so quick repeated taps do not start two
        // validations or two resend requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToStep3();
            }
        });
        view = Utils.findRequiredView(source, R.id.email_validation_send_new_code, "method 'sendNewCode'");
        view7f0a026f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendNewCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.validation_box_close, "method 'closeBox'");
        view7f0a08a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeBox();
            }
        });
        view = Utils.findRequiredView(source, R.id.email_validation_signup, "method 'goToSignUp'");
        view7f0a0270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToSignUp();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws rather than dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f0a0272.setOnClickListener(null);
        view7f0a0272 = null;
        view7f0a026f.setOnClickListener(null);
        view7f0a026f = null;
        view7f0a08a7.setOnClickListener(null);
        view7f0a08a7 = null;
        view7f0a0270.setOnClickListener(null);
        view7f0a0270 = null;

    }
}
