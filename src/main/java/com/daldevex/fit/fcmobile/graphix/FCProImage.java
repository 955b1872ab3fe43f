package com.daldevex.fit.fcmobile.graphix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.daldevex.fit.fcmobile.MagnificationType;
import com.daldevex.fit.fcmobile.inspection.Defect;
import com.daldevex.fit.fcmobile.inspection.Feature;
import com.daldevex.fit.fcmobile.inspection.Scratch;
import com.daldevex.fit.fcmobile.inspection.SingleInspectionResult;
import com.daldevex.fit.smartclassfiber.VideoImage;

/**
 * An inspected frame with the overlay of its features.
 */
public class FCProImage
{
    public GraphicOverlay Overlay;

    private VideoImage _frame;
    private MagnificationType _magnification;

    public FCProImage(VideoImage frame, MagnificationType magnification)
    {
        _frame = frame;
        _magnification = magnification;
    }

    /**
     * Draws the features of the result where its raw result puts them, failing ones in red and
     * passing ones in green: a particle as a circle of its diameter, a scratch as a line. They
     * are drawn on target, or on a new transparent bitmap of the frame's size when it is null.
     */
    public static GraphicOverlay createGraphicOverlay(SingleInspectionResult result, Bitmap target)
    {
        Bitmap frame = result.Image._frame.Bitmap;
        GraphicOverlay overlay = new GraphicOverlay();
        overlay.Bitmap = (target != null) ? target : Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay.Bitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        for (Feature feature : result.RawResult.Features)
        {
            paint.setColor(feature.Passes ? Color.GREEN : Color.RED);
            if (feature instanceof Defect)
            {
                Defect particle = (Defect) feature;
                canvas.drawCircle((float) particle.XCentroid, (float) particle.YCentroid, (float) (particle.Diameter / 2), paint);
            }
            else
            {
                Scratch scratch = (Scratch) feature;
                canvas.drawLine((float) scratch.X1, (float) scratch.Y1, (float) scratch.X2, (float) scratch.Y2, paint);
            }
        }
        return overlay;
    }

    /**
     * Maps the low mag overlay onto the high mag frame: it is scaled to that frame's size.
     */
    public static Bitmap GetHighMagBitmapOverlay(SingleInspectionResult highMagResult, SingleInspectionResult lowMagResult, Bitmap lowMagOverlay)
    {
        Bitmap frame = highMagResult.Image._frame.Bitmap;
        return Bitmap.createScaledBitmap(lowMagOverlay, frame.getWidth(), frame.getHeight(), true);
    }

    /**
     * Draws the frame with its overlay into a new bitmap of the given size.
     */
    public static Bitmap Flatten(FCProImage image, int width, int height)
    {
        // The scaled frame may be the frame itself: the copy keeps the frame as it is.
        Bitmap flat = Bitmap.createScaledBitmap(image._frame.Bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(flat).drawBitmap(image.Overlay.Bitmap, null, new Rect(0, 0, width, height), null);
        return flat;
    }
}
