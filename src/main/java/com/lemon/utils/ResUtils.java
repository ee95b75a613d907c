package com.lemon.utils;

import android.content.Context;

/**
 * Looks resources up by name in the app's package, through the Context that LemonApp hands to
 * init before anything else runs.
 */
public class ResUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static int getResId(String name, String type) {
        return sContext.getResources().getIdentifier(name, type, sContext.getPackageName());
    }

    public static String getString(String name) {
        return sContext.getString(getResId(name, "string"));
    }
}
