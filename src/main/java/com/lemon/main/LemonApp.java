/*
 * ResUtils gets the base context in attachBaseContext, which Android runs before onCreate, so
 * ResUtils is ready before LemonApi.init.
 */
package com.lemon.main;

import android.app.Application;
import android.content.Context;

import com.lemon.api.LemonApi;
import com.lemon.utils.ResUtils;

public class LemonApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LemonApi.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ResUtils.init(base);
    }
}
