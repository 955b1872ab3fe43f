package com.daldevex.fit.fcmobile.inspection;

/**
 * The evaluation of one inspection zone. The PassesMax flags tell which limit failed.
 */
public class ZoneEvaluationResult
{
    public String Name;

    public boolean PassesAll;
    public boolean PassesDirt;
    public boolean PassesChips;
    public boolean PassesDefects;
    public boolean PassesScratches;

    public double InnerDiameter;
    public double OuterDiameter;
    public double DirtAreaSum;

    public int TotalDirtCount;
    public int IgnoredDirtCount;
    public int TotalChipCount;
    public int IgnoredChipCount;
    public int TotalDefectCount;
    public int IgnoredDefectCount;
    public int TotalScratchCount;
    public int IgnoredScratchCount;

    /**
     * Set when the PassesMax flags below hold the evaluation; only then does the report list the
     * failure texts.
     */
    public boolean UsesZoneResultMask;

    public boolean PassesMaxDefectDiam;
    public boolean PassesMaxDefectAreaSum;
    public boolean PassesMaxNumDefects;
    public boolean PassesMaxScratchWidth;
    public boolean PassesMaxNumScratches;
    public boolean PassesMaxDirtDiam;
    public boolean PassesMaxDirtDiamSum;
    public boolean PassesMaxDirtArea;
    public boolean PassesMaxDirtAreaSum;
    public boolean PassesMaxNumDirtParticles;
    public boolean PassesMaxChipDiam;
    public boolean PassesMaxChipDiamSum;
    public boolean PassesMaxChipRadExt;
    public boolean PassesMaxChipRadExtSum;
    public boolean PassesMaxChipArea;
    public boolean PassesMaxChipAreaSum;
    public boolean PassesMaxNumChipParticles;
}
