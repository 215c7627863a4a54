/*
 * Initializes the MIntegralSDK at application start, using the backend ad settings stored under
 * the platform key "min". onInit looks up that platform's config and gets the SDK from its
 * factory. It then turns the MIN_APPID and MIN_APPKEY values into the SDK's configuration map and
 * calls init with the application context. The SDK sits in a static field, so every instance of
 * this class shares one reference. When no config exists, the method only logs an error and leaves
 * the SDK unset.
 */
package lib.core.LibAdMin;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.Map;

import zygame.config.PublicizesPlatformConfig;
import zygame.handler.PublicizesHandler;
import zygame.listeners.CommonCallListener;
import zygame.modules.ApplicationInit;
import zygame.utils.Utils;
import zygame.utils.ZLog;

/**
 * Min（Mintegral）广告SDK 初始化
 */
public class SDKInit extends ApplicationInit {
    /**
     * Mintegral SDK 实例
     */
    private static MIntegralSDK sdk;

    /**
     * 读取后台配置的appid与appkey，初始化Mintegral SDK
     * @param listener
     */
    @Override
    public void onInit(CommonCallListener listener) {
        ZLog.log("Min广告SDK开始初始化");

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

            /**
             * 从工厂方法获取sdk
             */
            sdk = MIntegralSDKFactory.getMIntegralSDK();


            /**
             * 读取Min广告平台配置的APPID和APPKEY
             * 这两个参数在后台配置
             */
            String appId = config.getValue("MIN_APPID");
            String appKey = config.getValue("MIN_APPKEY");

            ZLog.log("Min广告SDK当前appid:" + appId+"，当前appkey:"+appKey);

            /**
             * 使用appid和appkey生成sdk配置
             */
            Map<String, String> mMap = sdk.getMTGConfigurationMap(appId, appKey);

            /**
             * 使用配置对象，来初始化sdk
             */
            sdk.init(mMap, Utils.getContext());
        }

    }
}
