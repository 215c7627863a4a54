package lib.core;

import org.junit.Test;

import java.util.Collections;

import zygame.listeners.AdListener;
import zygame.listeners.CommonCallListener;
import zygame.listeners.VideoAdListener;

import static org.junit.Assert.assertEquals;

/** Without its platform's backend config, each ad plug-in logs the config error and starts no SDK. */
public class MissingConfigTest extends HostTestCase {

    @Test
    public void everyAdPluginLogsTheConfigErrorAndCallsNoSdk() {
        new lib.core.LibAdMin.SDKInit().onInit(listener(CommonCallListener.class));
        new lib.core.LibAdMin.SDKInterstitial().onInit(listener(AdListener.class));
        new lib.core.LibAdMin.SDKVideo().onInit(listener(VideoAdListener.class));
        new lib.core.libadgdt.BannerSDK().onInit(listener(AdListener.class));
        new lib.core.libadgdt.InterSDK().onInit(listener(AdListener.class));
        new lib.core.libadgdt.StartSDK().onInit(listener(AdListener.class));
        lib.core.libadgdt.VideoSDK gdtVideo = new lib.core.libadgdt.VideoSDK();
        gdtVideo.onInit(listener(VideoAdListener.class));
        new lib.core.libadlanmei.VideoSDK().onInit(listener(VideoAdListener.class));
        new lib.core.libadwanzhuan.Banner().onInit(listener(AdListener.class));
        new lib.core.libadwanzhuan.SDKAd().onInit(listener(AdListener.class));
        new lib.core.libadwanzhuan.SDKStartAd().onInit(listener(AdListener.class));
        new lib.core.libadwanzhuan.SDKVideo().onInit(listener(VideoAdListener.class));
        idle();
        gdtVideo.onShow();
        idle();

        assertEquals(12, Collections.frequency(logs("KengSDK"), NO_CONFIG));
        assertEquals(Collections.emptyList(), events);
        for (String sdk : new String[]{"Mintegral", "GDT", "LamVideo", "Uniplay"}) {
            assertEquals(sdk, Collections.emptyList(), logs(sdk));
        }
    }
}
