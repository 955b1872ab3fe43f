package com.daldevex.fit.fcmobile.profiles;

import java.util.ArrayList;
import java.util.List;

/**
 * The pass/fail limits of a profile, zone by zone from the core outwards.
 */
public class InspectionCriteria
{
    public List<InspectionZone> Zones = new ArrayList<InspectionZone>();
    public double MaxCoreSaturationPercent;
    public double MaxEpoxyRingGap;
}
