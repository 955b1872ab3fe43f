/*
 * Lists the output formats a report can be produced in.
 */
package com.daldevex.fit.fcmobile;

public enum ReportFormat
{
    HTML, PDF
}
