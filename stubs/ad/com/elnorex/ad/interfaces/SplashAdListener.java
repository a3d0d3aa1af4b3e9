/*
 * Stand-in for the ad SDK's splash callback (com.elnorex.ad), which can't be had here.
 */
package com.elnorex.ad.interfaces;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdClicked();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdTick(long millisUntilFinished);
}
