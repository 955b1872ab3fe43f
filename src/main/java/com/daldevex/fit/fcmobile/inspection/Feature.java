package com.daldevex.fit.fcmobile.inspection;

/**
 * A finding in an inspected image: a defect particle or a scratch.
 */
public abstract class Feature
{
    public int Label;
    public double MinRadialExtent;
    public double MaxRadialExtent;
    public boolean Passes;
}
