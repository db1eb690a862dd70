/*
 * Adapts dispatch of a plain AbstractSignal to the typed handleSignal(T) by an unchecked cast.
 */
package com.renlevex.abaf.runtime;

import com.renlevex.abaf.api.AbstractSignal;

public abstract class VgAfSignalHandler<T>
{
    public void handleSignal(AbstractSignal s)
    {
        @SuppressWarnings("unchecked")
        T signal = (T) s;
        handleSignal(signal);
    }

    public abstract void handleSignal(T signal);

}
