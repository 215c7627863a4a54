// Stand-in for the Mintegral ad service's rewarded video: no ad is fetched; a unit id loads, a show plays to the end and rewards.
package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MTGRewardVideoHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void load() {
        Log.i("Mintegral", "reward video load unitId=" + unitId);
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

    public void show(String rewardId) {
        Log.i("Mintegral", "reward video show rewardId=" + rewardId);
        main.post(() -> {
            if (!ready) {
                listener.onShowFail("no ad loaded");
                return;
            }
            ready = false;
            listener.onAdShow();
            // The reward name and the amount of one are made up from the reward id, unlike the
            // real SDK, which takes them from the ad unit's settings.
            listener.onAdClose(true, "reward " + rewardId, 1);
        });
    }
}
