/*
 * Pairs a VMEMapView with a VMEIssueReportListener in one IssueReportListener signal, both set by
 * the only constructor. The listener is kept in the field named mLifeCycleListener, whose declared
 * type is VMEIssueReportListener.
 */
package com.renlevex.visiomoveessential.signals;

import com.renlevex.abaf.api.AbstractSignal;
import com.renlevex.abaf.api.Signal;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.interfaces.VMEIssueReportListener;

/**
 *
 * Issue Report Listener Signal
 *
 */

@Signal(name = "IssueReportListener")
public class VMEIssueReportListenerSignal extends AbstractSignal {
    //-----------------------------------------------------------------
    // Public attributes
    //-----------------------------------------------------------------
    public VMEIssueReportListener mLifeCycleListener;
    /**
     * Holds the map view passed to the constructor, next to the listener.
     */
    public VMEMapView mMapView;

    //-----------------------------------------------------------------
    // Public constructor
    //-----------------------------------------------------------------
    public VMEIssueReportListenerSignal(VMEMapView aMapView,
                                        VMEIssueReportListener aLifeCycleListener) {
        // Both references are stored as given, with no null check, so a receiver gets the same
        // view and listener objects the sender passed.
        mMapView = aMapView;
        mLifeCycleListener = aLifeCycleListener;
    }
}
