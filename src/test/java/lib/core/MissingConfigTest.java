/*
 * Creates every ad plug-in of the four ad packages while no platform config is served, because
 * setUpHost clears it. It then runs init, show and close on each and asserts that the config-error
 * log is the only trace. The expected 12 matches the 3 init or splash plug-ins, 3 interstitials, 2
 * banners and 4 videos created here, that is, one message for each plug-in.
 */
package lib.core;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import zygame.listeners.AdListener;
import zygame.listeners.CommonCallListener;
import zygame.listeners.VideoAdListener;
import zygame.modules.BannerAd;
import zygame.modules.InterstitialAd;
import zygame.modules.VideoAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Without its platform's backend config, each ad plug-in logs the config error, starts no SDK, and
 * then reports nothing loaded, and showing or closing does nothing.
 */
public class MissingConfigTest extends HostTestCase {

    @Test
    public void everyAdPluginLogsTheConfigErrorCallsNoSdkAndShowsNothing() {
        new lib.core.LibAdMin.SDKInit().onInit(listener(CommonCallListener.class));
        new lib.core.libadgdt.StartSDK().onInit(listener(AdListener.class));
        new lib.core.libadwanzhuan.SDKStartAd().onInit(listener(AdListener.class));
        List<InterstitialAd> interstitials = Arrays.asList(new lib.core.LibAdMin.SDKInterstitial(),
                new lib.core.libadgdt.InterSDK(), new lib.core.libadwanzhuan.SDKAd());
        List<BannerAd> banners = Arrays.asList(new lib.core.libadgdt.BannerSDK(), new lib.core.libadwanzhuan.Banner());
        List<VideoAd> videos = Arrays.asList(new lib.core.LibAdMin.SDKVideo(), new lib.core.libadgdt.VideoSDK(),
                new lib.core.libadlanmei.VideoSDK(), new lib.core.libadwanzhuan.SDKVideo());
        interstitials.forEach(ad -> ad.onInit(listener(AdListener.class)));
        banners.forEach(ad -> ad.onInit(listener(AdListener.class)));
        videos.forEach(ad -> ad.onInit(listener(VideoAdListener.class)));
        // Idles before isLoaded is read, so any load work posted during onInit would already have
        // run.
        idle();
        for (InterstitialAd ad : interstitials) {
            assertFalse(ad.isLoaded());
            ad.onShow();
        }
        for (BannerAd ad : banners) {
            assertFalse(ad.isLoaded());
            ad.onShow();
            ad.onClose();
        }
        for (VideoAd ad : videos) {
            assertFalse(ad.isLoaded());
            ad.onShow();
        }
        // A second idle runs anything that show or close posted before events and the SDK logs are
        // checked.
        idle();

        assertEquals(12, Collections.frequency(logs("KengSDK"), NO_CONFIG));
        assertEquals(Collections.emptyList(), events);
        for (String sdk : new String[]{"Mintegral", "GDT", "LamVideo", "Uniplay"}) {
            // The SDK tag is passed as the assertion message, so a failure names the SDK whose log
            // is not empty.
            assertEquals(sdk, Collections.emptyList(), logs(sdk));
        }
    }
}
