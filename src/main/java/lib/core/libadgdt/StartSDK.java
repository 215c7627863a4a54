/*
 * Sets up a full-screen splash ad from the GDT SDK inside a container view and passes the SDK's
 * callbacks on to the caller's AdListener. onInit gets the container and reads the app key from
 * the backend "gdt" platform config. It reads the position id from app metadata, then builds the
 * SplashAD, and nothing else in the class acts on the ad. Exposure, dismissal, clicks and no-fill
 * reach the listener, while tick and present events only log.
 */
package lib.core.libadgdt;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.modules.StartAd;
import zygame.utils.Utils;
import zygame.utils.ViewGroup;
import zygame.utils.ZLog;

/**
 * 腾讯广点通 开屏广告
 */

public class StartSDK extends StartAd{


    private RelativeLayout mContainer;
    private SplashAD splashAD;

    /**
     * Utils.getContext() must be an Activity here because it is cast for the SplashAD constructor.
     * If the config is missing, splashAD stays unset and the listener hears nothing.
     */
    @Override
    public void onInit(final AdListener listener) {

        // 获取广告展示容器
        mContainer = ViewGroup.getContainer(Utils.getContext(), "");


        ZLog.log("广点通开屏广告开始初始化，当前广告展示容器：" + mContainer + "，当前的上下文：" + Utils.getContext());

        // 从后台读取指定广告平台配置
        PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("gdt");
        // 检查别后台读取到的配置
        if(config == null){
            ZLog.error("无法读取后台广告位参数配置");
            return;
        }

        // 初始化 开屏广告的数据
        splashAD = new SplashAD(
                (Activity) Utils.getContext(),
                mContainer,
                config.getValue("gdt_appkey"),
                Utils.getMetaDataKey("gdt_startposid"),
                new SplashADListener() {
            // The SDK's own error code and message go to the listener unchanged.
            @Override
            public void onNoAD(AdError adError) {
                ZLog.log("广点通开屏广告出现错误，错误代码：" + adError.getErrorCode() + "，错误原因：" + adError.getErrorMsg());
                // 广告位失败
                listener.onError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override public void onADTick(long l) {
                ZLog.log("广点通开屏广告展示倒计时");
            }

            @Override public void onADPresent() {
                ZLog.log("广点通开屏广告展示中");
            }

            // Exposure, not onADPresent, is what counts as shown for the listener.
            @Override
            public void onADExposure() {
                ZLog.log("广点通开屏广告展示成功");
                listener.onShow();
            }

            @Override
            public void onADDismissed() {
                ZLog.log("广点通开屏广告关闭");
                // 广告 被关闭了
                listener.onClose();
            }

            @Override
            public void onADClicked() {
                ZLog.log("广点通开屏广告点击");
                // 玩家 进行了点击
                listener.onClick();
            }
        });
    }

}
