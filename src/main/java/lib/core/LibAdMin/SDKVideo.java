/*
 * Wraps an MTGRewardVideoHandler as the framework's rewarded video ad, using the unit ID from the
 * "min" platform config. onInit stores the listener and builds the handler with the current
 * Activity. It registers callbacks that forward load and show errors, the show event and the
 * reward to that listener, then starts a load at once. Readiness is read straight from the handler
 * through isReady, so this class keeps no loaded flag. onShow either shows a ready video or
 * requests another load.
 */
package lib.core.LibAdMin;

import android.app.Activity;
import android.util.Log;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.VideoAdListener;
import zygame.modules.VideoAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * Min（Mintegral）激励视频广告
 */
public class SDKVideo extends VideoAd {

    /**
     * Mintegral 激励视频广告实例
     */
    private MTGRewardVideoHandler mMTGRewardVideoHandler;

    /**
     * 准备进行广告消息传递
     * 声明一个视频广告监听器，引用
     */
    private VideoAdListener mAdListener;

    /**
     * onLoad uses the handler created here, so it assumes onInit ran first and found a config.
     * Without one, isLoaded is false and onShow does nothing.
     */
    @Override
    public void onInit(VideoAdListener listener) {

        /**
         * 从传过来的listener,递交给视频广告监听器
         */
        mAdListener = listener;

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
            ZLog.log("Min视频广告开始初始化，当前视频广告位：" + config.getValue("MIN_VIDEOID"));

            /**
             * 声明一个视频广告
             * 放置广告位配置的ID
             */
            mMTGRewardVideoHandler = new MTGRewardVideoHandler((Activity) Utils.getContext(), config.getValue("MIN_VIDEOID"));

            /**
             * 设置广告视频监听器，声明为匿名类
             */
            mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                /**
                 * 视频加载成功
                 * @param unitId
                 */
                @Override
                public void onVideoLoadSuccess(String unitId) {

                    // Load success is only logged. The listener gets no data event, so callers
                    // learn the video is ready only by polling isLoaded.
                    ZLog.log("Min视频广告加载成功，准备展示："+"参数："+unitId);
                }

                /**
                 * 视频加载失败
                 * @param errorMsg 错误信息
                 */
                @Override
                public void onVideoLoadFail(String errorMsg) {

                    ZLog.log("Min视频广告加载失败，失败原因："+errorMsg);

                    // Failures reach the listener with the fixed code 404 and the SDK's message.
                    // No retry starts here, so the next load comes from onShow's fallback or an
                    // outside onLoad call.
                    mAdListener.onError(404,errorMsg);
                }

                /**
                 * 视频广告被点击
                 * @param unitId
                 */
                @Override
                public void onVideoAdClicked(String unitId) {

                    // Clicks are only logged; the listener's click callback is not invoked for
                    // this ad type.
                    ZLog.log("Min视频广告点击，参数："+unitId);
                }

                /**
                 * 视频播放失败
                 * @param errorMsg
                 */
                @Override
                public void onShowFail(String errorMsg) {
                    ZLog.log("Min视频广告展示失败，失败原因："+errorMsg);

                    mAdListener.onError(404,errorMsg);
                }

                /**
                 * 视频加载成功
                 * @param unitId
                 */
                @Override
                public void onLoadSuccess(String unitId) {

                    ZLog.log("Min视频广告加载成功，参数："+unitId);
                }

                /**
                 * 视频展示
                 */
                @Override
                public void onAdShow() {
                    ZLog.log("Min视频广告展示");

                    /**
                     * 使用广告监听器的，展示广告
                     */
                    mAdListener.onShow();
                }

                /**
                 * 视频关闭，发放奖励
                 * @param isCompleteView  是否完成
                 * @param rewardName      奖励名称
                 * @param rewardAmount    奖励数值
                 */
                @Override
                public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {

                    // The reward is handed to the Activity's UI thread through runOnUiThread, so
                    // onReward runs on that thread. isCompleteView is read inside the posted
                    // Runnable, which Java allows because the parameter is never reassigned.
                    ZLog.log("Min视频广告播放完成，发放奖励");
                    // onReward is posted only when the video was viewed to the end. The listener's
                    // onClose is not called.
                    Log.i("AdTrace","isCompleteView" +isCompleteView+"RewardName"+rewardName+"RewardAmout"+rewardAmount);

                    ((Activity) Utils.getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            /**
                             * 使用广告监听器的，奖励方法
                             */
                            if (isCompleteView) {
                                mAdListener.onReward();
                            }
                        }
                    });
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
        // Checks the handler for null first, so this returns false instead of throwing when onInit
        // found no config. Otherwise it defers to the SDK's isReady.
        return mMTGRewardVideoHandler != null && mMTGRewardVideoHandler.isReady();
    }

    @Override
    public void onLoad() {
        // onInit calls this once after the handler is set up. onShow's fallback calls the
        // handler's load directly instead of going through here.
        mMTGRewardVideoHandler.load();
    }

    @Override
    public void onShow() {

        ZLog.log("Min视频广告调起展示接口");

        /**
         * 如果已经加载成功，则广告属于可展示状态
         */
        if (isLoaded()) {

            ZLog.log("Min视频广告接口调起，展示成功");

            // The string passed to show is a fixed argument. Nothing here resets readiness,
            // because isLoaded asks the handler each time.
            mMTGRewardVideoHandler.show("1");

        } else if (mMTGRewardVideoHandler != null) {

            // Reached when the handler exists but is not ready. The caller gets no show or error
            // event from this branch, only the load that follows, and that load's failure arrives
            // through onVideoLoadFail.
            ZLog.log("Min视频广告接口调起，展示失败");

            /**
             * 如果展示的时候，视频广告没有加载
             * 则使用加载视频广告接口
             */
            mMTGRewardVideoHandler.load();

        }
    }
}
