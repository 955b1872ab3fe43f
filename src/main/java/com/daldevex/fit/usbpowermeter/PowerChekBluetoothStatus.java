package com.daldevex.fit.usbpowermeter;

/**
 * An enum used to describe the on/off status of the Bluetooth radio within the unit.
 */
public enum PowerChekBluetoothStatus {
	/**
	 * Indicates the power radio is turned off.
	 */
	OFF,
	
	/**
	 * Indicates the power radio is turned on (listening).
	 */
	ON,
	
	/**
	 * Indicates the power radio is connected.
	 */
	CONNECTED;
	
	/**
	 * Gets the power radio status represented by a given integer raw value.
	 * @param x An integer raw value.
	 * @return The <code>PowerChekBluetoothStatus</code> value represented by <code>x</code>.
	 */
	public static PowerChekBluetoothStatus fromInteger(int x) {
	    // Explicit cases keep the raw codes independent of the order of the constants.
	    switch (x) {
	        case 0:
	            return PowerChekBluetoothStatus.OFF;
	        case 1:
	        	return PowerChekBluetoothStatus.ON;
	        case 2:
	        	return PowerChekBluetoothStatus.CONNECTED;
	    }
	    // Raw values outside 0 to 2, including negatives, return null, so callers must check
	    // before using the result.
	    return null;
	}
	
	/**
	 * Parses a <code>PowerChekBluetoothStatus</code> from a string, if it matches one of the known enum values.
	 * @param string String for which to attempt to parse.
	 * @return The <code>PowerChekBluetoothStatus</code> value represented by <code>string</code>, if any, and <code>null</code> otherwise.
	 */
	public static PowerChekBluetoothStatus fromString(String string) {
		// Case is ignored, so "on" parses as ON; a null argument throws NullPointerException
		// rather than returning null.
		if (string.equalsIgnoreCase("OFF"))
			return PowerChekBluetoothStatus.OFF;
		else if (string.equalsIgnoreCase("ON"))
			return PowerChekBluetoothStatus.ON;
		else if (string.equalsIgnoreCase("CONNECTED"))
			return PowerChekBluetoothStatus.CONNECTED;
		else
			return null;
	}
}
