/*
 * Builds reports from the sample XML and reads page 1's text back out of the PDF. The tests check
 * the verdict, the user values, the fiber type, a zone failure text, and which magnification
 * sections appear. The extracted text puts each label and value on its own line, so the expected
 * strings join them with newlines.
 */
package com.daldevex.fit.fcmobile.reporting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.daldevex.fit.fcmobile.FiberType;
import com.daldevex.fit.fcmobile.inspection.CombinedInspectionResult;
import com.daldevex.fit.fcmobile.inspection.XMLParserTest;
import com.daldevex.fit.fcmobile.inspection.ZoneEvaluationResult;
import com.daldevex.fit.fcmobile.profiles.InspectionProfile;
import com.daldevex.fit.fcmobile.ui.adapter.RStringResolver;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ReportPdfGeneratorTest
{
    @Test
    public void reportShowsVerdictUserValuesAndZoneFailure() throws Exception
    {
        RStringResolver.setContext(RuntimeEnvironment.getApplication());
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        CombinedInspectionResult result = ReportExample.parse(XMLParserTest.sample(), frame, frame);
        InspectionProfile profile = result.LowMagResult.Profile;
        profile.FiberType = FiberType.E2000;
        // parse leaves every limit unset, so this sets one on the second zone; the message below
        // quotes this 3.
        profile.InspectionCriteria.Zones.get(1).MaximumNumDefectParticles = 3;
        ZoneEvaluationResult zone = result.CombinedEvaluation.Zones.get(1);
        // The report lists failure texts only when UsesZoneResultMask is set, so the Zone 2
        // message needs both this line and the failed flag.
        zone.UsesZoneResultMask = true;
        zone.PassesMaxNumDefects = false;

        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        ReportExample.writePdf(result, new ReportExample.SampleUserInfo(), "result.xml", pdf);
        String text = new PdfTextExtractor(new PdfReader(pdf.toByteArray())).getTextFromPage(1);

        // The sample's combined evaluation fails, so FAIL follows the file name.
        assertTrue(text.contains("File Name\nresult.xml\nFAIL\n"));
        assertTrue(text.contains("Operator ID\nOP-271\n"));
        assertTrue(text.contains("Fiber Type\nE2000\n"));
        assertTrue(text.contains("Fiber ID\nF-7\n"));
        assertTrue(text.contains("Comment\nPatch panel A.Cleaned once.\n"));
        assertTrue(text.contains("Zone 2: [DEFECTS] More than 3 defects"));
    }

    @Test
    public void lowMagOnlyResultTakesItsOwnVerdict() throws Exception
    {
        RStringResolver.setContext(RuntimeEnvironment.getApplication());
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        CombinedInspectionResult result = ReportExample.parse(XMLParserTest.sample(), frame, frame);
        // With no high mag result and no combined evaluation, the verdict comes from the low mag
        // evaluation, which also fails, and the high magnification section is left out.
        result.HighMagResult = null;
        result.CombinedEvaluation = null;

        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        ReportExample.writePdf(result, new ReportExample.SampleUserInfo(), "low.xml", pdf);
        String text = new PdfTextExtractor(new PdfReader(pdf.toByteArray())).getTextFromPage(1);

        assertTrue(text.contains("File Name\nlow.xml\nFAIL\n"));
        assertTrue(text.contains("Low Magnification"));
        assertFalse(text.contains("High Magnification"));
    }
}
