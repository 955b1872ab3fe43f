package com.daldevex.fit.dotnet;

/**
 * Base class of the classes that carry event data; like its .NET namesake, it holds none.
 */
public class EventArgs
{
}
