/*
 * Wraps a captured frame's bitmap in a field fixed at construction.
 */
package com.daldevex.fit.smartclassfiber;

import android.graphics.Bitmap;

/**
 * A captured frame.
 */
public class VideoImage
{
    public final Bitmap Bitmap;

    public VideoImage(Bitmap bitmap)
    {
        Bitmap = bitmap;
    }
}
