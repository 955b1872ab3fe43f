package com.daldevex.fit.fcmobile.graphix;

import android.graphics.Bitmap;

/**
 * The features of an inspection drawn on a transparent bitmap that lies over the frame.
 */
public class GraphicOverlay
{
    public Bitmap Bitmap;
}
