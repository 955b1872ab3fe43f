package com.daldevex.fit.fcmobile.inspection;

import com.daldevex.fit.fcmobile.MagnificationType;
import com.daldevex.fit.fcmobile.graphix.FCProImage;
import com.daldevex.fit.fcmobile.profiles.InspectionProfile;
import com.daldevex.fit.smartclassfiber.VideoImage;

/**
 * Reads result XML line by line at fixed offsets, not by tag name. Each element must sit on its
 * own line, and adding or removing a line shifts every later read.
 */
public class XMLParser
{
    /**
     * Shared by every getValue call. It is static and unsynchronized, so parsing on two threads at
     * once would mix values.
     */
    private static StringBuilder _builder = new StringBuilder(128);

    /// <summary>
    /// Parses an inspection result from its XML representation.
    /// </summary>
    /// <param name="cir">The combined result to populate.</param>
    /// <param name="profile">The inspection profile.</param>
    /// <param name="lowmag">The low mag image.</param>
    /// <param name="highmag">The high mag image.</param>
    /// <param name="lowmagFeatureMap">The low mag feature map.</param>
    /// <param name="xml">The result XML, one element per line.</param>
    /// <returns>0 on success, -1 if the XML is not recognized.</returns>
    public static int populateCIR(CombinedInspectionResult cir, InspectionProfile profile, VideoImage lowmag, VideoImage highmag,
                                 VideoImage lowmagFeatureMap, String[] xml)
    {
        // The results in cir are replaced before the header check, so even a -1 return leaves them
        // reset.
        cir.LowMagResult = new SingleInspectionResult();
        cir.LowMagResult.Profile = profile;
        cir.LowMagResult.Image = new FCProImage(lowmag, MagnificationType.Low);

        cir.HighMagResult = new SingleInspectionResult();
        cir.HighMagResult.Profile = profile;
        cir.HighMagResult.Image = new FCProImage(highmag, MagnificationType.High);

        // The layout assumes seven lines before the detailed result header.
        int i = 7; //Index. It starts after InspectionCriteria;

        // Parse the evaluation result.
        if (xml[i].trim().equals("<DetailedInspectionResult Version=\"2.0\">"))
        {
            EvaluationResult eval = new EvaluationResult();
            eval.PassesAll = getBoolean(xml[++i]);
            // Skip the line following PassesAll.
            ++i;

            //existence of Zone Info.
            while (true)
            {
                // Pre-increment: the first line that is not a zone ends the loop, and i stays on
                // it. Zones are named "Zone 1", "Zone 2" in file order.
                if (xml[++i].trim().startsWith("<InspectionZone "))
                {
                    ZoneEvaluationResult zone = new ZoneEvaluationResult();
                    zone.Name = "Zone " + (eval.Zones.size() + 1);
                    eval.Zones.add(zone);
                    // The returned index is the line after the zone values. The next ++i skips it
                    // unchecked, so one line between zones is never read.
                    i = parseInspectionZone(xml, i, zone, 0);
                }
                else
                    break;
            }

            //Relocate index pointed by i.
            i += (eval.Zones.size() * 29 + 2);

            // Parse the raw inspection result for low mag.
            if (xml[i].trim().equals("<RawInspectionResult Version=\"2.0\" Magnification=\"Low\">"))
            {
                // All three hold the same object, so changing one evaluation changes all of them.
                cir.LowMagResult.Evaluation = eval;
                cir.HighMagResult.Evaluation = eval;
                cir.CombinedEvaluation = eval;

                cir.LowMagResult.RawResult = new RawInspectionResult(MagnificationType.Low, lowmagFeatureMap);
                parseRawInspectionResult(xml, i, cir.LowMagResult.RawResult);

                // The high mag feature map is derived from the low mag image and map, not read
                // from the XML.
                VideoImage fmap = RawInspectionResult.GetHighMagFeatureMap(cir.LowMagResult.Image, lowmagFeatureMap);

                // Build the raw inspection result for high mag.
                cir.HighMagResult.RawResult = new RawInspectionResult(MagnificationType.High, fmap);

                // TODO: parse feature locations but just rely on low mag for now.
                cir.HighMagResult.RawResult.Features.addAll(cir.LowMagResult.RawResult.Features);

                // Create the graphics object for the low mag result.
                cir.LowMagResult.Image.Overlay = FCProImage.createGraphicOverlay(cir.LowMagResult, null);

                // Create the graphics object for the high mag result.
                cir.HighMagResult.Image.Overlay = FCProImage.createGraphicOverlay(cir.HighMagResult, null);

                // Create the bitmap for highmag
                cir.HighMagResult.Image.Overlay.Bitmap = FCProImage.GetHighMagBitmapOverlay(cir.HighMagResult, cir.LowMagResult, cir.LowMagResult.Image.Overlay.Bitmap);

                return 0;
            }
        }
        // Returned when either header line does not match exactly after trimming.
        return -1;
    }

