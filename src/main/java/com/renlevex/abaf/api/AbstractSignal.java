package com.renlevex.abaf.api;

/** Base of the signals the state machine carries between components. */
public abstract class AbstractSignal
{
    public String mSenderName;

    public static String getSignalName(Class<?> signalClass)
    {
        Signal annotation = signalClass.getAnnotation(Signal.class);
        return annotation != null ? annotation.name() : signalClass.getSimpleName();
    }
}
