/*
 * Stand-in for the ad SDK's configuration (com.elnorex.ad), which can't be had here: it records the
 * app's ad config key and says splash ads are configured once it has one.
 */
package com.elnorex.ad.config;

import android.content.Context;

public final class AppConfig {
    private static volatile String configKey;

    private AppConfig() {
    }

    public static void initConfig(Context context, String key) {
        configKey = key;
    }

    public static boolean isShowSplashAd() {
        return configKey != null;
    }
}
