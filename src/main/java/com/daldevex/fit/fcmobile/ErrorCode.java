package com.daldevex.fit.fcmobile;

/// <summary>
/// Enum to indicate an inspection failure.
/// </summary>
public enum ErrorCode
{
    /**
     * None marks success. The other values are grouped by prefix: image processing, autofocus,
     * calibration or printing.
     */
    None,
    /* Image processing codes */
    Inspection_FindHole,
    Inspection_LowMag,
    Inspection_HighMag,
    Inspection_LowMagCore,
    Inspection_HighMagCore,
    Inspection_LowMagCentration,
    Inspection_NoHighMagImage,
    Inspection_NoLowMagImage,
    Inspection_NoImages,

    /* Autofocus errors */
    AutoFocus_NoPower,
    AutoFocus_LowContrast,
    AutoFocus_NoFocus,
    AutoFocus_NoMotorDefined,
    AutoFocus_ConnectionProblems,

    /**
     * Not tied to inspection or autofocus; it marks a failure while printing.
     */
    PrintError,

    /* Adapter isnt there */
    Calibration_DevDisconnected,

    /* Field image is as focused as it gets, and still doesnt meet the min diameter restriction  */
    Inspection_HighMagFocusTooLow
}
