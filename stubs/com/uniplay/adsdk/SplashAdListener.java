// Stand-in for the Uniplay ad SDK's splash callbacks.
package com.uniplay.adsdk;

public interface SplashAdListener {
    void onSplashAdShow();

    void onSplashAdFailed(String error);

    void onSplashAdClick();

    void onSplashAdDismiss();
}
