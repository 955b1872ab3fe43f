package com.daldevex.fit.devices;

import android.hardware.usb.UsbDevice;

/**
 * Hardware Discovery event arguments
 */
public class HardwareDiscoveryEventArgs extends DiscoveryEventArgs<HardwareDiscoveryInfo>
{
	/**
	 * Initializes a new instance of the {@link HardwareDiscoveryEventArgs} class.
	 *
	 * @param deviceID the device identifier
	 * @param deviceObject the USB device
	 * @param eventType Type of the event.
	 */
	public HardwareDiscoveryEventArgs(HardwareID deviceID, UsbDevice deviceObject, DiscoveryEventType eventType)
	{
		// The ID and USB device are wrapped into one HardwareDiscoveryInfo, which handlers receive
		// as the event's item.
		super(new HardwareDiscoveryInfo(deviceID, deviceObject), eventType);		
	}
}
