package com.telmeno.helpers.ui;

import android.app.Activity;
import android.widget.Toast;

import com.telmeno.naosdk.api.IUIHelper;

/**
 * Shows the engine's messages to the user as toasts on the given activity.
 */
public class ActivityUiHelper extends IUIHelper {
    private final Activity activity;

    public ActivityUiHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showMessage(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
