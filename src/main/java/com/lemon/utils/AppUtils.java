/*
 * Tells whether an activity's current configuration is landscape; any other orientation, including
 * undefined, counts as not landscape.
 */
package com.lemon.utils;

import android.app.Activity;
import android.content.res.Configuration;

public class AppUtils {
    public static boolean isScreenLand(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
