/*
 * Writes error messages to the Android log under the tag Lemon.
 */
package com.lemon.utils;

import android.util.Log;

public class ALog {
    public static void e(String msg) {
        Log.e("Lemon", msg);
    }
}
