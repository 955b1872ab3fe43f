package com.daldevex.fit.fcmobile.inspection;

import android.graphics.Bitmap;

import com.daldevex.fit.fcmobile.MagnificationType;
import com.daldevex.fit.fcmobile.graphix.FCProImage;
import com.daldevex.fit.smartclassfiber.VideoImage;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurements and features found in one image, in pixels of that image.
 */
public class RawInspectionResult
{
    public double XGlassCenterPix;
    public double YGlassCenterPix;
    public double HoleDiameter;
    public double MaxCoreSaturationPercent;
    public double CoreSaturationPercent;
    public double UMPerPixel;
    public List<Feature> Features = new ArrayList<Feature>();

    private MagnificationType _magnification;
    private VideoImage _featureMap;

    public RawInspectionResult(MagnificationType magnification, VideoImage featureMap)
    {
        _magnification = magnification;
        _featureMap = featureMap;
    }

    /**
     * Both magnifications come from one camera, so the features keep their pixel positions: the
     * high mag feature map is a copy of the low mag one.
     */
    public static VideoImage GetHighMagFeatureMap(FCProImage lowMagImage, VideoImage lowMagFeatureMap)
    {
        Bitmap map = lowMagFeatureMap.Bitmap;
        return new VideoImage(map.copy(map.getConfig(), false));
    }
}
