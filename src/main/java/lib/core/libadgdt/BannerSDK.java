/*
 * Shows a UnifiedBannerView at the bottom of the screen, centred and as wide as the display, with
 * IDs taken from the "gdt" platform config. onInit adds an empty, hidden FrameLayout to the
 * Activity's content, creates the banner with a callback object and starts a load. onShow attaches
 * the banner to that container and makes it visible; onClose detaches it and hides the container
 * again. onDestroy releases the banner. Whether the banner has a parent is the state that isLoaded
 * and onShow use to choose between attaching and reloading.
 */
package lib.core.libadgdt;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.interfaces.ActivityLifeCycle;
import zygame.listeners.AdListener;
import zygame.modules.BannerAd;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * 广点通 banner 横幅广告
 */
public class BannerSDK extends BannerAd implements ActivityLifeCycle {

    /**
     * 从GDT SDK中获取到的
     * BannerView 对象
     */
    private UnifiedBannerView banner;

    /**
     * 广点通，横幅广告需要添加到父布局对象
     * 于是我们使用 FrameLayout 布局对象
     */
    private FrameLayout bannerContainer;

    /**
     * Receives the error, close and click events from the banner callbacks. onInit sets it first,
     * even when no config is found.
     */
    private AdListener mAdListener;

    @Override
    public void onInit(AdListener listener) {
        mAdListener = listener;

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
            Log.i("AdTrace","广点通横幅广告开始初始化，当前广告位："+config.getValue("gdt_bannerposid"));

            // The container is created once per onInit and stays in the Activity's layout;
            // afterwards only its children and visibility change.
            bannerContainer = new FrameLayout(Utils.getContext());

            /**
             * 按屏幕宽度计算横幅尺寸
             */
            Resources resources = Utils.getContext().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            int bannerWidth = dm.widthPixels;    // banner宽度等于设备宽度
            // Height is the width divided by 6.4 and rounded. For example, a 1080-pixel-wide
            // screen gives 1080 / 6.4 = 168.75, rounded to a 169-pixel banner.
            int bannerHeight = Math.round(bannerWidth / 6.4f); // banner高度按 6.4:1 的宽高比计算


            /**
             * 将广告容器添加
             * 到activity对象中的addContentView，底部居中
             */
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bannerWidth, bannerHeight);
            // BOTTOM | CENTER puts the container on the bottom edge, centred horizontally.
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            ((Activity) Utils.getContext()).addContentView(bannerContainer, params);

            this.banner = null;
            // The banner takes an Activity, the gdt_appkey value and the gdt_bannerposid slot. The
            // cast requires Utils.getContext() to return an Activity.
            this.banner = new UnifiedBannerView((Activity) Utils.getContext(),config.getValue("gdt_appkey"),config.getValue("gdt_bannerposid"),new UnifiedBannerADListener(){
                @Override
                public void onNoAD(AdError error) {
                    Log.i("AdTrace","广点通横幅广告展示失败，错误代码："+error.getErrorCode()+
                                            "，错误原因："+error.getErrorMsg());
                    /**
                     * 横幅广告 加载失败
                     * 回调给外部监听器，触发错误、关闭
                     */
                    mAdListener.onError(404, error.getErrorMsg());
                    // A failed load is reported as an error with the fixed code 404 and then as a
                    // close, so the caller receives both events.
                    mAdListener.onClose();
                }

                @Override
                public void onADReceive() {
                    Log.i("AdTrace","广点通横幅广告加载成功");
                }

                @Override
                public void onADOpenOverlay() {
                    Log.i("AdTrace","广点通横幅广告打开浮层时调用，如打开内置浏览器、内容展示浮层，一般发生在点击之后");
                }

                @Override
                public void onADLeftApplication() {
                    Log.i("AdTrace","广点通横幅广告点击离开 APP 时调用");
                }

                @Override
                public void onADExposure() {
                    Log.i("AdTrace","广点通横幅广告曝光成功");
                }

                @Override
                public void onADClosed() {
                    Log.i("AdTrace","广点通横幅广告关闭成功");
                    mAdListener.onClose();
                }

                @Override
                public void onADCloseOverlay() {
                    Log.i("AdTrace","广点通横幅广告浮层关闭时调用");
                }

                @Override
                public void onADClicked() {
                    Log.i("AdTrace","广点通横幅广告点击成功");
                    mAdListener.onClick();
                }
            });
            // Loading starts before the banner is attached anywhere. The container is then emptied
            // and hidden, so nothing shows until onShow.
            banner.loadAD();
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClose() {
        // The container is null when onInit found no config, so in that case this returns without
        // doing anything.
        if (bannerContainer == null) {
            return;
        }
        // Removing the banner from the container leaves it with no parent again. That makes
        // isLoaded true and lets the next onShow reattach it.
        bannerContainer.removeAllViews();
        bannerContainer.setVisibility(View.GONE);
    }

    /**
     * banner 尚未添加到任何父容器时
     * 则返回true
     * @return
     */
    @Override
    public Boolean isLoaded() {
        // This tests only whether the banner is attached, not whether ad data arrived. It is true
        // before any ad is received, and false while the banner is shown or when there is none.
        return banner != null && banner.getParent()==null;
    }

    @Override
    public void onLoad() {
        this.banner.loadAD();
    }

    @Override
    public void onShow() {

        Log.i("AdTrace","广点通横幅广告开始展示，当前banner："+banner);

        /**
         * 如果banner可以添加，则展示到容器中
         */
        if(isLoaded()){
            // The banner is added only while it has no parent. A second onShow while it is visible
            // takes the reload branch, because adding a view that already has a parent throws
            // IllegalStateException.
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.addView(banner);
        }else if(banner != null){
            // Reached while the banner is already attached; it reloads the ad in place instead of
            // attaching it again.
            this.banner.loadAD();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        // After this, banner is null. onLoad dereferences it, so it must not be called after
        // onDestroy.
        if (this.banner != null) {
            // destroy is called before the reference is dropped. The container stays in the layout
            // unchanged.
            this.banner.destroy();
            this.banner = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
