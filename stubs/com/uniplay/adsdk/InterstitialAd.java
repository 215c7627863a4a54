// Stand-in for the Uniplay ad service's interstitial: no ad is fetched; an app id loads it, a show shows and closes it.
package com.uniplay.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String appId) {
        this.appId = appId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        Log.i("Uniplay", "interstitial load appId=" + appId);
        main.post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onInterstitialAdFailed("3000 app id is empty");
                return;
            }
            ready = true;
            listener.onInterstitialAdReady();
        });
    }

    public boolean isInterstitialAdReady() {
        return ready;
    }

    public void showInterstitialAd(Activity activity) {
        Log.i("Uniplay", "interstitial show appId=" + appId);
        if (!ready) {
            main.post(() -> listener.onInterstitialAdFailed("no ad loaded"));
            return;
        }
        ready = false;
        // Show and close arrive together with nothing on screen, unlike the real ad, which waits
        // for the user to close it.
        main.post(() -> {
            listener.onInterstitialAdShow();
            listener.onInterstitialAdClose();
        });
    }
}
