/*
 * Test-side helpers that turn an XML result and two frames into a CombinedInspectionResult and
 * write its report into a PDF stream. ReportPdfGeneratorTest reuses parse, writePdf and
 * SampleUserInfo. parse must run before writePdf, since the report reads the profile zones that
 * parse adds after populateCIR.
 */
package com.daldevex.fit.fcmobile.reporting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daldevex.fit.fcmobile.FiberType;
import com.daldevex.fit.fcmobile.ReportFormat;
import com.daldevex.fit.fcmobile.application.settings.FiberID;
import com.daldevex.fit.fcmobile.application.settings.FieldSeparator;
import com.daldevex.fit.fcmobile.application.settings.IUserInfo;
import com.daldevex.fit.fcmobile.inspection.CombinedInspectionResult;
import com.daldevex.fit.fcmobile.inspection.XMLParser;
import com.daldevex.fit.fcmobile.inspection.ZoneEvaluationResult;
import com.daldevex.fit.fcmobile.profiles.InspectionProfile;
import com.daldevex.fit.fcmobile.profiles.InspectionZone;
import com.daldevex.fit.fcmobile.ui.adapter.RStringResolver;
import com.daldevex.fit.smartclassfiber.VideoImage;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Plays the app's part under Robolectric: reads an inspection result XML and its low and high
 * magnification frames (PNG), fills the result through XMLParser.populateCIR and writes the
 * report table of ReportPdfGenerator.createPdf into a PDF.
 * <pre>mvn -B test -Dtest=ReportExample -Dxml=… -Dlow=… -Dhigh=… -Dpdf=…</pre>
 */
@RunWith(RobolectricTestRunner.class)
public class ReportExample
{
    @Test
    public void writeReport() throws Exception
    {
        // The string lookups in the report need the context before anything is parsed or written.
        RStringResolver.setContext(RuntimeEnvironment.getApplication());
        // The system properties xml, low, high and pdf give the input and output paths. A missing
        // one makes Paths.get or FileOutputStream throw a NullPointerException.
        Path xml = Paths.get(System.getProperty("xml"));
        CombinedInspectionResult result = parse(Files.readAllLines(xml).toArray(new String[0]), frame("low"), frame("high"));
        // try-with-resources closes the output stream even when writing the PDF throws.
        try (OutputStream out = new FileOutputStream(System.getProperty("pdf")))
        {
            writePdf(result, new SampleUserInfo(), xml.getFileName().toString(), out);
        }
    }

    private static Bitmap frame(String property) throws IOException
    {
        byte[] png = Files.readAllBytes(Paths.get(System.getProperty(property)));
        // The decoded bitmap's size sets the size of that magnification's overlay.
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /**
     * Parses the result with a profile that has the XML's zones and no limits of its own.
     */
    static CombinedInspectionResult parse(String[] xml, Bitmap low, Bitmap high)
    {
        InspectionProfile profile = new InspectionProfile();
        profile.Name = "Sample";
        profile.FiberType = FiberType.Simplex;
        CombinedInspectionResult result = new CombinedInspectionResult();
        // The time stamp is the moment of parsing, not a value read from the XML.
        result.TimeStampUTC = System.currentTimeMillis();
        VideoImage lowFrame = new VideoImage(low);
        // No feature map comes with the sample: the low frame stands in for it.
        if (XMLParser.populateCIR(result, profile, lowFrame, new VideoImage(high), lowFrame, xml) != 0)
        {
            // Any non-zero return, such as -1 for a wrong header, ends the run with this exception
            // instead of returning the result.
            throw new IllegalArgumentException("not an inspection result");
        }
        // The zones are added after parsing because their names and diameters come from the
        // combined evaluation. Their limits keep the unset defaults, so nothing fails on them
        // unless a caller sets one.
        for (ZoneEvaluationResult zoneResult : result.CombinedEvaluation.Zones)
        {
            InspectionZone zone = new InspectionZone();
            zone.Name = zoneResult.Name;
            zone.InnerDiameter = zoneResult.InnerDiameter;
            zone.OuterDiameter = zoneResult.OuterDiameter;
            profile.InspectionCriteria.Zones.add(zone);
        }
        return result;
    }

    static void writePdf(CombinedInspectionResult result, IUserInfo userInfo, String fileName, OutputStream out) throws DocumentException
    {
        // The page is A4; PdfWriter ties the document to out, and close finishes the PDF on that
        // stream.
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, out);
        document.open();
        // With the dash separator the fiber ID of SampleUserInfo, "F" and "7", prints as F-7.
        document.add(new ReportPdfGenerator(result, userInfo, fileName, ReportFormat.PDF, FieldSeparator.Dash, "", null).createPdf());
        document.close();
    }

    /**
     * Fixed user values. The job comment's surrounding spaces let the report test check that they
     * are trimmed before the two comments are joined, as "Patch panel A.Cleaned once." shows.
     */
    static class SampleUserInfo implements IUserInfo
    {
        public String getCompany() { return "Sample Networks"; }
        public String getLocation() { return "Building 4"; }
        public String getOperator() { return "J. Smith"; }
        public String getOperatorID() { return "OP-271"; }
        public String getJobID() { return "JOB-9"; }
        public String getCableID() { return "CAB-12"; }
        public String getConnectorID() { return "LC-3"; }
        public FiberID getFiberID() { return new FiberID("F", "7"); }
        public String getJobComments() { return " Patch panel A. "; }
        public String getTestComments() { return "Cleaned once."; }
    }
}
