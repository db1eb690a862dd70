// Stand-in for the Salesforce Marketing Cloud SDK's PushMessageManager (not served): tells Marketing Cloud pushes
// (data "_sid" = "SFMC") from others and turns them into notifications.
package com.salesforce.marketingcloud.messages.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

public class PushMessageManager {
    private final Context context;
    private final MarketingCloudConfig config;

    public PushMessageManager(Context context, MarketingCloudConfig config) {
        this.context = context;
        this.config = config;
    }

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        NotificationCustomizationOptions options = config.notificationCustomizationOptions();
        if (options == null) {
            options = NotificationCustomizationOptions.create(context.getApplicationInfo().icon, null, null);
        }
        NotificationManager.notify(context, options, NotificationMessage.fromData(message.getData()));
        return true;
    }
}
