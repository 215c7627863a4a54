// Stand-in for the GDT ad service's interstitial: no ad is fetched; ids load it, a show opens, exposes and closes it.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appId;
    private final String posId;
    private InterstitialADListener listener;
    private boolean received;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Log.i("GDT", "interstitial load appId=" + appId + " posId=" + posId);
        main.post(() -> {
            AdError error = AdError.ofMissingId(appId, posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            received = true;
            listener.onADReceive();
        });
    }

    public void show() {
        Log.i("GDT", "interstitial show posId=" + posId);
        main.post(() -> {
            if (!received) {
                listener.onNoAD(new AdError(4014, "no ad loaded"));
                return;
            }
            // Opened, exposure and closed fire together in one task with nothing on screen, unlike
            // the real interstitial, which stays up until the user closes it.
            received = false;
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }
}
