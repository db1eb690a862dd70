package com.telmeno.sample.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pritalia.R;

/**
 * SmartPark pushes: the one sent when the car enters the mall's parking, opening SmartPark to ask for the car's spot.
 */
public class PSNotificationManager {
    private static final String CHANNEL_ID = "my_telmeno_service";

    private final Context mContext;

    public PSNotificationManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public void notifyEnterParking(String parkingName) {
        // the car's spot is not known yet: SmartPark asks for it when the push opens it
        mContext.getSharedPreferences("smartParkPreferences", Context.MODE_MULTI_PROCESS).edit()
                .putString("smartparkSuggestedPosition", "unknown").apply();
        String text = mContext.getString(R.string.smartpark_enter_parking_notification, parkingName);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(mContext.getString(R.string.pritalia_app_name))
                .setContentText(text)
                .setAutoCancel(true);

        Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        if (launch != null) {
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launch.putExtra("openFromNotification", true);
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Geolocation",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = builder.build();
        notificationManager.notify(R.id.smartpark_notification, notification);
    }
}
