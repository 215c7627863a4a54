// Stand-in for the Mintegral ad SDK's interstitial video callbacks.
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String errorMsg);

    void onVideoAdClicked(String unitId);

    void onShowFail(String errorMsg);

    void onLoadSuccess(String unitId);

    void onAdShow();

    void onAdClose(boolean isCompleteView);
}
