/*
 * Drives a LamVideo rewarded video behind the VideoAd interface. onLoad schedules, three seconds
 * later, a full SDK init from the "lanmei" backend config plus a readiness check that sets
 * isCanPlay. onShow plays only when that flag is set and then schedules the next load. The
 * listener hears only rewards.
 */
package lib.core.libadlanmei;

import android.os.Handler;
import android.util.Log;

import com.lam.listener.OnPlayListenner;
import com.lam.listener.OnReadyListenner;
import com.lam.video.LamVideo;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.VideoAdListener;
import zygame.modules.VideoAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * 蓝莓 激励视频
 */
public class VideoSDK extends VideoAd {

    // 广告 监听
    private VideoAdListener mAdListener;
    // 查看 广告 是否加载完成
    private Boolean isCanPlay;

    /**
     * isCanPlay starts false and only the delayed readiness callback sets it true, so isLoaded
     * reports false for at least the first three seconds.
     */
    @Override
    public void onInit(VideoAdListener listener) {
        mAdListener = listener;
        isCanPlay = false;

        // 开始加载广告
        onLoad();

        ZLog.log("输出当前屏幕方向："+Utils.getIsLandScape());
    }

    @Override
    public Boolean isLoaded() {
        return isCanPlay;
    }

    @Override
    public void onLoad() {

        // 延迟 3 秒后初始化并加载广告
        Handler handler = new Handler();
        // The Handler uses the calling thread's Looper, so onLoad must be called from a thread
        // that has one. Every call schedules a fresh init of the SDK.
        handler.postDelayed(new Runnable() {
            @Override public void run() {

                // 从后台读取指定广告平台配置
                PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("lanmei");
                // 检查别后台读取到的配置
                if(config == null){
                    ZLog.error("无法读取后台广告位参数配置");
                    return;
                }

                ZLog.log("蓝莓视频初始化开始，当前appkey" + config.getValue("MD_KEY"));

                // 初始化 蓝莓视频广告
                LamVideo.init(Utils.getContext(), config.getValue("MD_KEY"), "ipeak");
                // Debug mode is switched off first and turned on only when LM_DEBUG is exactly the
                // string "true".
                LamVideo.setDebugModel(false);

                if("true".equals(config.getValue("LM_DEBUG"))){
                    LamVideo.setDebugModel(true);
                }

                LamVideo.inReady(new OnReadyListenner() {
                    @Override
                    public void onIsReady() {
                        ZLog.log("蓝莓视频广告加载成功");
                        isCanPlay = true;
                    }

                    // On failure isCanPlay stays false and no retry is scheduled here, so isLoaded
                    // keeps reporting false until onLoad is called again.
                    @Override
                    public void onNotReady(String reason) {
                        // 广告失败
                        Log.e("KengSDK", "蓝莓视频广告没有加载完成，失败原因:" + reason);
                    }
                });

            }
        }, 3000);


        // This runs right after scheduling, before the delayed init above, so it logs the SDK
        // state left by any earlier load.
        ZLog.log("蓝莓视频广告初始化后，输出广告是否加载："+LamVideo.isCanPlay());
    }

    @Override
    public void onShow() {

        // 广告 展示
        if(isLoaded() ){
            // The ready video is used up by this play, and the next one is loaded through onLoad
            // below. Only onPlayFinish reaches the listener, as a reward. Failures and closes only
            // log, and nothing here calls the listener's onShow or onError.
            isCanPlay = false;
            LamVideo.playStimulateVideo(Utils.getIsLandScape(), new OnPlayListenner()
            {
                private static final long serialVersionUID = 1L;

                @Override
                public void onVideoDetailClose() {
                    ZLog.log("onVideoDetailClose");
                }

                //播放成功
                public void onPlayFinish()
                {
                    // 给予 奖励
                    mAdListener.onReward();
                }

                //播放失败
                public void onPlayFail(String fail)
                {
                    ZLog.log("蓝莓视频广告播放失败，失败原因："+fail);
                }

                //点击下载按钮
                public void onDownloadAction() {
                    ZLog.log("onDownloadAction");
                }

            });
            onLoad();
        }

    }
}