    /// <summary>
    /// Parses the inspection zone element.
    /// </summary>
    /// <param name="file">The file.</param>
    /// <param name="i">The index of the zone element.</param>
    /// <param name="zeval">The zone result to populate.</param>
    /// <param name="passmap">The mask of failed criteria.</param>
    /// <returns>The index of the line after the zone values.</returns>
    private static int parseInspectionZone(String[] file, int i, ZoneEvaluationResult zeval, int passmap)
    {
        // Every read pre-increments, so the first value is the line after the zone element. The
        // bare skips step over lines the layout contains but this code does not store.
        zeval.PassesAll = getBoolean(file[++i]);
        zeval.PassesDirt = getBoolean(file[++i]);
        zeval.PassesChips = getBoolean(file[++i]);
        zeval.PassesDefects = getBoolean(file[++i]);
        zeval.PassesScratches = getBoolean(file[++i]);
        zeval.InnerDiameter = getDouble(file[++i]);
        zeval.OuterDiameter = getDouble(file[++i]);
        zeval.TotalDirtCount = getInt(file[++i]);
        zeval.IgnoredDirtCount = getInt(file[++i]);
        ++i;
        zeval.DirtAreaSum = getDouble(file[++i]);
        zeval.TotalChipCount = getInt(file[++i]);
        zeval.IgnoredChipCount = getInt(file[++i]);
        i += 2;
        zeval.TotalDefectCount = getInt(file[++i]);
        zeval.IgnoredDefectCount = getInt(file[++i]);
        i += 2;
        zeval.TotalScratchCount = getInt(file[++i]);
        zeval.IgnoredScratchCount = getInt(file[++i]);

        // Derived from the mask of failed criteria.
        zeval.PassesMaxDefectDiam = (passmap & 0x1000) == 0;
        zeval.PassesMaxDefectAreaSum = (passmap & 0x2000) == 0;
        zeval.PassesMaxNumDefects = (passmap & 0x4000) == 0;
        zeval.PassesMaxScratchWidth = (passmap & 0x10000) == 0;
        zeval.PassesMaxNumScratches = (passmap & 0x8000) == 0;
        zeval.PassesMaxDirtDiam = (passmap & 1) == 0;
        zeval.PassesMaxDirtDiamSum = (passmap & 4) == 0;
        zeval.PassesMaxDirtArea = (passmap & 2) == 0;
        zeval.PassesMaxDirtAreaSum = (passmap & 8) == 0;
        zeval.PassesMaxNumDirtParticles = (passmap & 0x10) == 0;
        zeval.PassesMaxChipDiam = (passmap & 0x40) == 0;
        zeval.PassesMaxChipDiamSum = (passmap & 0x200) == 0;
        zeval.PassesMaxChipRadExt = (passmap & 0x20) == 0;
        zeval.PassesMaxChipRadExtSum = (passmap & 0x100) == 0;
        zeval.PassesMaxChipArea = (passmap & 0x80) == 0;
        zeval.PassesMaxChipAreaSum = (passmap & 0x400) == 0;
        zeval.PassesMaxNumChipParticles = (passmap & 0x800) == 0;
        // Returns the line after the last value read.
        return ++i;
    }

    /// <summary>
    /// Parses the raw inspection result.
    /// </summary>
    /// <param name="file">The file.</param>
    /// <param name="i">The index of the raw result element.</param>
    /// <param name="result">The result.</param>
    /// <returns>The index of the first line after the particles.</returns>
    private static int parseRawInspectionResult(String[] file, int i, RawInspectionResult result)
    {
        // The first value read is two lines past the raw result header.
        ++i;
        result.XGlassCenterPix = getDouble(file[++i]);
        result.YGlassCenterPix = getDouble(file[++i]);
        i += 2;
        result.HoleDiameter = getDouble(file[++i]);
        result.MaxCoreSaturationPercent = getDouble(file[++i]);
        result.CoreSaturationPercent = getDouble(file[++i]);
        result.UMPerPixel = getDouble(file[++i]);
        // Skip to the line before the first scratch.
        i += 11;

        i = parseScratches(file, i, result);
        // Scratches must come before particles in the file; the particle loop starts where the
        // scratch loop stopped.
        i = parseParticles(file, i, result);

        return i;
    }

