package com.pritalia.ui.fragment.loyalty;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class RegisterConditionsFragment_ViewBinding implements Unbinder {
    private RegisterConditionsFragment target;

    public RegisterConditionsFragment_ViewBinding(RegisterConditionsFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        RegisterConditionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.loader = null;
    }
}
