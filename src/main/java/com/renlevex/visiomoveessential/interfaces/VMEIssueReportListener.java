package com.renlevex.visiomoveessential.interfaces;

import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.model.VMEIssueReport;

/**
 * Listener useful to catch the map issues at runtime contained in VgMapModule.
 */
public abstract class VMEIssueReportListener {

    /**
     * The issue report reports a non-fatal error or a warning
     *
     * @param mapView     MapView that contains the map that encountered an issue report
     * @param issueReport The issue report
     */
    public void mapDidEncounterIssue(VMEMapView mapView, VMEIssueReport issueReport) {
    }
}
