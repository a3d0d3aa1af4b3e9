/*
 * Stand-in for the ad SDK's splash control (com.elnorex.ad), which can't be had here. There is no
 * ad network: every splash request answers onAdFailed on the main thread.
 */
package com.elnorex.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elnorex.ad.interfaces.SplashAdListener;

public class AdController {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void showSplashAd(Activity activity, ViewGroup container, View skipView, SplashAdListener listener) {
        handler.post(() -> listener.onAdFailed("no ad network"));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
