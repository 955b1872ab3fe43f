package com.daldevex.fit.fcmobile.ui.adapter;

import android.content.Context;

/**
 * Looks up the app's string resources by key. The resource name is the key with every character
 * other than a letter or digit replaced by '_', e.g. "Report/Page #" is Report_Page__.
 */
public class RStringResolver
{
    private static Context _context;

    /**
     * The application gives its context once, before the first lookup.
     */
    public static void setContext(Context context)
    {
        _context = context.getApplicationContext();
    }

    public static String getLocalized(String key)
    {
        String name = key.replaceAll("[^A-Za-z0-9]", "_");
        return _context.getString(_context.getResources().getIdentifier(name, "string", _context.getPackageName()));
    }
}
