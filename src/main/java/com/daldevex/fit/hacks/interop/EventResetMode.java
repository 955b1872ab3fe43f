/*
 * Two-value enum whose instance method maps integer codes to constants, with any unknown code
 * falling back to AutoReset.
 */
package com.daldevex.fit.hacks.interop;

public enum EventResetMode
{
	AutoReset,
	ManualReset;
	
	public EventResetMode fromInt(int x)
	{
		EventResetMode result;
		
		switch (x)
		{
		case 0:
			result = AutoReset;
			break;
		case 1:
			result = ManualReset;
			break;
		default:
			result = AutoReset;
			break;
		}
		
		return result;
	}
}
