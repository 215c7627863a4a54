// Stand-in for the Uniplay ad SDK's rewarded video callbacks.
package com.uniplay.adsdk;

public interface VideoAdListener {
    void onVideoAdReady();

    void onVideoAdFailed(String error);

    void onVideoAdStart();

    void onVideoAdProgress(int position, int duration);

    void onVideoAdComplete();

    void onVideoAdClose();
}
