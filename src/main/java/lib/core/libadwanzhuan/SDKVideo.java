/*
 * Adapts the uniplay SDK's singleton rewarded video to the platform's VideoAd module, using the
 * "V_App_ID" value of the "wanzhuan" config. onInit initialises the SDK with a listener that sets
 * the loaded flag when an ad is ready and forwards start, failure and completion events, then
 * starts the first load. The loaded flag links the SDK callbacks to isLoaded and to onShow, which
 * consumes it.
 */
package lib.core.libadwanzhuan;

import android.app.Activity;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.VideoAdListener;
import zygame.modules.VideoAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

public class SDKVideo extends VideoAd {
	public com.uniplay.adsdk.VideoAd video;
	private Boolean loaded = false;
	private VideoAdListener mAdListener;

	@Override
	public void onInit(VideoAdListener listener) {
		mAdListener=listener;
		PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans
				.getPubliceizesPlatformConfig("wanzhuan");
		if (null == config) {
			ZLog.error("无法读取后台广告位参数配置");
		} else {
			ZLog.log("玩转视频开始初始化，当前视频广告："+config.getValue("V_App_ID"));
			video = com.uniplay.adsdk.VideoAd.getInstance().init(
					Utils.getContext(), config.getValue("V_App_ID"),
					new com.uniplay.adsdk.VideoAdListener() {
						@Override
						public void onVideoAdStart() {
							ZLog.log("玩转视频广告开始播放");
							mAdListener.onShow();
						}

						@Override
						public void onVideoAdReady() {
							loaded=true;
							ZLog.log("玩转视频广告加载成功");

						}

						@Override
						public void onVideoAdProgress(int v, int m) {
							ZLog.log("玩转视频广告播放进度"+v+"_"+m);
						}

						@Override
						public void onVideoAdFailed(String error) {
							ZLog.log("玩转视频展示错误（错误代码3000表示广告无填充）："+error);
							mAdListener.onError(404,error);
						}

						@Override
						public void onVideoAdComplete() {
							ZLog.log("玩转视频广告播放完成 可下发激励");
							((Activity) Utils.getContext())
									.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											mAdListener.onReward();
										}
									});
						}

						@Override
						public void onVideoAdClose() {
							ZLog.log("玩转视频广告关闭(可能未播放完成)");
						}
					});
			onLoad();
			// The flag is cleared after the load request, so only a later onVideoAdReady callback
			// marks the video ready.
			loaded=false;
		}
	}

	@Override
	public Boolean isLoaded() {
		// This stays false until onInit runs with a config and an ad is ready.
		return loaded;
	}

	@Override
	public void onLoad() {
		video.loadVideoAd();
	}

	@Override
	public void onShow() {
		if (null == video) {
			return;
		}
		// When no ready video is flagged, a load is requested and playVideoAd is still called
		// straight after.
		if(!isLoaded()){
			video.loadVideoAd();
		}
		video.playVideoAd();
		// The played video is used up, and a new one is requested right after playing so the
		// next show has one.
		loaded=false;
		video.loadVideoAd();
	}
}
