package com.daldevex.fit.fcmobile.profiles;

import com.daldevex.fit.fcmobile.FiberType;

/**
 * A named set of inspection criteria for one fiber type.
 */
public class InspectionProfile
{
    public String Name;
    public FiberType FiberType;
    public InspectionCriteria InspectionCriteria = new InspectionCriteria();
}
