/*
 * Wraps received serial bytes as event arguments; getBytes returns the stored array.
 */
package com.daldevex.fit.dotnet;

public class SerialDataReceivedEventArgs extends EventArgs 
{
	private byte[] _bytes;
	public SerialDataReceivedEventArgs(byte[] bytes)
	{
		_bytes = bytes;
	}
	
	public byte[] getBytes()
	{
		return _bytes;
	}
}
