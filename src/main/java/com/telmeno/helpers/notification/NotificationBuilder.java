package com.telmeno.helpers.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * Builds the SDK's notifications (foreground services, wake-up), with a channel from Android O on.
 */
public final class NotificationBuilder {
    private NotificationBuilder() {
    }

    public static String getDefaultChannelId(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? NotificationO.getChannelId(context) : null;
    }

    @SuppressWarnings("deprecation")
    public static Notification buildNotification(Context context, String title, String text, int icon, String channelId,
                                                 boolean ongoing, boolean autoCancel, boolean onlyAlertOnce,
                                                 PendingIntent contentIntent, Bitmap largeIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return NotificationO.createNotification(context, title, text, icon, channelId, ongoing, autoCancel,
                    onlyAlertOnce, contentIntent, largeIcon);
        }
        Notification.Builder builder = new Notification.Builder(context)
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
