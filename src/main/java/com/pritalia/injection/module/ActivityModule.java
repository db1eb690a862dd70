package com.pritalia.injection.module;

import android.app.Activity;

/**
 * Module of the activity-scoped component; the activity component takes all it injects from the application component.
 */
@dagger.Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }
}
