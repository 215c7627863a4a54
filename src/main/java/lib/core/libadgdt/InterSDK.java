/*
 * Wraps the SDK's InterstitialAD as the framework's interstitial, using gdt_appkey and
 * gdt_appposid from the "gdt" platform config. onInit stores the listener, creates the ad with the
 * current Activity, registers callbacks and starts a load. The isLoad flag ties these together:
 * onADReceive sets it, onADOpened clears it, and onShow shows the ad only when it is set and
 * otherwise requests another load. After each close a new load is scheduled 250 ms later, so the
 * next onShow can find an ad ready.
 */
package lib.core.libadgdt;

import android.app.Activity;
import android.os.Handler;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.modules.InterstitialAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * 广点通 插屏广告
 * 使用 isLoad 变量记录插屏广告是否已加载成功
 */
public class InterSDK extends InterstitialAd {

    private InterstitialAD interAd;
    private AdListener _listener;
    /**
     * isLoad stays false while onInit has found no config, and then onShow does nothing.
     * Only onADReceive sets it to true.
     */
    private Boolean isLoad = false;

    @Override
    public void onInit(final AdListener listener) {

        /**
         * 从后台，读取广告位配置选项
         * plans=后台选项
         * 从选项中，读取平台，gdt，注意大小写
         * 获取到设置 声明为config
         */
        PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("gdt");

        /**
         * 判断config是否为空
         */
        if(config == null) {
            ZLog.error("无法读取后台广告位参数配置");
        }else {
            ZLog.log("广点通插屏广告开始初始化");
        /**
         * 保存外部监听器
         * 初始化广告加载变量
         */
        _listener = listener;
        isLoad = false;

        /**
         * 实例化，插屏广告对象
         */
        interAd = new InterstitialAD((Activity) Utils.getContext(),config.getValue("gdt_appkey"),config.getValue("gdt_appposid"));
        interAd.setADListener(new InterstitialADListener(){

                @Override
                public void onNoAD(AdError adError) {
                    // Errors pass through with the SDK's own code and message, and isLoad is left
                    // unchanged.
                    listener.onError(adError.getErrorCode(),adError.getErrorMsg());
                }

                /**
                 * 广告加载成功，允许展示
                 */
                @Override
                public void onADReceive() {
                    ZLog.log("广点通插屏广告加载成功");
                    isLoad = true;

                }

                @Override
                public void onADOpened() {
                    // Clearing the flag on open stops a second onShow from showing the same ad
                    // while it is on screen.
                    isLoad = false;
                }

                @Override
                public void onADLeftApplication() {
                    ZLog.log("广点通插屏广告关闭");
                    // Leaving the app is reported to the listener as a close, the same as
                    // onADClosed, but no reload is scheduled here.
                    listener.onClose();
                }

                @Override
                public void onADExposure() {
                    ZLog.log("广点通插屏广告展示成功");
                    listener.onShow();
                }

                @Override
                public void onADClosed() {
                    ZLog.log("广点通插屏广告关闭");
                    // new Handler() binds to the looper of the thread running this callback, which
                    // must therefore have one. The delayed onLoad runs on that same thread.
                    listener.onClose();
                    // 关闭后稍作延迟再加载下一个广告
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onLoad();
                        }
                    },250);
                }

                @Override
                public void onADClicked() {
                    ZLog.log("广点通插屏广告点击");
                    listener.onClick();
                }
            });
            onLoad();
        }

    }

    @Override
    public void onLoad() {
        ZLog.log("广点通插屏广告加载");
        interAd.loadAD();
    }

    @Override
    public void onShow() {
        ZLog.log("广点通插屏广告展示");
        if(isLoaded()){
            // The listener's onShow is called here before show and again from onADExposure, so one
            // display can report onShow twice.
            _listener.onShow();
            interAd.show();
        }else if(interAd != null){
            interAd.loadAD();
        }
    }

    @Override
    public Boolean isLoaded() {
        // Returns the callback-maintained flag rather than asking the ad object, so it reflects
        // only onADReceive and onADOpened since the last load.
        return isLoad;
    }
}
