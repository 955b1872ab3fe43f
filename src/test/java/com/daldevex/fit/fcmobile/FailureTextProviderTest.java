/*
 * Checks the failure texts built from a zone's limits and its evaluation flags, with string
 * resources looked up through a Robolectric application context. A zone whose PassesMax flags are
 * all true gives no text. Each flag set to false gives one text in its own group, worded from the
 * matching limits.
 */
package com.daldevex.fit.fcmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daldevex.fit.fcmobile.inspection.EvaluationResult;
import com.daldevex.fit.fcmobile.inspection.ZoneEvaluationResult;
import com.daldevex.fit.fcmobile.profiles.InspectionCriteria;
import com.daldevex.fit.fcmobile.profiles.InspectionZone;
import com.daldevex.fit.fcmobile.profiles.UnitType;
import com.daldevex.fit.fcmobile.ui.adapter.RStringResolver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FailureTextProviderTest
{
    @Before
    public void setUp()
    {
        // RStringResolver keeps a static context and needs it before any lookup, so each test sets
        // it first.
        RStringResolver.setContext(RuntimeEnvironment.getApplication());
    }

    private static ZoneEvaluationResult passingZone() throws IllegalAccessException
    {
        ZoneEvaluationResult result = new ZoneEvaluationResult();
        // Reflection sets every public field whose name starts with PassesMax to true, so each
        // such flag is covered without listing them; PassesAll and the other flags stay false.
        for (Field field : ZoneEvaluationResult.class.getFields())
        {
            if (field.getName().startsWith("PassesMax")) field.setBoolean(result, true);
        }
        return result;
    }

    @Test
    public void failingZoneGivesItsMessages() throws IllegalAccessException
    {
        InspectionZone rules = new InspectionZone();
        // The inner diameter stays 0, so the zone area is π/4·20² = 100π, and a Percent limit of
        // 10π is shown as 10.0%.
        rules.OuterDiameter = 20;
        // 10 percent of the zone's area.
        rules.MaximumDefectAreaSum = Math.PI * 10;
        rules.MaxDefectAreaSumUnitType = UnitType.Percent;
        rules.MaximumNumDirtParticles = 4;
        // The dirt count text names this minimum area, 2.5 µm², as the size above which particles
        // are counted.
        rules.MinimumDirtArea = 2.5;
        rules.MaximumChipRadialExtent = 3;
        ZoneEvaluationResult result = passingZone();
        result.PassesMaxDefectAreaSum = false;
        result.PassesMaxNumDirtParticles = false;
        result.PassesMaxChipRadExt = false;

        // Each failed flag yields exactly one text in its own group, so the other two failures
        // don't appear in this list.
        assertEquals(Arrays.asList("Defect area sum above 10.0% of the zone"), FailureTextProvider.GetDefects(rules, result));
        assertEquals(Arrays.asList("More than 4 particles with an area above 2.5 µm²"), FailureTextProvider.GetContamination(rules, result));
        assertEquals(Arrays.asList("Pit/chip radial extent above 3.0 µm"), FailureTextProvider.GetPitsAndChips(rules, result));
    }

    @Test
    public void passingResultGivesNoMessage() throws IllegalAccessException
    {
        InspectionZone rules = new InspectionZone();
        ZoneEvaluationResult result = passingZone();
        assertTrue(FailureTextProvider.GetScratches(rules, result).isEmpty());
        assertTrue(FailureTextProvider.GetDefects(rules, result).isEmpty());
        assertTrue(FailureTextProvider.GetContamination(rules, result).isEmpty());
        assertTrue(FailureTextProvider.GetPitsAndChips(rules, result).isEmpty());
        // A new EvaluationResult passes core saturation and epoxy ring gap by default, so both
        // texts are empty.
        assertEquals("", FailureTextProvider.GetCoreSaturationFailure(new EvaluationResult(), new InspectionCriteria()));
        assertEquals("", FailureTextProvider.GetEpoxyRingGapFailure(new EvaluationResult(), new InspectionCriteria()));
    }
}
