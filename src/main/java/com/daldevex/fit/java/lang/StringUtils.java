package com.daldevex.fit.java.lang;

public class StringUtils
{
    /**
     * Returns the string without leading and trailing whitespace, or "" for null.
     */
    public static String trimToEmpty(String str)
    {
        return (str == null) ? "" : str.trim();
    }
}
