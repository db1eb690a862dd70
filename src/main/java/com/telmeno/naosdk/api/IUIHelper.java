package com.telmeno.naosdk.api;

/**
 * Lets the engine show a message to the user.
 */
public abstract class IUIHelper {
    public abstract void showMessage(String message);
}
