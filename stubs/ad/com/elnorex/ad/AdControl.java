/*
 * Stand-in for the ad SDK's banner control (com.elnorex.ad), which can't be had here. There is no
 * ad network: a banner request shows nothing and destroy() has nothing to free.
 */
package com.elnorex.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdControl {
    public void showBannerAd(ViewGroup container, Activity activity) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public void destroy() {
    }
}
