package com.daldevex.fit.fcmobile.inspection;

/**
 * The low- and high-magnification results of one inspection and their combined evaluation.
 */
public class CombinedInspectionResult
{
    public SingleInspectionResult LowMagResult;
    public SingleInspectionResult HighMagResult;
    public EvaluationResult CombinedEvaluation;
    /**
     * The inspection time in epoch milliseconds (UTC).
     */
    public long TimeStampUTC;
}
