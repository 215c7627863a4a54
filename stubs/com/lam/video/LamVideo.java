// Stand-in for the Lanmei video ad service: no ad is fetched; an app key makes a video ready, a play of a ready video finishes.
package com.lam.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lam.listener.OnPlayListenner;
import com.lam.listener.OnReadyListenner;

/**
 * Readiness here depends only on a non-empty app key, while the real service needs a video it has
 * downloaded.
 */
public class LamVideo {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String appKey;
    private static boolean ready;

    public static void init(Context context, String key, String channel) {
        Log.i("LamVideo", "init key=" + key + " channel=" + channel);
        appKey = key;
        ready = false;
    }

    public static void setDebugModel(boolean debug) {
        Log.i("LamVideo", "debug=" + debug);
    }

    public static boolean isCanPlay() {
        return ready;
    }

    public static void inReady(OnReadyListenner listener) {
        main.post(() -> {
            if (appKey == null || appKey.isEmpty()) {
                listener.onNotReady("app key is empty");
                return;
            }
            ready = true;
            listener.onIsReady();
        });
    }

    public static void playStimulateVideo(boolean landscape, OnPlayListenner listener) {
        Log.i("LamVideo", "play landscape=" + landscape);
        main.post(() -> {
            if (!ready) {
                listener.onPlayFail("no video ready");
                return;
            }
            // The play finishes in one posted task with nothing on screen, unlike the real
            // service, which first plays a video to the user.
            ready = false;
            listener.onPlayFinish();
            listener.onVideoDetailClose();
        });
    }
}
