// Stand-in for the Uniplay ad SDK's banner callbacks.
package com.uniplay.adsdk;

public interface AdBannerListener {
    void onAdShow(Object view);

    void onAdClick();

    void onAdError(String error);
}
