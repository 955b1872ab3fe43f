package com.daldevex.fit.fcmobile;

/// <summary>
/// Enum for magnification for video sources.
/// </summary>
public enum MagnificationType
{
    Low,
    High;

    /**
     * Maps 0 to Low and 1 to High; any other integer returns null.
     */
    public static MagnificationType fromInteger(int value)
    {
        return value == 0 ? Low : ( value == 1 ? High : null);
    }
}
