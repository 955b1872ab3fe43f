/*
 * Holds one zone's pass and fail limits for scratches, defects, dirt and chips as public fields
 * that the failure texts and the report read. GetZoneArea gives the ring's area, which turns a
 * Percent area-sum limit into square micrometres. CorrectMinimums clamps negative minimums to 0.
 */
package com.daldevex.fit.fcmobile.profiles;

/**
 * The limits of one ring-shaped zone, in micrometres. An unset maximum is Double.MAX_VALUE
 * (counts: Integer.MAX_VALUE) and an unset minimum 0.
 */
public class InspectionZone
{
    public String Name;
    public double InnerDiameter;
    public double OuterDiameter;

    public double MaximumScratchWidth = Double.MAX_VALUE;
    public double MinimumScratchWidth;
    public int MaximumNumScratches = Integer.MAX_VALUE;

    public double MaximumDefectDiameter = Double.MAX_VALUE;
    public double MinimumDefectDiameter;
    public int MaximumNumDefectParticles = Integer.MAX_VALUE;
    public double MaximumDefectAreaSum = Double.MAX_VALUE;
    /**
     * Tells whether MaximumDefectAreaSum is in square micrometres or a percent of GetZoneArea; the
     * dirt and chip area sums below pair with their own unit fields the same way.
     */
    public UnitType MaxDefectAreaSumUnitType = UnitType.Absolute;

    public double MaximumDirtDiameter = Double.MAX_VALUE;
    public double MaximumDirtArea = Double.MAX_VALUE;
    public double MinimumDirtDiameter;
    public double MinimumDirtArea;
    public int MaximumNumDirtParticles = Integer.MAX_VALUE;
    public double MaximumDirtDiameterSum = Double.MAX_VALUE;
    public double MaximumDirtAreaSum = Double.MAX_VALUE;
    public UnitType MaxDirtAreaSumUnitType = UnitType.Absolute;

    public double MaximumChipDiameter = Double.MAX_VALUE;
    public double MaximumChipArea = Double.MAX_VALUE;
    public double MaximumChipRadialExtent = Double.MAX_VALUE;
    public double MinimumChipDiameter;
    public double MinimumChipArea;
    public double MinimumChipRadialExtent;
    public int MaximumNumChipParticles = Integer.MAX_VALUE;
    public double MaximumChipDiameterSum = Double.MAX_VALUE;
    public double MaximumChipAreaSum = Double.MAX_VALUE;
    public UnitType MaxChipAreaSumUnitType = UnitType.Absolute;
    public double MaximumChipRadialExtentSum = Double.MAX_VALUE;

    /**
     * The area of the ring between the inner and the outer diameter.
     */
    public double GetZoneArea()
    {
        // The area is π/4·(D²−d²): an outer diameter of 20 and an inner of 0 give 100π ≈ 314.16,
        // so a Percent limit of 10π is 10% of it.
        return Math.PI / 4 * (OuterDiameter * OuterDiameter - InnerDiameter * InnerDiameter);
    }

    /**
     * A negative minimum means unset: it becomes 0, so the failure texts leave it out.
     */
    public void CorrectMinimums()
    {
        // Math.max leaves 0 and positive minimums as they are and turns any negative one, e.g. -1,
        // into 0; the maximums are not touched.
        MinimumScratchWidth = Math.max(MinimumScratchWidth, 0);
        MinimumDefectDiameter = Math.max(MinimumDefectDiameter, 0);
        MinimumDirtDiameter = Math.max(MinimumDirtDiameter, 0);
        MinimumDirtArea = Math.max(MinimumDirtArea, 0);
        MinimumChipDiameter = Math.max(MinimumChipDiameter, 0);
        MinimumChipArea = Math.max(MinimumChipArea, 0);
        MinimumChipRadialExtent = Math.max(MinimumChipRadialExtent, 0);
    }
}
