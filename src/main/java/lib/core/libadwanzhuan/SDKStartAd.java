/*
 * Runs a uniplay SDK splash ad inside a container from the platform's ViewGroup helper, using the
 * "S_App_ID" value of the "wanzhuan" config. onInit builds the SplashAdView, passing it the
 * container and a listener that forwards show, failure, dismiss and click events to the
 * AdListener. The view object itself is not kept. handler and pendingTask are shared by the show
 * and failure callbacks, which both cancel and clear them.
 */
package lib.core.libadwanzhuan;

import android.app.Activity;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.uniplay.adsdk.SplashAdListener;
import com.uniplay.adsdk.SplashAdView;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.modules.StartAd;
import zygame.utils.Utils;
import zygame.utils.ViewGroup;
import zygame.utils.ZLog;

public class SDKStartAd extends StartAd {

	private RelativeLayout mContainer;
	private AdListener listener;
	private Handler handler;
	private Runnable pendingTask;

	@Override
	public void onInit(AdListener adListener) {
		listener = adListener;
		// The container is fetched before the config check, so it is set even when no splash is
		// created.
		mContainer = ViewGroup.getContainer(Utils.getContext(), "");

		PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans
				.getPubliceizesPlatformConfig("wanzhuan");
		if (null == config) {
			ZLog.error("无法读取后台广告位参数配置");
			return;
		}

		Activity pContext = (Activity) Utils.getContext();
		ZLog.log("玩转开屏初始化，当前开屏广告位:" + config.getValue("S_App_ID"));
		new SplashAdView(pContext, mContainer,
				config.getValue("S_App_ID"), new SplashAdListener() {
					@Override
					public void onSplashAdShow() {
						ZLog.log("玩转开屏展示");
						// Any pendingTask is cancelled and both fields cleared, so it cannot fire
						// once the splash has appeared.
						if (handler != null) {
							handler.removeCallbacks(pendingTask);
							handler = null;
							pendingTask = null;
						}
						listener.onShow();
					}

					@Override
					public void onSplashAdFailed(String error) {
						ZLog.error("玩转开屏展示错误（错误代码3000表示广告无填充）:"+error);
						if (handler != null) {
							handler.removeCallbacks(pendingTask);
							handler = null;
							pendingTask = null;
						}
						// A fixed message is reported here instead of the SDK's error text, which
						// is only logged.
						listener.onError(404,"请求失败");
					}

					@Override
					public void onSplashAdDismiss() {
						ZLog.log("玩转开屏结束");
						listener.onClose();
					}

					@Override
					public void onSplashAdClick() {
						listener.onClick();

					}
				});
	}

}
