package com.lemon.main;

import android.os.Handler;
import android.os.Looper;

public class LemonGlobal {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /** Runs r on the main thread after delayMillis. */
    public static void postDelayed(Runnable r, long delayMillis) {
        sMainHandler.postDelayed(r, delayMillis);
    }

    /** Drops the pending posts of r. */
    public static void removeCallbacks(Runnable r) {
        sMainHandler.removeCallbacks(r);
    }
}
