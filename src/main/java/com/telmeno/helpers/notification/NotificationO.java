package com.telmeno.helpers.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Notifications from Android O on: on the SDK's own channel.
 */
public final class NotificationO {
    private static final String CHANNEL_ID = "nao_sdk_channel";

    private NotificationO() {
    }

    /** Creates the SDK's channel if needed and returns its id. */
    public static String getChannelId(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "NAO", NotificationManager.IMPORTANCE_LOW));
        }
        return CHANNEL_ID;
    }

    public static Notification createNotification(Context context, String title, String text, int icon, String channelId,
                                                  boolean ongoing, boolean autoCancel, boolean onlyAlertOnce,
                                                  PendingIntent contentIntent, Bitmap largeIcon) {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(icon)
                .setOngoing(ongoing)
                .setAutoCancel(autoCancel)
                .setOnlyAlertOnce(onlyAlertOnce);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        return builder.build();
    }
}
