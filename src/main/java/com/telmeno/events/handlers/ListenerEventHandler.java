package com.telmeno.events.handlers;

import android.content.Context;
import android.os.Handler;

/**
 * Delivers the events on the main thread of the listener's context.
 */
public class ListenerEventHandler implements EventHandler {
    private final Object listener;
    private final Handler handler;

    public ListenerEventHandler(Object listener, Context context) {
        this.listener = listener;
        this.handler = new Handler(context.getMainLooper());
    }

    @Override
    public void post(Runnable event) {
        if (listener != null) {
            handler.post(event);
        }
    }
}
