// Stand-in for the Mintegral ad service's interstitial video: no ad is fetched; a unit id loads, a show plays to the end.
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MTGInterstitialVideoHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i("Mintegral", "interstitial load unitId=" + unitId);
        main.post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                listener.onVideoLoadFail("unit id is empty");
                return;
            }
            ready = true;
            listener.onLoadSuccess(unitId);
            listener.onVideoLoadSuccess(unitId);
        });
    }

    public void show() {
        Log.i("Mintegral", "interstitial show unitId=" + unitId);
        main.post(() -> {
            if (!ready) {
                listener.onShowFail("no ad loaded");
                return;
            }
            ready = false;
            // The show and a completed close arrive together in one task with nothing on screen,
            // unlike the real SDK, where the close follows the user.
            listener.onAdShow();
            listener.onAdClose(true);
        });
    }
}
