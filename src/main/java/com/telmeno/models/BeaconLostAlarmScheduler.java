/*
 * Sets a one-shot wake-up alarm that broadcasts to BeaconCheckLostAlarmReceiver a set period after
 * scheduleCheck. The alarm's PendingIntent and the AlarmManager are built once in the constructor
 * and shared by scheduleCheck and cancelCheck, so cancelCheck removes an alarm set earlier by
 * scheduleCheck.
 */
package com.telmeno.models;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

public class BeaconLostAlarmScheduler {
    private final String logTag = "g";
    private final AlarmManager alarmManager;
    private final PendingIntent alarmIntent;
    /**
     * Delay from scheduling to firing, 90 000 ms by default; setPeriodSeconds replaces it.
     */
    private int periodMs = 90 * 1000;
    private Context context;


    public BeaconLostAlarmScheduler(Context context) {
        Intent alarmReceiver = new Intent(context, BeaconCheckLostAlarmReceiver.class);

        this.context = context.getApplicationContext();

        this.alarmIntent = PendingIntent.getBroadcast(
                context, 
                1, 
                alarmReceiver, 
                PendingIntent.FLAG_IMMUTABLE);

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public void scheduleCheck() {
        // FLAG_NO_CREATE looks up a broadcast PendingIntent with request code 0 for the receiver
        // and returns null instead of creating one, so alarmUp is true only when that lookup finds
        // one.
        boolean alarmUp = (PendingIntent.getBroadcast(this.context, 0,
                new Intent(this.context, BeaconCheckLostAlarmReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE) != null);

        Log.d(logTag, "startSchedulingCheckExitJob period (ms): " + periodMs + ", alarmUp? " + alarmUp);

        if(!alarmUp) {
            Calendar calendar = Calendar.getInstance();

            // RTC_WAKEUP alarm at now plus periodMs that may fire while the device idles; with the
            // default it fires 90 000 ms after this call.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis() + periodMs, alarmIntent);
        }
    }

    public void setPeriodSeconds(int seconds) {
        // For example, 45 gives 45 000 ms, which the next scheduleCheck uses.
        this.periodMs = seconds * 1000;
    }

    public void cancelCheck() {
        if(alarmManager!=null && alarmIntent != null)
            alarmManager.cancel(alarmIntent);
        Log.d(logTag, "stopScheduling");
    }
}
