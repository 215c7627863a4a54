// Stand-in for the GDT ad service's splash: no ad is fetched; with ids it puts a plain coloured View into the container, shows it, then dismisses it.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
        Log.i("GDT", "splash appId=" + appId + " posId=" + posId);
        new Handler(Looper.getMainLooper()).post(() -> {
            AdError error = AdError.ofMissingId(appId, posId);
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            View splash = new View(activity);
            splash.setBackgroundColor(Color.rgb(230, 140, 30));
            container.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(0);
            container.removeView(splash);
            listener.onADDismissed();
        });
    }
}
