// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's MarketingCloudSdk (not served): keeps the config that
// SFMCSdk.configure hands it and the managers the app asks for; the listeners that ask before it is configured wait.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

public class MarketingCloudSdk {

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final RegistrationManager registrationManager = new RegistrationManager();
    private final PushMessageManager pushMessageManager;

    private MarketingCloudSdk(Context context, MarketingCloudConfig config) {
        this.pushMessageManager = new PushMessageManager(context.getApplicationContext(), config);
    }

    /** Called by SFMCSdk.configure with the push module's config: the SDK is ready and the waiting listeners run. */
    public static void init(Context context, MarketingCloudConfig config) {
        List<WhenReadyListener> listeners;
        synchronized (MarketingCloudSdk.class) {
            instance = new MarketingCloudSdk(context, config);
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (WhenReadyListener listener : listeners) {
            listener.ready(instance);
        }
    }

    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}
