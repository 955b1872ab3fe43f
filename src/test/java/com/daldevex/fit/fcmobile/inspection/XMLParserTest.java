/*
 * Parses a sample result XML from the test resources into a CombinedInspectionResult. It checks
 * the zones, counts, raw measurements, features and overlay sizes that come out. A second test
 * checks that a changed header makes populateCIR return -1 instead of 0. The frames are blank
 * bitmaps, and only their sizes matter, to the overlay checks.
 */
package com.daldevex.fit.fcmobile.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.daldevex.fit.fcmobile.profiles.InspectionProfile;
import com.daldevex.fit.smartclassfiber.VideoImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class XMLParserTest
{
    /**
     * The path is relative to the working directory, so it resolves only when the tests run from
     * the module root; ReportExample and ReportPdfGeneratorTest reuse it.
     */
    public static String[] sample() throws IOException
    {
        return Files.readAllLines(Paths.get("src/test/resources/sample-result.xml")).toArray(new String[0]);
    }

    private static VideoImage frame(int width, int height)
    {
        return new VideoImage(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void populatesZonesFeaturesAndOverlays() throws IOException
    {
        CombinedInspectionResult cir = new CombinedInspectionResult();
        InspectionProfile profile = new InspectionProfile();

        // The three frames are low mag, high mag and feature map, in the same order ReportExample
        // uses; 0 is returned for a parsed result.
        assertEquals(0, XMLParser.populateCIR(cir, profile, frame(320, 240), frame(640, 480), frame(320, 240), sample()));

        EvaluationResult eval = cir.CombinedEvaluation;
        assertFalse(eval.PassesAll);
        // Both magnifications share the combined EvaluationResult instance, so a zone changed
        // through any one of them changes all three.
        assertSame(eval, cir.LowMagResult.Evaluation);
        assertSame(eval, cir.HighMagResult.Evaluation);
        assertSame(profile, cir.HighMagResult.Profile);
        assertEquals(2, eval.Zones.size());
        assertEquals("Zone 1", eval.Zones.get(0).Name);
        assertTrue(eval.Zones.get(0).PassesAll);
        ZoneEvaluationResult zone = eval.Zones.get(1);
        assertEquals("Zone 2", zone.Name);
        assertFalse(zone.PassesAll);
        assertTrue(zone.PassesDirt);
        assertFalse(zone.PassesDefects);
        assertEquals(25, zone.InnerDiameter, 0);
        assertEquals(120, zone.OuterDiameter, 0);
        assertEquals(2, zone.TotalDirtCount);
        assertEquals(1, zone.IgnoredDirtCount);
        // The comparisons with delta 0 rely on the parsed doubles equalling the XML values
        // exactly.
        assertEquals(12.7, zone.DirtAreaSum, 0);
        assertEquals(1, zone.TotalChipCount);
        assertEquals(4, zone.TotalDefectCount);
        assertEquals(1, zone.TotalScratchCount);

        RawInspectionResult raw = cir.LowMagResult.RawResult;
        assertEquals(160.5, raw.XGlassCenterPix, 0);
        assertEquals(120.25, raw.YGlassCenterPix, 0);
        assertEquals(125.5, raw.HoleDiameter, 0);
        assertEquals(2.5, raw.CoreSaturationPercent, 0);
        assertEquals(0.6, raw.UMPerPixel, 0);
        assertEquals(4, raw.Features.size());
        // Feature has no equals of its own, so the equal lists hold the same feature objects at
        // both magnifications.
        assertEquals(raw.Features, cir.HighMagResult.RawResult.Features);

        // Features keep the XML order: two scratches labelled 1 and 2, then two defects labelled 1
        // and 2, each type numbered from 1.
        Scratch scratch = (Scratch) raw.Features.get(1);
        assertEquals(1, ((Scratch) raw.Features.get(0)).Label);
        assertEquals(2, scratch.Label);
        assertEquals(ScratchType.Light, scratch.ScratchType);
        assertEquals(60, scratch.MaxRadialExtent, 0);
        assertEquals(120, scratch.X2, 0);
        assertEquals(90, scratch.Y2, 0);
        assertEquals(3.5, scratch.Width, 0);
        assertTrue(scratch.IntersectsCore);
        assertFalse(scratch.Passes);

        Defect particle = (Defect) raw.Features.get(3);
        assertEquals(1, ((Defect) raw.Features.get(2)).Label);
        assertTrue(raw.Features.get(2).Passes);
        assertEquals(2, particle.Label);
        assertEquals(DefectType.Dirt, particle.DefectType);
        assertEquals(220, particle.XCentroid, 0);
        assertEquals(180, particle.YCentroid, 0);
        assertEquals(20, particle.Diameter, 0);
        assertEquals(314.2, particle.Area, 0);
        assertFalse(particle.Passes);

        // The low overlay takes the low frame's 320×240 and the high overlay the high frame's
        // 640×480, as createGraphicOverlay and GetHighMagBitmapOverlay size them.
        Bitmap lowOverlay = cir.LowMagResult.Image.Overlay.Bitmap;
        assertEquals(320, lowOverlay.getWidth());
        assertEquals(240, lowOverlay.getHeight());
        assertEquals(640, cir.HighMagResult.Image.Overlay.Bitmap.getWidth());
        assertEquals(480, cir.HighMagResult.Image.Overlay.Bitmap.getHeight());
    }

    @Test
    public void wrongHeaderReturnsMinusOne() throws IOException
    {
        String[] xml = sample();
        // Index 7 is expected to hold the root element line of the sample. Swapping it for one
        // with Version 1.0 makes populateCIR reject the input with -1.
        xml[7] = "<DetailedInspectionResult Version=\"1.0\">";
        assertEquals(-1, XMLParser.populateCIR(new CombinedInspectionResult(), new InspectionProfile(), frame(32, 24), frame(32, 24), frame(32, 24), xml));
    }
}
