/*
 * Holds string constants that name analytics events; the class has no behavior, only public static
 * labels.
 */
package com.daldevex.fit.googleanalytics;

/**
 * Google Analytics Event Tracking Enumerations
 * 
 */
public class Event 
{
	public final static String STORED_ARCHIVE_DATA = "Stored Archive Data";
	
	public final static String STORED_REPORTS = "Stored Reports";
	
	public final static String STORED_IMAGES = "Stored Images";
	
	public final static String STORED_LOGS = "Stored OPM Logs";

	public final static String BREADCRUMB = "Breadcrumbs";
	
	public final static String PROBE_DETECTED = "P5000i Detected";
	
	/**
	 * Unlike the other labels, this one holds a {0} positional placeholder, so it is a template
	 * that needs a name filled in rather than a finished event name.
	 */
	public final static String HID_DETECTED = "{0} Detected";
	
	public final static String PROBE_ACTIVATION = "P5000i Activation";
	
	public final static String PROBE_UPGRADE = "P5000i Upgrade";
	
	public final static String CACHING_ARCHIVES = "Caching Archives";
	
	public final static String BOOTSTRAP = "Bootstrap";
	
	public final static String BUTTON_CLICK = "Button Click";
	
	public final static String DOLPHIN_TEST_EXECUTION = "Dolphin Test Execution";
	
	public final static String TOTAL_TEST_TIME = "Total Test Time";
	
	public final static String PER_ARCHIVE_ITEM = "Per Archive Item";
}
