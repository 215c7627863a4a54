// Stand-in for the Uniplay ad service's splash: no ad is fetched; with an app id it puts a plain coloured View into the container, shows it, then dismisses it.
package com.uniplay.adsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class SplashAdView {
    public SplashAdView(Activity activity, ViewGroup container, String appId, SplashAdListener listener) {
        Log.i("Uniplay", "splash appId=" + appId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onSplashAdFailed("3000 app id is empty");
                return;
            }
            View splash = new View(activity);
            splash.setBackgroundColor(Color.rgb(200, 60, 60));
            container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onSplashAdShow();
            container.removeView(splash);
            listener.onSplashAdDismiss();
        });
    }
}
