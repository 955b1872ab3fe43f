package com.daldevex.fit.fcmobile.inspection;

/**
 * A scratch found in the image, running from X1, Y1 to X2, Y2 (pixels).
 */
public class Scratch extends Feature
{
    public ScratchType ScratchType;
    public double X1;
    public double Y1;
    public double X2;
    public double Y2;
    public double Length;
    public double Width;
    public double Quality;
    public boolean IntersectsCore;
}
