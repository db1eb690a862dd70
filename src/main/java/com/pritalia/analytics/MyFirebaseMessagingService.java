/*
 * Receives Firebase Cloud Messaging events. Incoming messages are split between the Marketing
 * Cloud SDK and a local path that logs the message and shows a system notification. Refreshed
 * registration tokens are stored locally and, when a user is connected, sent to the server.
 * onCreate builds a Dagger ActivityComponent from the application's component and injects
 * mDataManager, which onNewToken needs, so injection has to run before any callback uses that
 * field. A local message shows a notification only if it carries a notification block; a data-only
 * message is just logged.
 */
package com.pritalia.analytics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.URApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.injection.component.ActivityComponent;
import com.pritalia.injection.component.DaggerActivityComponent;
import com.pritalia.ui.activity.ContainerActivity;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FIREBASE\u00A0INSTANCE\u00A0ID";

    /**
     * Stays null until mActivityComponent.inject runs in onCreate, which assigns it through the
     * generated members injector.
     */
    @Inject
    DataManager mDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is a local variable and is dropped after injection; only the injected
        // field outlives it.
        ActivityComponent mActivityComponent = DaggerActivityComponent.builder()
                .applicationComponent(URApplication.Companion.get(this).getComponent())
                .build();

        mActivityComponent.inject(this);


    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Marketing Cloud pushes go to the SDK through an asynchronous requestSdk callback and
        // never reach the local notification code below.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            // Pass the message to the SDK's message handler for Marketing Cloud data-containing push messages
            MarketingCloudSdk.requestSdk(
                    sdk -> sdk.getPushMessageManager().handleMessage(remoteMessage));
        } else {
            //Not a Marketing Cloud message, can handle these using FCM or other systems
            Log.d(TAG, "From: " + remoteMessage.getFrom());

            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            }

            // The notification's title and body are passed to sendNotification as they arrive,
            // without checks.
            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
                sendNotification(remoteMessage.getNotification());
            }

        }

    }


    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token: " + s);
        // The token is saved locally on every refresh, before the connection check, so it is kept
        // even when nothing is sent to the server.
        UBSharedPreferencesHelper.setLocalFirebasePushToken(s);
        // Server registration also carries the current user's push opt-in flag, read from
        // ContainerActivity's static user.
        if( ContainerActivity.isUserConnected() ) {
            mDataManager.setRemoteFirebasePushTokenNoReturn(s, ContainerActivity.getUser_2().isOptinPush());
        }
    }


    /**
     * Builds and posts a high-priority, auto-cancelling notification from a notification block.
     * Tapping it opens ContainerActivity.
     */
    private void sendNotification(RemoteMessage.Notification remoteMessage) {

        Intent intent = new Intent(this, ContainerActivity.class);
        // With CLEAR_TOP, if ContainerActivity is already in the task, the activities above it are
        // finished and it comes to the front, so no second copy is stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The channel id has to match the one registered below for Android O and later. The body
        // is used both as the collapsed text and as the expanded BigTextStyle text.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_firebase_service")
                .setContentTitle(remoteMessage.getTitle())
                .setContentText(remoteMessage.getBody())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(getApplicationContext().getResources(), R.drawable.icon))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(remoteMessage.getBody())
                        .setBigContentTitle(remoteMessage.getTitle()))
                .setSmallIcon(R.drawable.icon);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels only exist from API 26. Creating a channel again with the same id keeps the
        // existing one, so doing this for every message adds no duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_firebase_service", "Firebase Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        if (notificationManager == null) {
            Log.e(TAG, "COULD NOT SHOW NOTIFICATION");
        } else {
            // A fixed id means each new notification replaces the one still shown instead of
            // adding another.
            notificationManager.notify(42069, notificationBuilder.build());
        }
    }
}
