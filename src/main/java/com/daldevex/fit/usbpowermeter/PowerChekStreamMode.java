package com.daldevex.fit.usbpowermeter;

/**
 * Describes whether the PowerChek is communicating through a Bluetooth or USB interface.
 */
public enum PowerChekStreamMode {
	/**
	 * Communicating through Bluetooth.
	 */
	BT,
	
	/**
	 * Communicating through USB.
	 */
	USB;
}
