package com.telmeno.helpers;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

public final class MqttOptionsHelper {
    private MqttOptionsHelper() {
    }

    /**
     * Connection options for the engine's broker: credentials as given, automatic reconnect, clean session.
     */
    public static MqttConnectOptions createOptions(Context context, String url, String user, String password) {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setServerURIs(new String[]{url});
        if (user != null && !user.isEmpty()) {
            options.setUserName(user);
        }
        if (password != null) {
            options.setPassword(password.toCharArray());
        }
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        return options;
    }
}
