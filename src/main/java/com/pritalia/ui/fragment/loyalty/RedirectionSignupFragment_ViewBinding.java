package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;

public class RedirectionSignupFragment_ViewBinding extends ConnectionFragment_ViewBinding {
    private RedirectionSignupFragment target;

    private View view7f0a02fc;

    public RedirectionSignupFragment_ViewBinding(final RedirectionSignupFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.redirection_title, "field 'mTitle'", TextView.class);
        target.googleButton = Utils.findRequiredViewAsType(source, R.id.form_google_button_redirection, "field 'googleButton'", SignInButton.class);
        target.mloginSection = Utils.findRequiredViewAsType(source, R.id.form_login_section, "field 'mloginSection'", RelativeLayout.class);
        target.mforgotten = Utils.findRequiredViewAsType(source, R.id.form_password_forgotten, "field 'mforgotten'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.form_connection_button, "field 'mbutton' and method 'emailClick'");
        target.mbutton = Utils.castView(view, R.id.form_connection_button, "field 'mbutton'", Button.class);
        view7f0a02fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emailClick();
            }
        });
        target.memail = Utils.findRequiredViewAsType(source, R.id.form_email_login_input, "field 'memail'", EditText.class);
        target.mEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.form_email_login_text_input_layout, "field 'mEmailTextInputLayout'", TextInputLayout.class);
        target.mpassword = Utils.findRequiredViewAsType(source, R.id.form_password_login_input, "field 'mpassword'", EditText.class);
        target.mPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.form_password_login_text_input_layout, "field 'mPasswordTextInputLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        RedirectionSignupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.googleButton = null;
        target.mloginSection = null;
        target.mforgotten = null;
        target.mbutton = null;
        target.memail = null;
        target.mEmailTextInputLayout = null;
        target.mpassword = null;
        target.mPasswordTextInputLayout = null;

        view7f0a02fc.setOnClickListener(null);
        view7f0a02fc = null;

        super.unbind();
    }
}
