/*
 * Builds localized failure messages from an inspection's pass flags and the criteria or zone rules
 * they were checked against. Each public method covers one test family. For every failed flag it
 * picks a resource key, formats the relevant limits to one decimal place, and hands them to the
 * localized pattern. Count and sum keys gain a bracketed suffix that records which minimum-size
 * filters are active, so the chosen pattern matches the argument list. No state is kept between
 * calls, and a test family that fully passes yields an empty string or list.
 */
package com.daldevex.fit.fcmobile;

import com.daldevex.fit.fcmobile.inspection.EvaluationResult;
import com.daldevex.fit.fcmobile.inspection.ZoneEvaluationResult;
import com.daldevex.fit.fcmobile.profiles.InspectionCriteria;
import com.daldevex.fit.fcmobile.profiles.InspectionZone;
import com.daldevex.fit.fcmobile.profiles.UnitType;
import com.daldevex.fit.fcmobile.ui.adapter.RStringResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FailureTextProvider
{
    /**
     * Locale.US keeps the decimal separator a dot whatever the device language; for example,
     * format(12.34, 1) gives "12.3".
     */
    private static String format(double value, int decimalPlaces)
    {
        return String.format(Locale.US, "%." + decimalPlaces + "f", value);
    }

    /**
     * The key is resolved to a pattern through RStringResolver and filled by String.format in the
     * default locale, so the pattern's placeholders must match the count and order of the
     * arguments; a missing argument makes String.format throw.
     */
    private static String Localize(String key, Object... arguments)
    {
        return String.format(RStringResolver.getLocalized(key), arguments);
    }

    /// <summary>
    /// Returns the failure string for a failed core saturation test.
    /// </summary>
    public static String GetCoreSaturationFailure(EvaluationResult evalresult, InspectionCriteria criteria)
    {
        // Stays empty when the test passes, so callers get "" rather than null.
        String failure = new String();
        if (!evalresult.PassesCoreSaturation)
        {
            // The message quotes the allowed maximum from the criteria, not the measured
            // saturation.
            failure = Localize("FAIL:CoreSat", format(criteria.MaxCoreSaturationPercent, 1));
        }
        return failure;
    }

    /// <summary>
    /// Returns the failure string for a failed epoxy ring gap test.
    /// </summary>
    public static String GetEpoxyRingGapFailure(EvaluationResult evalresult, InspectionCriteria criteria)
    {
        String failure = new String();
        if (!evalresult.PassesEpoxyRingGap)
        {
            // As with core saturation, the limit from the criteria is shown, rounded to one
            // decimal.
            failure = Localize("FAIL:Epoxy", format(criteria.MaxEpoxyRingGap, 1));
        }
        return failure;
    }

    /// <summary>
    /// Returns the failure strings for a failed scratch test.
    /// </summary>
    public static List<String> GetScratches(InspectionZone rules, ZoneEvaluationResult evalresult)
    {
        List<String> list = new ArrayList<String>();
        if (!evalresult.PassesMaxScratchWidth)
        {
            list.add(Localize("S-W", format(rules.MaximumScratchWidth, 1)));
        }
        if (!evalresult.PassesMaxNumScratches)
        {
            // When a minimum width filter is set, the message cites that threshold instead of the
            // allowed count, using the key with the [W] suffix.
            if (rules.MinimumScratchWidth > 0.0f)
            {
                list.add(Localize("S-N[W]", format(rules.MinimumScratchWidth, 1)));
            }
            else
            {
                list.add(Localize("S-N", format(rules.MaximumNumScratches, 1)));
            }
        }
        return list;
    }

    /// <summary>
    /// Returns the failure strings for a failed defect test.
    /// </summary>
    public static List<String> GetDefects(InspectionZone rules, ZoneEvaluationResult evalresult)
    {
        List<String> list = new ArrayList<String>();
        if (!evalresult.PassesMaxDefectDiam)
        {
            list.add(Localize("D-D", format(rules.MaximumDefectDiameter, 1)));
        }
        // "[_]" means no minimum diameter filter; "[D]" means one is set and its value is added to
        // args, so one key family covers both pattern shapes.
        String id = "[_]";
        List<Object> args = new ArrayList<Object>();
        if (rules.MinimumDefectDiameter > 0)
        {
            id = "[D]";
            args.add(format(rules.MinimumDefectDiameter, 1));
        }
        // Copying args keeps the count inserted at index 0 out of the area-sum arguments, which
        // are rebuilt from args.
        List<Object> verbose = new ArrayList<Object>(args);
        if (!evalresult.PassesMaxNumDefects)
        {
            // The allowed count goes first, ahead of any minimum diameter, and is passed without
            // one-decimal formatting.
            verbose.add(0, rules.MaximumNumDefectParticles);
            list.add(Localize("D-N" + id, verbose.toArray()));
        }
        if (!evalresult.PassesMaxDefectAreaSum)
        {
            String unit;
            double limit;
            if (rules.MaxDefectAreaSumUnitType == UnitType.Absolute)
            {
                unit = "A";
                limit = rules.MaximumDefectAreaSum;
            }
            else
            {
                unit = "P";
                // A relative limit is turned into a percentage of the zone area, and the key ends
                // in P instead of A; for example, a sum of 50 over a zone area of 200 gives
                // "25.0".
                limit = rules.MaximumDefectAreaSum*100.0/rules.GetZoneArea();
            }
            verbose = new ArrayList<Object>(args);
            verbose.add(format(limit, 1));
            list.add(Localize("D-AS" + id + unit, verbose.toArray()));
        }
        return list;
    }

    /// <summary>
    /// Returns the failure strings for a failed contamination test.
    /// </summary>
    public static List<String> GetContamination(InspectionZone rules, ZoneEvaluationResult evalresult)
    {
        List<String> list = new ArrayList<String>();
        if (!evalresult.PassesMaxDirtDiam)
        {
            list.add(Localize("C-D", format(rules.MaximumDirtDiameter, 1)));
        }
        if (!evalresult.PassesMaxDirtArea)
        {
            list.add(Localize("C-A", format(rules.MaximumDirtArea, 1)));
        }
        // Each suffix position flags one minimum filter: index 1 for diameter and index 2 for
        // area. With only a minimum area set, the suffix becomes "[_A]" and args holds just that
        // area, in the same order as the flags.
        StringBuilder suffix = new StringBuilder("[__]");
        List<Object> args = new ArrayList<Object>();
        if (rules.MinimumDirtDiameter > 0)
        {
            suffix.setCharAt(1, 'D');
            args.add(format(rules.MinimumDirtDiameter, 1));
        }
        if (rules.MinimumDirtArea > 0)
        {
            suffix.setCharAt(2, 'A');
            args.add(format(rules.MinimumDirtArea, 1));
        }
        String id = suffix.toString();
        List<Object> verbose = new ArrayList<Object>(args);
        if (!evalresult.PassesMaxNumDirtParticles)
        {
            // The count is prepended to a copy, so the diameter-sum and area-sum messages below
            // still start with the minimum thresholds.
            verbose.add(0, rules.MaximumNumDirtParticles);
            list.add(Localize("C-N" + id, verbose.toArray()));
        }
        if (!evalresult.PassesMaxDirtDiamSum)
        {
            // Rebuilt from args so the count is absent, and the diameter-sum limit follows the
            // thresholds.
            verbose = new ArrayList<Object>(args);
            verbose.add(format(rules.MaximumDirtDiameterSum, 1));
            list.add(Localize("C-DS" + id, verbose.toArray()));
        }
        if (!evalresult.PassesMaxDirtAreaSum)
        {
            String unit;
            double limit;
            if (rules.MaxDirtAreaSumUnitType == UnitType.Absolute)
            {
                unit = "A";
                limit = rules.MaximumDirtAreaSum;
            }
            else
            {
                unit = "P";
                // Same percentage conversion as for defects: the sum relative to the zone area,
                // times 100.
                limit = rules.MaximumDirtAreaSum*100.0/rules.GetZoneArea();
            }
            verbose = new ArrayList<Object>(args);
            verbose.add(format(limit, 1));
            list.add(Localize("C-AS" + id + unit, verbose.toArray()));
        }
        return list;
    }

    /// <summary>
    /// Returns the failure strings for a failed pit and chip test.
    /// </summary>
    public static List<String> GetPitsAndChips(InspectionZone rules, ZoneEvaluationResult evalresult)
    {
        List<String> list = new ArrayList<String>();
        if (!evalresult.PassesMaxChipDiam)
        {
            list.add(Localize("PC-D", format(rules.MaximumChipDiameter, 1)));
        }
        if (!evalresult.PassesMaxChipArea)
        {
            list.add(Localize("PC-A", format(rules.MaximumChipArea, 1)));
        }
        if (!evalresult.PassesMaxChipRadExt)
        {
            list.add(Localize("PC-R", format(rules.MaximumChipRadialExtent, 1)));
        }
        // Three flags sit at indices 1 to 3 for diameter, area and radial extent; with all three
        // set the suffix is "[DAR]" and args holds the three values in that order.
        StringBuilder suffix = new StringBuilder("[___]");
        List<Object> args = new ArrayList<Object>();
        if (rules.MinimumChipDiameter > 0)
        {
            suffix.setCharAt(1, 'D');
            args.add(format(rules.MinimumChipDiameter, 1));
        }
        if (rules.MinimumChipArea > 0)
        {
            suffix.setCharAt(2, 'A');
            args.add(format(rules.MinimumChipArea, 1));
        }
        if (rules.MinimumChipRadialExtent > 0)
        {
            suffix.setCharAt(3, 'R');
            args.add(format(rules.MinimumChipRadialExtent, 1));
        }
        String id = suffix.toString();
        List<Object> verbose = new ArrayList<Object>(args);
        if (!evalresult.PassesMaxNumChipParticles)
        {
            // As for dirt and defects, the allowed count leads the arguments, followed by
            // whichever minimum thresholds are active.
            verbose.add(0, rules.MaximumNumChipParticles);
            list.add(Localize("PC-N" + id, verbose.toArray()));
        }
        if (!evalresult.PassesMaxChipDiamSum)
        {
            verbose = new ArrayList<Object>(args);
            verbose.add(format(rules.MaximumChipDiameterSum, 1));
            list.add(Localize("PC-DS" + id, verbose.toArray()));
        }
        if (!evalresult.PassesMaxChipAreaSum)
        {
            String unit;
            double limit;
            if (rules.MaxChipAreaSumUnitType == UnitType.Absolute)
            {
                unit = "A";
                limit = rules.MaximumChipAreaSum;
            }
            else
            {
                unit = "P";
                // A relative chip area-sum limit is shown as a percentage of the zone area, with
                // the P key variant.
                limit = rules.MaximumChipAreaSum*100.0/rules.GetZoneArea();
            }
            verbose = new ArrayList<Object>(args);
            verbose.add(format(limit, 1));
            list.add(Localize("PC-AS" + id + unit, verbose.toArray()));
        }
        if (!evalresult.PassesMaxChipRadExtSum)
        {
            // The radial-extent-sum message follows the same pattern: the thresholds first, then
            // the one-decimal limit last.
            verbose = new ArrayList<Object>(args);
            verbose.add(format(rules.MaximumChipRadialExtentSum, 1));
            list.add(Localize("PC-RS" + id, verbose.toArray()));
        }
        return list;
    }
}
