package com.daldevex.fit.fcmobile.profiles;

/**
 * The unit of an area sum limit.
 */
public enum UnitType
{
    /**
     * Square micrometres.
     */
    Absolute,
    /**
     * A percent of the zone's area.
     */
    Percent
}
