/*
 * Keeps a name-keyed map of power-meter device interfaces in step with the HID streams found for
 * one hardware ID. The constructor seeds the map from streams already present, then follows the
 * stream discovery's arrival and removal events. Dispose tears down every tracked interface,
 * empties the map, and disposes the stream discovery.
 */
package com.daldevex.fit.usbpowermeter;

import com.daldevex.fit.devices.DeviceInterfaceDiscoveryBase;
import com.daldevex.fit.devices.DiscoveryEventArgs;
import com.daldevex.fit.devices.HardwareID;
import com.daldevex.fit.dotnet.IDisposable;
import com.daldevex.fit.dotnet.IEventHandlerT;
import com.daldevex.fit.logging.FCMLog;
import com.daldevex.fit.logging.ILogger;

/**
 * Discoverer and tracker for HIDDeviceInterfaces.
 */
public class HIDDevInterfaceDiscovery extends DeviceInterfaceDiscoveryBase<IOPMDeviceInterface> implements IOPMDevInterfaceDiscovery
{
	/**
	 * Only this single ID is watched; the array is handed to the stream discovery.
	 */
	public static final HardwareID[] DiscoverableHardwareIDs = { new HardwareID(1003, 8211) };
	private final ILogger _Logger = FCMLog.getLogger(this);
	private HIDIOStreamDiscovery _hidStreamDisco;
	/**
	 * Initializes a new instance of the {@link HIDDevInterfaceDiscovery} class.
	 */
	public HIDDevInterfaceDiscovery()
	{
		_hidStreamDisco = new HIDIOStreamDiscovery(DiscoverableHardwareIDs);
		
		// go through whatever streams are available and add the appropriate HID Interface
		for (HIDIOStream hs : _hidStreamDisco.GetAvailableItems()) 
		{
			// Streams already present go through the same add path as later arrivals.
			AddDeviceImpl(hs);
		}

		// add listeners for new devices and for items that get removed.
		_hidStreamDisco.ItemArrived().AddHandler(
			new IEventHandlerT<DiscoveryEventArgs<HIDIOStream>>() 
			{
				@Override
				public void Invoke(Object sender,
						DiscoveryEventArgs<HIDIOStream> e) {
					AddDeviceImpl(e.getItem());
				}
				
			}
		);
		_hidStreamDisco.ItemRemoved().AddHandler(
			new IEventHandlerT<DiscoveryEventArgs<HIDIOStream>>() 
			{
				@Override
				public void Invoke(Object sender,
						DiscoveryEventArgs<HIDIOStream> e) {
					RemoveDeviceImpl(e.getItem());
				}
				
			}
		
		);
	}
	
	private void AddDeviceImpl(HIDIOStream hs)
	{
		// The stream name is the map key, so a stream seen twice creates only one interface.
		if (!super.getItems().containsKey(hs.getName()))
		{
			_Logger.Debug("Creating new HIDDeviceInterface on COM port " + hs.getName());
			HIDDeviceInterface devInt = new HIDDeviceInterface(hs, this);
			super.AddDevice(devInt);
		}
	}
	
	private void RemoveDeviceImpl(HIDIOStream hs)
	{
		// An unknown name is ignored, so a repeated removal does nothing.
		if (super.getItems().containsKey(hs.getName()))
		{
			HIDDeviceInterface devInt = (HIDDeviceInterface) super.getItems().get(hs.getName());
			// The interface is disposed before it is dropped from the map.
			devInt.Dispose();
			_Logger.Debug("Removing HIDDeviceInterface on COM port " + hs.getName());
			super.RemoveDevice(devInt);
		}
	}
	
	@Override
	public void Dispose() {
		for (String key : super.getItems().keySet())
		{
			if (super.getItems().get(key) instanceof IDisposable)
			{
				((IDisposable)super.getItems().get(key)).Dispose();
			}
		}
		// The map is cleared only after each disposable entry is disposed, and the stream
		// discovery is disposed last.
		super.getItems().clear();
		_hidStreamDisco.Dispose();
	}
}
