/*
 * Wraps an MTGInterstitialVideoHandler as the framework's interstitial ad, reading its unit ID
 * from the "min" platform config. onInit stores the listener, builds the handler with the current
 * Activity, and attaches a callback object that forwards load, click, show and close events to
 * that listener. It then starts a load at once. The isInterLoad flag links the callbacks to
 * onShow: onVideoLoadSuccess sets it, and a load failure or a call to show clears it. onShow
 * either shows a ready ad or starts another load.
 */
package lib.core.LibAdMin;

import android.app.Activity;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.modules.InterstitialAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * Min（Mintegral）插屏广告
 */
public class SDKInterstitial extends InterstitialAd {

    /**
     * Mintegral 插屏视频广告实例
     */
    private MTGInterstitialVideoHandler mMtgInterstitalVideoHandler;

    /**
     * 准备进行广告消息传递
     * 声明一个广告监听器，引用
     */
    private AdListener mAdListener;

    /**
     * 插屏广告是否加载成功
     */
    private boolean isInterLoad;

    /**
     * onLoad and the callbacks use the handler and listener set here, so they assume onInit ran
     * first and found a config. Without one, onShow does nothing.
     */
    @Override
    public void onInit(AdListener listener) {

        /**
         * 从传过来的listener,递交给广告监听器
         */
        this.mAdListener =listener;

        /**
         * 声明插屏广告是否加载
         */
        this.isInterLoad=false;

        /**
         * 从后台，读取广告位配置选项
         * plans=后台选项
         * 从选项中，读取平台，min，注意大小写
         * 获取到设置 声明为config
         */
        PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("min");

        /**
         * 判断config是否为空
         */
        if(config == null) {
            ZLog.error("无法读取后台广告位参数配置");
        }else {
            // The handler constructor takes an Activity, so Utils.getContext() must return one
            // here or the cast throws ClassCastException.
            ZLog.log("Min插屏广告开始初始化，当前插屏广告位：" + config.getValue("MIN_INTERID"));

            /**
             * 声明一个插屏广告
             * 放置广告位配置的ID
             */
            mMtgInterstitalVideoHandler = new MTGInterstitialVideoHandler((Activity)Utils.getContext(), config.getValue("MIN_INTERID"));

            /**
             * 设置广告视频监听器，声明为匿名类
             */
            mMtgInterstitalVideoHandler.setRewardVideoListener(new InterstitialVideoListener() {
                /**
                 * 视频加载成功
                 * @param unitId
                 */
                @Override
                public void onVideoLoadSuccess(String unitId) {

                    // Only this callback sets isInterLoad to true. onLoadSuccess below also calls
                    // onDataResuest but leaves the flag alone, so a load that triggers both
                    // callbacks reports onDataResuest twice.
                    ZLog.log("Min插屏广告加载成功，准备展示");

                    /**
                     * 回调外部监听器，作统一操作
                     */
                    mAdListener.onDataResuest();

                    /**
                     * 重新赋値，赋値为true
                     */
                    isInterLoad = true;
                }

                /**
                 * 视频加载失败
                 * @param errorMsg
                 */
                @Override
                public void onVideoLoadFail(String errorMsg) {

                    // The listener gets the fixed code 404 with the SDK's message. Clearing the
                    // flag keeps onShow from calling show after a failed load.
                    ZLog.log("Min插屏广告加载失败，失败原因："+errorMsg);

                    /**
                     * 通知广告监听器加载失败
                     */
                    mAdListener.onError(404,errorMsg);

                    /**
                     * 重新赋值，赋值为false
                     */
                    isInterLoad = false;
                }

                /**
                 * 视频广告被点击
                 * @param unitId
                 */
                @Override
                public void onVideoAdClicked(String unitId) {

                    ZLog.log("Min插屏广告点击");

                    /**
                     * 回调外部监听器，作统一操作
                     */
                    mAdListener.onClick();
                }

                /**
                 * 视频播放失败
                 * @param errorMsg
                 */
                @Override
                public void onShowFail(String errorMsg) {

                    // A show failure reports an error but starts no reload and does not touch
                    // isInterLoad, which onShow already cleared when it called show.
                    ZLog.log("Min插屏广告展示失败，失败原因："+errorMsg);

                    /**
                     * 通知广告监听器展示失败
                     */
                    mAdListener.onError(404,errorMsg);
                }
                @Override
                public void onLoadSuccess(String unitId) {
                    ZLog.log("Min插屏广告加载成功");
                    /**
                     * 回调外部监听器，作统一操作
                     */
                    mAdListener.onDataResuest();
                }
                @Override
                public void onAdShow() {
                    ZLog.log("Min插屏广告展示成功");
                    mAdListener.onShow();
                }
                @Override
                public void onAdClose(boolean isCompleteView) {
                    // Closing does not start a new load. The next ad is requested only when onShow
                    // finds isInterLoad false, or when onLoad is called from outside.
                    ZLog.log("Min插屏广告关闭");
                    mAdListener.onClose();
                }
            });

            /**
             * 初始化后立即加载广告
             */
            onLoad();
        }
    }


    @Override
    public Boolean isLoaded() {
        // Returns the flag kept by the callbacks instead of asking the handler, so this stays
        // false until onVideoLoadSuccess fires for the latest load.
        return isInterLoad;
    }

    @Override
    public void onLoad() {
        mMtgInterstitalVideoHandler.load();
    }

    @Override
    public void onShow() {

        ZLog.log("Min插屏广告调起展示接口");

        /**
         * 如果已经加载成功，则广告属于可展示状态
         */
        if(isLoaded()){

            ZLog.log("Min插屏广告接口调起，展示成功");

            // The flag is cleared right after show. A second onShow before another
            // onVideoLoadSuccess therefore takes the reload branch rather than calling show again.
            mMtgInterstitalVideoHandler.show();

            /**
             * 展示后重置加载状态
             */
            isInterLoad=false;

        }else if (mMtgInterstitalVideoHandler != null) {

            // The null check keeps this branch from running when onInit found no config; in that
            // case onShow does nothing at all.
            ZLog.log("Min插屏广告接口调起，展示失败");

            /**
             * 如果展示的时候，插屏广告没有加载
             * 则重新加载插屏广告，并重置加载状态
             */
            mMtgInterstitalVideoHandler.load();

            isInterLoad=false;
        }
    }
}
