package com.daldevex.fit.fcmobile.archives;

import android.graphics.Bitmap;

/// <summary>
/// Holds metadata about an archive.
/// </summary>
public class ArchiveMetadata
{
    /**
     * Source category of the archive
     */
   public ArchiveCategory category;

    /**
     * The path/URL of the archive on its originating source
     */
   public String name;

    /*
     * Date saved.
     */
   public DateWrapper date;

    /**
     * Size in bytes
     */
   public long size;

    /**
     * The set location.
     */
   public String location;

    /**
     * The associated JobID (blank if not specified)
     */
   public String jobID;

    /**
     * The result status of the 
     * first result.
     */
    public boolean passedInspection;


    /**
     * Set when the archive includes a linked OPM result.
     */
    public boolean includesLinkedOPM;

    /**
     * The thumbnail of the first image.
     */
    public Bitmap thumbnail;

    /**
     * Phone location
     */
    public String gpsLatitude;
    
    /**
     * Longitude as text, read together with gpsLatitude.
     */
    public String gpsLongitude;

    /**
     * A primitive double defaults to 0, so an unset altitude cannot be told apart from a real
     * zero.
     */
    public double gpsAltitude;

}
