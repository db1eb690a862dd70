package com.pritalia.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.URApplication;
import com.auth0.android.jwt.JWT;
import com.pritalia.R;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.component.DaggerActivityComponent;
import com.pritalia.webservice.service.ServiceProxy;

import java.util.Date;

import javax.inject.Inject;

/**
 * Watches the signed-in customer's access token while the app is bound to it: a minute before the token expires it
 * broadcasts {@code <app_scheme>.service.notification.error}, upon which the container refreshes the sign-in.
 */
public class LoginCheckService extends Service {

    private static final long CHECK_DELAY = 60 * 1000L;

    @Inject
    ServiceProxy mServiceProxy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkToken();
            handler.postDelayed(this, CHECK_DELAY);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerActivityComponent.builder()
            .applicationComponent(URApplication.Companion.get(this).getComponent())
            .build()
            .inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        handler.post(check);
        return new Binder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        handler.removeCallbacks(check);
        return false;
    }

    private void checkToken() {
        String token = UBSharedPreferencesHelper.getCognitoAccessToken();
        if (token == null || token.isEmpty()) {
            return;
        }
        Date expiresAt = new JWT(token).getExpiresAt();
        if (expiresAt != null && expiresAt.getTime() - CHECK_DELAY < System.currentTimeMillis()) {
            mServiceProxy.sendLogs("token_refresh", "Access token expires, sign-in refreshed");
            sendBroadcast(new Intent(getString(R.string.app_scheme) + ".service.notification.error"));
        }
    }
}
