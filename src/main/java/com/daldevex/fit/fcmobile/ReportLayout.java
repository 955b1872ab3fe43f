package com.daldevex.fit.fcmobile;

/**
 * The report layout
 */
public enum ReportLayout
{
    /**
     * Each profile creates a new page in the report
     */
    Standard,
    /**
     * Pass/Fail profiles are consolidated into the first page of the report
     */
    Consolidated

}
