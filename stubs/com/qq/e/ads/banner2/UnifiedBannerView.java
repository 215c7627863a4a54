// Stand-in for the GDT ad service's banner: a plain coloured View; no ad is fetched. Ids load it; on screen it reports exposure.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appId;
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean received;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        // The banner is only a blue fill, while the real view shows the received ad inside itself.
        setBackgroundColor(Color.rgb(40, 120, 200));
    }

    public void loadAD() {
        Log.i("GDT", "banner load appId=" + appId + " posId=" + posId);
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        main.post(() -> {
            if (received) {
                listener.onADExposure();
            }
        });
    }

    public void destroy() {
        Log.i("GDT", "banner destroy posId=" + posId);
        received = false;
    }
}
