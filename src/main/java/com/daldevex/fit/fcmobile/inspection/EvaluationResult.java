package com.daldevex.fit.fcmobile.inspection;

import java.util.ArrayList;
import java.util.List;

/**
 * The pass/fail evaluation of an inspection against a profile, with one result per zone.
 */
public class EvaluationResult
{
    public boolean PassesAll;
    // The result XML carries no value for these two, so they pass unless set otherwise.
    public boolean PassesCoreSaturation = true;
    public boolean PassesEpoxyRingGap = true;
    public List<ZoneEvaluationResult> Zones = new ArrayList<ZoneEvaluationResult>();
}
