package com.telmeno.naosdk.api.external;

import android.app.Notification;
import android.content.Context;

import com.telmeno.R;
import com.telmeno.helpers.notification.NotificationBuilder;

/**
 * Class used to configure Wakeup notifications based on the 2 available monitoring capabilities:
 * GPS scanning or BEACON scanning.
 * Usage is based on notification definition.
 * Normal usage:
 *      NAOServicesConfig.enableOnSiteWakeUp(context, siteId, notifierClass, NAOWakeUpRegistrationListener)
 */

public abstract class NAOWakeUpNotifier {
    
    /**
     * Must be set through setContext before wakeUpNotification is called; the default notification
     * reads its strings and channel from it.
     */
    private Context context;

    /**
     * Method to call when this service exited the BEACON range
     */
    public void onExitBeaconArea() {
    }

    /**
     * Method to call when this service is in range
     * It can be GPS or BEACON
     */
    public abstract void onEnterBeaconArea();

    /**
     * Method to call when this service enters the GPS range
     */
    public void onEnterGPSArea() {

    }


    /**
     * Method to call when this service exited the GPS range
     */
    public void onExitGPSArea() {

    }

    /**
     * Method to call when Wake Up Service exit a GPS & Beacon area
     */
    public void onExitCoverage() {

    }

    /**
     * This method allows to define the notification that shall be displayed to the user
     *
     * @return notification object to be displayed
     */
    public Notification wakeUpNotification() {
        // The default notification uses the same string for title and text, with the platform info
        // icon on the default channel.
        return NotificationBuilder.buildNotification(context,context.getString(R.string.pst_notification_name),context.getString(R.string.pst_notification_name),
                android.R.drawable.ic_dialog_info,NotificationBuilder.getDefaultChannelId(context),false,false,false,null, null);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
