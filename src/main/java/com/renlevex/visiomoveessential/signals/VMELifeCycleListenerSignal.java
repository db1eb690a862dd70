/*
 * Pairs a VMEMapView with a VMELifeCycleListener in one LifeCycleListener signal, both set by the
 * only constructor. It has the same layout as the issue report listener signal, differing only in
 * the listener type.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMELifeCycleListener;

/**
 *
 * LifeCycle Listener Signal
 *
 */

@Signal(name = "LifeCycleListener")
public class VMELifeCycleListenerSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public attributes
    //-----------------------------------------------------------------
    public VMELifeCycleListener mLifeCycleListener;

    /**
     * Holds the map view passed to the constructor, next to the listener.
     */
    public VMEMapView mMapView;
    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------
    public VMELifeCycleListenerSignal(VMEMapView aMapView,
                                      VMELifeCycleListener aLifeCycleListener) {
        // Both references are stored as given, with no null check, so a receiver gets the same
        // view and listener objects the sender passed.
        mMapView = aMapView;
        mLifeCycleListener = aLifeCycleListener;

    }
}
