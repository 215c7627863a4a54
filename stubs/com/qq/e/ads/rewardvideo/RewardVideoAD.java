// Stand-in for the GDT ad service's rewarded video: no ad is fetched; ids load it, a show plays it to the end and rewards.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appId;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Log.i("GDT", "reward video load appId=" + appId + " posId=" + posId);
        main.post(() -> {
            AdError error = AdError.ofMissingId(appId, posId);
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        Log.i("GDT", "reward video show posId=" + posId);
        main.post(() -> {
            if (!loaded) {
                listener.onError(new AdError(4014, "no ad loaded"));
                return;
            }
            loaded = false;
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            // The reward fires at once with no video played, unlike the real SDK, where it follows
            // the user's viewing.
            listener.onReward();
            listener.onADClose();
        });
    }
}
