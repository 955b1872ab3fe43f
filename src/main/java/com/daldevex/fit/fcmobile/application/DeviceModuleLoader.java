package com.daldevex.fit.fcmobile.application;

import com.daldevex.fit.applications.unity.IUnityContainer;
import com.daldevex.fit.devices.DiscoveryEventArgs;
import com.daldevex.fit.devices.HardwareDiscovery;
import com.daldevex.fit.devices.HardwareDiscoveryInfo;
import com.daldevex.fit.devices.HardwareID;
import com.daldevex.fit.dotnet.IEventHandlerT;
import com.daldevex.fit.fcmobile.application.inspection.IInspectionModule;
import com.daldevex.fit.fcmobile.application.opm.IOPMModule;
import com.daldevex.fit.logging.ILogger;
import com.daldevex.fit.logging.ILoggerFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DeviceModuleLoader  
{
	/**
	 * Each ID here needs a matching entry in _moduleTypeMap. An ID without one is still discovered
	 * but loads nothing.
	 */
	private static HardwareID[] DiscoverableHardwareIDs = new HardwareID[]
		{
			new HardwareID(1003, 8211), // USB Power Meter
			new HardwareID(1003, 24857), // Inspection
			new HardwareID(5518, 8193), // Inspection
		};
	
	private IUnityContainer _container;
	private ILogger Logger;
	private HardwareDiscovery _hardwareDisco;
	private Map<HardwareID, Class<? extends IModule>> _moduleTypeMap; 
	private IApplicationStatus _appStatus;
	
	public DeviceModuleLoader(IUnityContainer container, ILoggerFactory loggerFactory, IApplicationStatus appStatus)
	{
		_container = container;
		_appStatus = appStatus;
		Logger = loggerFactory.CreateLogger(this);
		_hardwareDisco = new HardwareDiscovery(Arrays.asList(DiscoverableHardwareIDs));
		_moduleTypeMap = new HashMap<HardwareID, Class<? extends IModule>>();
		_moduleTypeMap.put(new HardwareID(1003, 8211), IOPMModule.class); // OPM
		_moduleTypeMap.put(new HardwareID(1003, 24857), IInspectionModule.class); // Inspection 
		_moduleTypeMap.put(new HardwareID(5518, 8193), IInspectionModule.class); // Inspection
		_hardwareDisco.ItemArrived().AddHandler(new IEventHandlerT<DiscoveryEventArgs<HardwareDiscoveryInfo>>()
		{
			@Override
			public void Invoke(Object sender,
					DiscoveryEventArgs<HardwareDiscoveryInfo> e) {
				// anytime a usb device is inserted that we are looking for we should load its module.
				// don't load it immediately; post it to the executor.
				final HardwareID id = e.getItem().getHardwareID();
				FCMExecutor.post(new Runnable()
				{
					@Override
					public void run()
					{
						loadModule(id);
					}
				});
				
			}
			
		});
	}
	
	/*
	 * Loads the modules of all currently available hardware.
	 */
	public void loadModules()
	{
		// Duplicate or unmapped IDs are harmless here, because loadModule skips them.
		for (HardwareDiscoveryInfo item : _hardwareDisco.GetAvailableItems())
		{
			loadModule(item.getHardwareID());
		}
	}
	
	private void loadModule(HardwareID id)
	{
		// An ID absent from the map returns null and is ignored.
		Class<? extends IModule> modType = _moduleTypeMap.get(id);
		if (modType != null)
		{
			// A module already in the container is neither resolved nor loaded again, so
			// reinserting a device loads nothing new.
			IModule module = _container.ResolveExisting(modType);
			if (module == null) {
				module = _container.Resolve(modType);
				if (module != null)
				{
					Logger.Debug("Loading module of type {0}", module.getClass().getSimpleName());
					// pushIsBusy and popIsBusy must stay paired around Load so the busy state is
					// balanced, even when Load throws.
					_appStatus.pushIsBusy();
					try {
						module.Load();
					} finally {
						_appStatus.popIsBusy();
					}
				}
			}
		}
	}
}
