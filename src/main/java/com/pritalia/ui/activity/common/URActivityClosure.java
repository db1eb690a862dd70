/*
 * Handles the outcome of a Facebook login for a URActivity by writing it to URActivity.LOGGER: an
 * info line on success or cancel, and an error line carrying the exception's text on failure.
 */
package com.pritalia.ui.activity.common;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class URActivityClosure implements FacebookCallback<com.facebook.login.LoginResult> {
    final URActivity activity;

    URActivityClosure(URActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.facebook.login.LoginResult loginresult)
    {
        URActivity.LOGGER.i("Facebook Logged in");
    }

    @Override
    public void onCancel()
    {
        URActivity.LOGGER.i("Facebook Login canceled");
    }

    @Override
    public void onError(FacebookException facebookexception)
    {
        URActivity.LOGGER.e("Facebook Login error : " + facebookexception);
    }
}
