/*
 * Checks how an ImageAnalysis test result turns an XML inspection report into a verdict and
 * particle features, run under Robolectric so Android Bitmap works on the JVM.
 */
package com.daldevex.fit.smartclassfiber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageAnalysisTest
{
    /**
     * Holds three particles, one labelled 0, so the first test can check that this one is dropped.
     */
    private static final String FAIL_REPORT = "<Report><InspectionResult>FAIL</InspectionResult>"
            + "<Particle><Label>3</Label><Passes>false</Passes></Particle>"
            + "<Particle><Label>0</Label><Passes>false</Passes></Particle>"
            + "<Particle><Label>5</Label><Passes>true</Passes></Particle></Report>";

    @Test
    public void failReportGivesVerdictAndLabelledParticles()
    {
        VideoImage frame = new VideoImage(Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        ImageAnalysis.TestResult test = ImageAnalysis.getNewTestFrame(frame, frame, FAIL_REPORT);
        // The report given to the factory does not set the verdict; only setInspectionReport does.
        assertEquals(ImageAnalysis.TestIncomplete, test.getResult());

        test.setInspectionReport(FAIL_REPORT);

        assertEquals(ImageAnalysis.TestFail, test.getResult());
        List<ImageAnalysis.Feature> features = test.getFeatures();
        // Two, not three: the label-0 particle is left out and report order is kept.
        assertEquals(2, features.size());
        assertEquals(3, features.get(0).label);
        assertFalse(features.get(0).passes);
        assertEquals(5, features.get(1).label);
        assertTrue(features.get(1).passes);
    }

    @Test
    public void passReportPassesAndNullReportStaysIncomplete()
    {
        ImageAnalysis.TestResult test = ImageAnalysis.getNewTestFrame();
        // A null report leaves the result incomplete with no feature list.
        test.setInspectionReport(null);
        assertEquals(ImageAnalysis.TestIncomplete, test.getResult());
        assertNull(test.getFeatures());

        test.setInspectionReport("<Report><InspectionResult>PASS</InspectionResult></Report>");
        assertEquals(ImageAnalysis.TestPass, test.getResult());
        // A report with no particles gives an empty list, not null.
        assertTrue(test.getFeatures().isEmpty());
    }
}
