// Stand-in for the Salesforce Marketing Cloud SDK's NotificationManager (not served): posts a Marketing Cloud push as a
// notification whose launch intent carries the message, and reads the message back from that intent.
package com.salesforce.marketingcloud.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

public class NotificationManager {
    static final String EXTRA_MESSAGE = "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE";
    static final String DEFAULT_CHANNEL_ID = "com.salesforce.marketingcloud.DEFAULT_CHANNEL";

    public interface NotificationLaunchIntentProvider {
        PendingIntent getNotificationPendingIntent(Context context, NotificationMessage notificationMessage);
    }

    public interface NotificationChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage notificationMessage);
    }

    private NotificationManager() {
    }

    public static NotificationMessage extractMessage(Intent intent) {
        if (intent == null || intent.getBundleExtra(EXTRA_MESSAGE) == null) {
            return null;
        }
        return new NotificationMessage(intent.getBundleExtra(EXTRA_MESSAGE));
    }

    /** Builds and posts the notification of a message, as the configuration of the push module says. */
    public static int notify(Context context, NotificationCustomizationOptions options, NotificationMessage message) {
        String channelId = options.channelIdProvider != null
                ? options.channelIdProvider.getNotificationChannelId(context, message) : DEFAULT_CHANNEL_ID;
        PendingIntent contentIntent;
        if (options.launchIntentProvider != null) {
            contentIntent = options.launchIntentProvider.getNotificationPendingIntent(context, message);
        } else {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch == null) {
                launch = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
            }
            launch.putExtra(EXTRA_MESSAGE, message.payload());
            contentIntent = PendingIntent.getActivity(context, message.hashCode(), launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(options.smallIconResId)
                .setContentTitle(message.title())
                .setContentText(message.alert())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.alert()))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        int id = message.id() != null ? message.id().hashCode() : message.hashCode();
        android.app.NotificationManager manager =
                (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
        return id;
    }
}
