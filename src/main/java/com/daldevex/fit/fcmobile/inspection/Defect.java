package com.daldevex.fit.fcmobile.inspection;

/**
 * A particle found in the image, centred at XCentroid, YCentroid (pixels).
 */
public class Defect extends Feature
{
    public DefectType DefectType;
    public double XCentroid;
    public double YCentroid;
    public double Diameter;
    public double Area;
}
