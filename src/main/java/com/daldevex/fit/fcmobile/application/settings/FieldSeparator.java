package com.daldevex.fit.fcmobile.application.settings;

/**
 * The character that joins the parts of a composed field such as the fiber ID.
 */
public enum FieldSeparator
{
    Dash("-");

    private String _separator;

    public String getSeparator()
    {
        return _separator;
    }

    FieldSeparator(String separator)
    {
        _separator = separator;
    }
}
