package com.renlevex.visiomoveessential.model;

/**
 * A non-fatal error or warning that the map reports to its {@code VMEIssueReportListener}.
 */
public class VMEIssueReport {
}
