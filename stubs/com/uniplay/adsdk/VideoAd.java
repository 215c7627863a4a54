// Stand-in for the Uniplay ad service's rewarded video: no ad is fetched; an app id loads it, a play of a loaded video runs to the end.
package com.uniplay.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VideoAd {
    private static final VideoAd instance = new VideoAd();

    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;
    private VideoAdListener listener;
    private boolean ready;

    public static VideoAd getInstance() {
        return instance;
    }

    public VideoAd init(Context context, String appId, VideoAdListener listener) {
        Log.i("Uniplay", "video init appId=" + appId);
        this.appId = appId;
        this.listener = listener;
        ready = false;
        return this;
    }

    public void loadVideoAd() {
        main.post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onVideoAdFailed("3000 app id is empty");
                return;
            }
            ready = true;
            listener.onVideoAdReady();
        });
    }

    public void playVideoAd() {
        Log.i("Uniplay", "video play appId=" + appId);
        if (!ready) {
            main.post(() -> listener.onVideoAdFailed("no video loaded"));
            return;
        }
        ready = false;
        main.post(() -> {
            listener.onVideoAdStart();
            // Progress is reported once, at a fixed position equal to the duration, unlike the
            // real SDK, which reports it as a video plays.
            listener.onVideoAdProgress(15, 15);
            listener.onVideoAdComplete();
            listener.onVideoAdClose();
        });
    }
}
