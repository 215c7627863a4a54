/*
 * Adapts a uniplay SDK interstitial to the platform's InterstitialAd module, using the "I_App_ID"
 * value of the "wanzhuan" config. onInit creates the SDK ad, wires its callbacks to the AdListener
 * and starts the first load. onShow displays the ad on the current activity when it is ready.
 * Whenever an ad object exists, onShow also requests the next one, so an interstitial is kept
 * preloaded between shows.
 */
package lib.core.libadwanzhuan;

import android.app.Activity;
import android.util.Log;

import com.uniplay.adsdk.InterstitialAdListener;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.modules.InterstitialAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

public class SDKAd extends InterstitialAd {
	private com.uniplay.adsdk.InterstitialAd interstitialAd;
	private AdListener mAdListener;

	@Override
	public void onInit(AdListener listener) {
		mAdListener=listener;
		PublicizesPlatformConfig config = PublicizesHandler.getInstance().plans
				.getPubliceizesPlatformConfig("wanzhuan");
		if (null == config) {
			ZLog.error("无法读取后台广告位参数配置");
		} else {
			ZLog.log("玩转插屏初始化，当前广告位：" + config.getValue("I_App_ID"));
			interstitialAd = new com.uniplay.adsdk.InterstitialAd(
					Utils.getContext(), config.getValue("I_App_ID"));

			// Failures reach the AdListener as code 404 with the SDK text, and close and click are
			// forwarded; the ready callback does nothing and the show callback only logs.
			interstitialAd
					.setInterstitialAdListener(new InterstitialAdListener() {
						@Override
						public void onInterstitialAdReady() {
						}

						@Override
						public void onInterstitialAdFailed(String error) {
							Log.e("KengSDK","玩转插屏展示错误（错误代码3000表示广告无填充）："+error);
							mAdListener.onError(404,error);
						}

						@Override
						public void onInterstitialAdClose() {
							ZLog.log("玩转插屏关闭");
							mAdListener.onClose();
						}

						@Override
						public void onInterstitialAdClick() {
							ZLog.log("玩转插屏点击");
							mAdListener.onClick();
						}

						@Override
						public void onInterstitialAdShow() {
							ZLog.log("玩转插屏展示!");

						}
					});

			interstitialAd.loadInterstitialAd();
		}
	}

	@Override
	public Boolean isLoaded() {
		// Without a config at init, interstitialAd stays null and nothing is ready.
		return interstitialAd != null && interstitialAd.isInterstitialAdReady();
	}

	@Override
	public void onLoad() {
		interstitialAd.loadInterstitialAd();
	}

	@Override
	public void onShow() {

		if (isLoaded()) {
			ZLog.log("玩转插屏广告展示成功");
			interstitialAd.showInterstitialAd((Activity) Utils.getContext());
			// Requesting again right after showing prepares the next interstitial; on a show that
			// is not ready, the request below retries instead.
			interstitialAd.loadInterstitialAd();
		} else if (interstitialAd != null) {
			ZLog.log("玩转插屏广告展示失败");
			interstitialAd.loadInterstitialAd();
		}

	}

}
