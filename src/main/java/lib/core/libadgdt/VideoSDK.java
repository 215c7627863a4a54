/*
 * Wraps a GDT rewarded video ad behind the VideoAd interface. onInit stores the listener, clears
 * the state flags, builds a RewardVideoAD from the "gdt" backend config and starts the first load.
 * The SDK listener sets adLoaded when a video arrives, and onShow uses it up. Closing an ad
 * triggers onLoad, so a fresh video is requested after each play. Rewards, shows and errors are
 * passed on to the VideoAdListener.
 */
package lib.core.libadgdt;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.VideoAdListener;
import zygame.modules.VideoAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

public class VideoSDK extends VideoAd{

    // 视频广告监听
    private VideoAdListener mAdListener;
    // 标记当前的广告是否 被加载完成
    private boolean adLoaded;
    //标记当前的广告是否缓存完成
    private boolean videoCached;
    //激励视频广告
    private RewardVideoAD rewardVideoAD;

    // 标记当前广告是否正在展示
    private boolean isShowing;


    /**
     * 初始化广告位
     */
    @Override
    public void onInit(VideoAdListener listener) {
        Log.i("KengSDK", "广点通视频广告开始初始化");

        // The flags are reset on every init, so re-initialising drops any ad loaded before.
        mAdListener = listener;
        adLoaded = false;
        videoCached = false;
        isShowing = false;

        // 从后台读取指定广告平台配置
        PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans.getPubliceizesPlatformConfig("gdt");
        // 检查别后台读取到的配置
        if(config == null){
            // Without config the method returns before rewardVideoAD is built, so isLoaded keeps
            // returning false.
            ZLog.error("无法读取后台广告位参数配置");
            return;
        }

        // 初始化 视频 的广告数据
        rewardVideoAD = new RewardVideoAD(
                Utils.getContext(),
                config.getValue("gdt_appkey"),
                config.getValue("gdt_videoposid"),
                new RewardVideoADListener() {

            @Override public void onVideoComplete() {
                Log.i("KengSDK", "广点通视频广告加载成功");
            }

            @Override public void onVideoCached() {
                Log.i("KengSDK", "广点通视频广告素材缓存成功，");
                videoCached = true;
            }

            @Override public void onReward() {
                Log.i("KengSDK", "广点通视频广告获取奖励");
                mAdListener.onReward();
            }

            @Override
            public void onError(AdError adError) {

                Log.i("KengSDK", "广点通视频广告展示失败，错误代码：" + adError.getErrorCode() + "，错误原因：" + adError.getErrorMsg());

                if(adError.getErrorCode() == 100133){
                    Log.i("KengSDK", "广点通视频广告展示失败，请检查后台是否填写视频广告位，核对一下广告位是否正确");
                }

                // Every SDK error reaches the listener as code 404, and the real code only appears
                // in the log above. String.valueOf turns a null message into the text "null".
                mAdListener.onError(404, String.valueOf(adError.getErrorMsg()));
            }

            @Override
            public void onADShow() {
                Log.i("KengSDK", "广点通视频广告展示");
                mAdListener.onShow();
            }

            @Override
            public void onADLoad() {
                Log.i("KengSDK", "广点通视频广告加载成功");
                // This is the only place adLoaded becomes true. onShow sets it back to false, and
                // onADClose loads the next ad.
                adLoaded = true;
            }

            @Override public void onADExpose() {
                Log.i("KengSDK", "广点通视频广告曝光");
            }

            @Override
            public void onADClose() {
                Log.i("KengSDK", "广点通视频广告关闭");
                // Requests the next video so that one can be ready for the following onShow.
                onLoad();
            }

            @Override
            public void onADClick() {
                Log.i("KengSDK", "广点通视频广告点击");
            }
            });
        rewardVideoAD.loadAD();
    }

    // 检查 广告是否被加载成功
    @Override
    public Boolean isLoaded() {
        if (adLoaded && rewardVideoAD != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onLoad() {
        // 加载广告
        rewardVideoAD.loadAD();
    }

    @Override
    public void onShow() {
        Log.i("KengSDK", "广点通视频广告输出：" + adLoaded + "----" + rewardVideoAD);
        // adLoaded is cleared before showAD, so a second onShow before the next onADLoad does
        // nothing rather than replaying the same ad. When nothing is loaded, the call only leaves
        // isShowing false and does not notify the listener.
        if (isLoaded()) {
            Log.i("KengSDK", "广点通视频进入展示接口");
            isShowing = true;
            adLoaded = false;
            rewardVideoAD.showAD();
        }else{
            isShowing = false;
        }
    }

}
