package com.telmeno.events.handlers;

/**
 * Delivers a provider's events to its listener.
 */
public interface EventHandler {
    void post(Runnable event);
}
