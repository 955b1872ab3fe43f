package com.daldevex.fit.sst;

import java.util.Map;

/**
 * A map of named properties.
 */
public interface IPropertyMap extends Map<String, Object>
{
}
