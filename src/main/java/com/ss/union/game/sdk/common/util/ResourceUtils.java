package com.ss.union.game.sdk.common.util;

import com.lemon.utils.ResUtils;

/**
 * Resource ids by name in the app's package, through the Context that LemonApp gave ResUtils.
 */
public class ResourceUtils {
    public static int getIdByName(String name) {
        return ResUtils.getResId(name, "id");
    }

    public static int getStyleIdByName(String name) {
        return ResUtils.getResId(name, "style");
    }

    public static int getAnimatorIdByName(String name) {
        return ResUtils.getResId(name, "animator");
    }

    public static int getLayoutIdByName(String name) {
        return ResUtils.getResId(name, "layout");
    }
}
