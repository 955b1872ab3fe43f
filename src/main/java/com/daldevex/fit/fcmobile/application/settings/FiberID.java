package com.daldevex.fit.fcmobile.application.settings;

/**
 * A fiber ID made of parts, e.g. a prefix and a number.
 */
public class FiberID
{
    private String[] _parts;

    public FiberID(String... parts)
    {
        _parts = parts;
    }

    /**
     * Joins the parts with the separator, e.g. "A", "12" with Dash gives "A-12".
     */
    public String toString(FieldSeparator separator)
    {
        return String.join(separator.getSeparator(), _parts);
    }
}