    /// <summary>
    /// Parses the particles.
    /// </summary>
    /// <param name="file">The file.</param>
    /// <param name="i">The index before the first particle.</param>
    /// <param name="result">The result.</param>
    /// <returns>The index of the first line that is not a particle.</returns>
    private static int parseParticles(String[]file, int i, RawInspectionResult result)
    {
        while (true)
        {
            // Exits with i on the first line that is not a particle.
            if (file[++i].trim().startsWith("<Particle "))
            {

                Defect particle = new Defect();
                // Every parsed particle is typed Dirt, whatever the file contains.
                particle.DefectType = DefectType.Dirt;
                result.Features.add(particle);
                // parseParticle returns the line after its last value, and the loop's ++i then
                // skips that line unchecked.
                i = parseParticle(file, i, particle);
            }
            else
                break;
        }
        return i;
    }

    /// <summary>
    /// Parses the particle.
    /// </summary>
    /// <param name="file">The file.</param>
    /// <param name="i">The index of the particle element.</param>
    /// <param name="particle">The particle.</param>
    /// <returns>The index of the line after the last value read.</returns>
    private static int parseParticle(String[] file, int i, Defect particle)
    {
        particle.Label = getInt(file[++i]);
        particle.XCentroid = getDouble(file[++i]);
        particle.YCentroid = getDouble(file[++i]);
        particle.MinRadialExtent = getDouble(file[++i]);
        particle.MaxRadialExtent = getDouble(file[++i]);
        i += 2;
        particle.Diameter = getDouble(file[++i]);
        particle.Area = getDouble(file[++i]);
        ++i;
        particle.Passes = getBoolean(file[++i]);
        return ++i;
    }

    /// <summary>
    /// Parses the scratches.
    /// </summary>
    /// <param name="file">The file.</param>
    /// <param name="i">The index before the first scratch.</param>
    /// <param name="result">The result.</param>
    /// <returns>The index of the first line that is not a scratch.</returns>
    private static int parseScratches(String[] file, int i, RawInspectionResult result)
    {
        while (true)
        {
            if (file[++i].trim().startsWith("<Scratch "))
            {

                Scratch scratch = new Scratch();
                // Every parsed scratch is typed Light.
                scratch.ScratchType = ScratchType.Light;
                result.Features.add(scratch);
                // parseScratch returns the line after its last value, and the loop's ++i then
                // skips that line unchecked.
                i = parseScratch(file, i, scratch);
            }
            else
                break;
        }
        return i;
    }

    /// <summary>
    /// Parses the scratch.
    /// </summary>
    /// <param name="file">The file.</param>
    /// <param name="i">The index of the scratch element.</param>
    /// <param name="scratch">The scratch.</param>
    /// <returns>The index of the line after the last value read.</returns>
    private static int parseScratch(String[] file, int i, Scratch scratch)
    {

        scratch.Label = getInt(file[++i]);
        scratch.MinRadialExtent = getDouble(file[++i]);
        scratch.MaxRadialExtent = getDouble(file[++i]);
        scratch.X1 = getDouble(file[++i]);
        scratch.Y1 = getDouble(file[++i]);
        scratch.X2 = getDouble(file[++i]);
        scratch.Y2 = getDouble(file[++i]);
        scratch.Length = getDouble(file[++i]);
        scratch.Width = getDouble(file[++i]);
        scratch.Quality = getDouble(file[++i]);
        scratch.IntersectsCore = getBoolean(file[++i]);
        scratch.Passes = getBoolean(file[++i]);

        return ++i;
    }

    /// <summary>
    /// Gets the text between the first '>' and the following '<'.
    /// </summary>
    /// <param name="line">The line.</param>
    private static String getValue(String line)
    {
        _builder.setLength(0);

        boolean filling = false;
        // For example, "<Area>12.5</Area>" gives "12.5". A line without '>' or a self-closing
        // element gives "".
        for(int i =0; i < line.length(); i++)
        {
            char c = line.charAt(i);

            if(filling && c == '<')
                break;

            if(filling)
                _builder.append(c);
            else if (c == '>')
                filling = true;
        }

        return _builder.toString();
    }

    /// <summary>
    /// Converts the value to boolean
    /// </summary>
    /// <param name="line">The line.</param>
    private static boolean getBoolean(String line)
    {
        // Only the exact lowercase "true" counts; "True" or an empty value gives false.
        return getValue(line).equals("true");
    }

    /// <summary>
    /// Converts the value to double.
    /// </summary>
    /// <param name="line">The line.</param>
    private static double getDouble(String line)
    {
        // Surrounding whitespace is allowed, but an empty value throws NumberFormatException.
        return Double.parseDouble(getValue(line));
    }

    /// <summary>
    /// Converts the value to an intger
    /// </summary>
    /// <param name="line">The line.</param>
    private static int getInt(String line)
    {
        // Unlike parseDouble, this does not accept surrounding whitespace, so " 5" throws
        // NumberFormatException.
        return Integer.parseInt(getValue(line));
    }

    /// <summary>
    /// Converts the value to string
    /// </summary>
    /// <param name="line">The line.</param>
    private static String getString(String line)
    {
        return getValue(line);
    }
}
