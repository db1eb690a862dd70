/*
 * Fills the three view fields of TwitterRemovedFragment and connects the reset button to
 * forgotClick. unbind clears those fields and detaches the listener.
 */
package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;

public class TwitterRemovedFragment_ViewBinding implements Unbinder {
    private TwitterRemovedFragment target;

    /**
     * Holds the reset button so unbind can remove its listener.
     */
    private View view7f0a031b;

    @UiThread
    public TwitterRemovedFragment_ViewBinding(final TwitterRemovedFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, so the
        // layout must provide an EditText and two TextViews with these ids.
        target.memail = Utils.findRequiredViewAsType(source, R.id.form_email_forgotten, "field 'memail'", EditText.class);
        target.merror = Utils.findRequiredViewAsType(source, R.id.form_error_forgotten, "field 'merror'", TextView.class);
        target.mtitle = Utils.findRequiredViewAsType(source, R.id.form_error_twitter_title, "field 'mtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.form_password_forgotten, "method 'forgotClick'");
        view7f0a031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotClick();
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so its fields can still be cleared after
        // this.target is set to null; a second call throws.
        TwitterRemovedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fragment's fields stops it from keeping views alive after unbind.
        target.memail = null;
        target.merror = null;
        target.mtitle = null;

        view7f0a031b.setOnClickListener(null);
        view7f0a031b = null;

    }
}
