// Stand-in for the Uniplay ad SDK's interstitial callbacks.
package com.uniplay.adsdk;

public interface InterstitialAdListener {
    void onInterstitialAdReady();

    void onInterstitialAdFailed(String error);

    void onInterstitialAdShow();

    void onInterstitialAdClick();

    void onInterstitialAdClose();
}
