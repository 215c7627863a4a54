/*
 * Shows a uniplay SDK banner at the bottom centre of the activity, using ids from the "wanzhuan"
 * platform config. onInit adds a hidden FrameLayout to the content view, builds an SDK listener
 * that forwards error, show and click events to the AdListener, and creates the AdView through
 * onLoad. onShow attaches that view to the container and reveals it, onClose detaches and hides
 * it, and isLoaded depends only on whether the view has a parent.
 */
package lib.core.libadwanzhuan;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.uniplay.adsdk.AdBannerListener;
import com.uniplay.adsdk.AdView;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.AdListener;
import zygame.modules.BannerAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

public class Banner extends BannerAd {
	private AdView adView;

	private PublicizesPlatformConfig config;

	private FrameLayout bannerContainer;
	private AdListener mAdListener;

	@Override
	public void onInit(AdListener listener) {
		mAdListener=listener;
		config = PublicizesHandler.getInstance().plans
				.getPubliceizesPlatformConfig("wanzhuan");
		if (null == config) {
			ZLog.error("无法读取后台广告位参数配置");
			return;
		}

		adView = null;

		ZLog.log("玩转横幅广告开始初始化");
		bannerContainer = new FrameLayout(Utils.getContext());

		// 创建一个LayoutParams,用户设置宽高
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		// 处于底部居中位置
		params.gravity = Gravity.BOTTOM | Gravity.CENTER;

		((Activity) Utils.getContext()).addContentView(bannerContainer, params);

		 // This listener is built before onLoad, which attaches it to the new AdView; every SDK
		 // error goes up to the AdListener as code 404 with the raw error text.
		 adListener = new AdBannerListener() {
			@Override
			public void onAdError(String error) {
				ZLog.log("玩转横幅展示错误（错误代码3000表示广告无填充）："+error);
				mAdListener.onError(404,error);
			}

			@Override
			public void onAdShow(Object arg0) {
				ZLog.log("玩转横幅广告开始展示");
				mAdListener.onShow();
			}

			@Override
			public void onAdClick() {
				ZLog.log("玩转横幅广告点击");
				mAdListener.onClick();
			}
		};

		onLoad();

		// Leaves the banner unattached and hidden, so isLoaded reports true until the first
		// onShow.
		bannerContainer.removeAllViews();
		bannerContainer.setVisibility(View.GONE);
	}

	private AdBannerListener adListener;

	@Override
	public void onClose() {
		if (null == bannerContainer) {
			return;
		}
		// Detaching adView makes isLoaded true again, so a later onShow reattaches the same view.
		bannerContainer.removeAllViews();
		bannerContainer.setVisibility(View.GONE);
	}

	// 横幅视图未被添加到容器时视为可展示
	@Override
	public Boolean isLoaded() {
		// Without a config at init, adView is still null and nothing is showable.
		if (adView != null && adView.getParent() == null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onLoad() {
		adView = new AdView(Utils.getContext(),
				config.getValue("B_APP_ID"));
		adView.setAdListener(adListener);
	}

	@Override
	public void onShow() {

		ZLog.log("展示接口被调用------------");
		if (isLoaded()) {
			bannerContainer.setVisibility(View.VISIBLE);
			bannerContainer.addView(adView);
			return;
		} else {
			return;
		}
	}

}
