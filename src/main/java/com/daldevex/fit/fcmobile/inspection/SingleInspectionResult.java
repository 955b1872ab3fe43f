package com.daldevex.fit.fcmobile.inspection;

import com.daldevex.fit.fcmobile.graphix.FCProImage;
import com.daldevex.fit.fcmobile.profiles.InspectionProfile;

/**
 * The result of inspecting one image at one magnification.
 */
public class SingleInspectionResult
{
    public InspectionProfile Profile;
    public FCProImage Image;
    public EvaluationResult Evaluation;
    public RawInspectionResult RawResult;
}
