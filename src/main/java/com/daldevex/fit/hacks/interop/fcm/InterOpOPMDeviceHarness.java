/*
 * Bridges the manager's currently selected power-meter device to intent messages sent and received
 * over the broadcaster taken from the base class. The constructor registers a receiver for request
 * intents and subscribes to the manager's property changes. When "SelectedOPM" changes, the
 * reading handler moves from the old device to the new one. Each reading the device raises is
 * rebroadcast as a readingreceived intent. Each recognised request is answered with an intent
 * whose action is the request action with the caller's token appended. _Dispose undoes the
 * subscriptions and the registration.
 */
package com.daldevex.fit.hacks.interop.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daldevex.fit.dotnet.EventArgsT;
import com.daldevex.fit.dotnet.IEventHandlerT;
import com.daldevex.fit.dotnet.IPropertyChangedEventHandler;
import com.daldevex.fit.dotnet.PropertyChangedEventArgs;
import com.daldevex.fit.fcmobile.application.opm.IOPMDevice;
import com.daldevex.fit.fcmobile.application.opm.IOPMDeviceManager;
import com.daldevex.fit.hacks.interop.InterOpCOMObject;
import com.daldevex.fit.hacks.interop.InterOpOPM;
import com.daldevex.fit.hacks.interop.InterOpObjectBase;
import com.daldevex.fit.logging.FCMLog;
import com.daldevex.fit.logging.ILogger;
import com.daldevex.fit.usbpowermeter.IReadingValues;

import java.util.ArrayList;

public class InterOpOPMDeviceHarness extends InterOpObjectBase
{
	private ILogger _logger = FCMLog.getLogger(this);
	private IOPMDeviceManager _manager;
	/**
	 * Device that currently holds _readingReceivedHandler; null when nothing is selected or after
	 * disposal.
	 */
	private IOPMDevice _opm;
	
	public InterOpOPMDeviceHarness(InterOpCOMObject fcm, IOPMDeviceManager manager)
	{
		super(fcm.getBroadcaster());
		// Checked only when assertions are enabled; otherwise a null manager fails at the
		// AddHandler call below.
		assert(manager != null);
		
		_funcReceiver = new OPMBroadcastReceiver();
		_broadcaster.register(_funcReceiver, InterOpOPM.getIntentFilter());
		_manager = manager;
		// Starting from null means the first selectedOPMCallback has no earlier device to detach
		// from.
		_opm = null;
		
		// The handler fields are already set here, since Java runs field initialisers before
		// constructor statements.
		manager.PropertyChanged().AddHandler(_selectedOPMHandler);
		
		//Make sure we have the correct opm at the beginning
		selectedOPMCallback();
	}
	
	/**
	 * Detach before re-reading the selection so at most one device feeds readings; a null
	 * selection leaves none attached.
	 */
	private void selectedOPMCallback()
	{
		if (_opm != null) {
			_opm.ReadingRecieved().RemoveHandler(_readingReceivedHandler);
		}
		
		_opm = _manager.getSelectedOPM();
		
		if (_opm != null) {
			_opm.ReadingRecieved().AddHandler(_readingReceivedHandler);
		}
		
	}

	private IPropertyChangedEventHandler _selectedOPMHandler = new IPropertyChangedEventHandler() {
		
		public void Invoke(Object sender, PropertyChangedEventArgs e) {
			// Changes to any other property are ignored.
			if (e.getPropertyName().equals("SelectedOPM")) {
				selectedOPMCallback();
			}
		}
	};
	
	IEventHandlerT<EventArgsT<IReadingValues>> _readingReceivedHandler = new IEventHandlerT<EventArgsT<IReadingValues>>() {
		
		public void Invoke(Object sender, EventArgsT<IReadingValues> e) {
			readingReceivedCallback(e.getValue());
		}
	};
	
	private void readingReceivedCallback(IReadingValues values)
	{
		// Pushed unprompted, so this intent carries no token.
		Intent i = new Intent("com.daldevex.fit.interop.intents.readingreceived");
		i.putExtra("jdsu.fit.interop.intents.value", values.getReading());
		_broadcaster.Invoke(i);
	}
	
	private class OPMBroadcastReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent) {
			// With no selected device, every request is dropped without a reply, setactive
			// included, even though it only touches the manager.
			if (_opm != null)
			{
				String action = intent.getAction();
				if (action.equals("com.daldevex.fit.interop.intents.getreading"))
				{
					String token = intent.getStringExtra("jdsu.fit.interop.intents.token");
					double val = _opm.getCurrentReadingValues().getReading();
					// Reply action is request action plus token, e.g. "...getreading" with token
					// "7" replies on "...getreading7"; a missing token appends "null".
					Intent result = new Intent(action + token);
					result.putExtra("jdsu.fit.interop.intents.value", val);
					_broadcaster.Invoke(result);
				} else if (action.equals("com.daldevex.fit.interop.intents.setactive")) {
					String token = intent.getStringExtra("jdsu.fit.interop.intents.token");
					// A missing value defaults to false, so a bare setactive deactivates.
					boolean val = intent.getBooleanExtra("jdsu.fit.interop.intents.value", false);
					_manager.setIsActive(val);
					Intent result = new Intent(action + token);
					// Echoes the requested value rather than reading the state back.
					result.putExtra("jdsu.fit.interop.intents.value", val);
					_broadcaster.Invoke(result);
				} else if (action.equals("com.daldevex.fit.interop.intents.setwavelength")) {
					String token = intent.getStringExtra("jdsu.fit.interop.intents.token");
					// A missing value defaults to 0, which is still passed to Execute.
					int val = intent.getIntExtra("jdsu.fit.interop.intents.value", 0);
					_opm.getSetWavelength().Execute(val);
					Intent result = new Intent(action + token);
					result.putExtra("jdsu.fit.interop.intents.value", val);
					_broadcaster.Invoke(result);
				} else if (action.equals("com.daldevex.fit.interop.intents.getwavelength")) {
					String token = intent.getStringExtra("jdsu.fit.interop.intents.token");
					int val = _opm.getWavelength();
					Intent result = new Intent(action + token);
					result.putExtra("jdsu.fit.interop.intents.value", val);
					_broadcaster.Invoke(result);
				} else if (action.equals("com.daldevex.fit.interop.intents.getwavelengths")) {
					String token = intent.getStringExtra("jdsu.fit.interop.intents.token");
					// Copied into an ArrayList<Integer> because putIntegerArrayListExtra accepts
					// only that type.
					ArrayList<Integer> val = new ArrayList<Integer>();
					for(int wavelength : _opm.getStoredWavelengths()) {
						val.add(wavelength);
					}
					Intent result = new Intent(action + token);
					result.putIntegerArrayListExtra("jdsu.fit.interop.intents.value", val);
					_broadcaster.Invoke(result);					
				}
			
			}
		}
	}
	
	/**
	 * Set in the constructor and nulled in _Dispose.
	 */
	private OPMBroadcastReceiver _funcReceiver;

	/**
	 * Detaches the reading and selection handlers before unregistering the receiver, then drops
	 * the device and manager references.
	 */
	@Override
	public void _Dispose() {
		if (_opm != null) {
			_opm.ReadingRecieved().RemoveHandler(_readingReceivedHandler);
		}
		// _manager is dereferenced here, so this must run only once; a second call finds it null.
		_manager.PropertyChanged().RemoveHandler(_selectedOPMHandler);
		_broadcaster.unregister(_funcReceiver);
		_funcReceiver = null;
		_opm = null;
		_manager = null;
		
	}
	
}
