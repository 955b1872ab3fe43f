/*
 * Lists the fiber types, each with the label shown to users, which can differ from the constant
 * name (BallLens shows "Ball Lens").
 */
package com.daldevex.fit.fcmobile;

public enum FiberType
{
    Simplex("Simplex"),
    Ribbon("Ribbon"),
    Jewel("Jewel"),
    BallLens("Ball Lens"),
    Custom("Custom"),
    E2000("E2000"),
    FlatLens("Flat Lens"),
    SFP("SFP");


    private String _displayName;

    public String getDisplayName()
    {
        return _displayName;
    }

    FiberType(String displayName)
    {
        _displayName = displayName;
    }

}
