/*
 * A HashMap of named properties that implements IPropertyMap.
 */
package com.daldevex.fit.sst;

import java.util.HashMap;

public class PropertyMap extends HashMap<String, Object> implements IPropertyMap
{
}
