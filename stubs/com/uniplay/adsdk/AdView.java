// Stand-in for the Uniplay ad service's banner: a plain coloured View; no ad is fetched. On screen it reports a show, or an error without an app id.
package com.uniplay.adsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private final String appId;
    private AdBannerListener listener;

    public AdView(Context context, String appId) {
        super(context);
        this.appId = appId;
        setBackgroundColor(Color.rgb(60, 170, 90));
        Log.i("Uniplay", "banner appId=" + appId);
    }

    public void setAdListener(AdBannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (appId == null || appId.isEmpty()) {
                listener.onAdError("3000 app id is empty");
            } else {
                listener.onAdShow(this);
            }
        });
    }
}
