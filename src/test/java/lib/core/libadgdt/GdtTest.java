/*
 * Checks the libadgdt banner, interstitial, splash and video plug-ins against backend config
 * served under "gdt". Every kind reads gdt_appkey plus its own position key, except the splash,
 * which reads its position id from meta-data. Banner and interstitial load errors use different
 * codes (404, or the SDK's 4001), so each assertion fixes both the code and the message.
 */
package lib.core.libadgdt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;

import java.util.Arrays;

import lib.core.HostTestCase;
import zygame.listeners.AdListener;
import zygame.listeners.VideoAdListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GdtTest extends HostTestCase {

    @Test
    public void bannerShowsInABottomContainerClosesAndIsDestroyed() {
        platform("gdt", "gdt_appkey", "1101152570", "gdt_bannerposid", "40800");
        BannerSDK banner = new BannerSDK();
        banner.onInit(listener(AdListener.class));
        idle();
        assertTrue(banner.isLoaded());

        banner.onShow();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner container is taken to be the last child of the content view, so another view
        // added after it would make this lookup pick the wrong view.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // The ad counts as not loaded while shown. After onClose it is loaded again, and the
        // container is hidden and emptied.
        assertFalse(banner.isLoaded());

        banner.onClose();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertTrue(banner.isLoaded());

        banner.onDestroy();
        assertTrue(logs("GDT").contains("banner destroy posId=40800"));
        // A successful banner cycle produces no listener event.
        assertEquals(Arrays.asList(), events);
    }

    @Test
    public void bannerLoadErrorReportsAnErrorAndAClose() {
        platform("gdt", "gdt_appkey", "1101152570", "gdt_bannerposid", "");
        new BannerSDK().onInit(listener(AdListener.class));
        idle();
        // A banner load error is followed by onClose.
        assertEquals(Arrays.asList("onError 404 app id or position id is empty", "onClose"), events);
    }

    @Test
    public void interstitialShowsAndReloadsAfterClose() {
        platform("gdt", "gdt_appkey", "1101152570", "gdt_appposid", "85751");
        InterSDK ad = new InterSDK();
        ad.onInit(listener(AdListener.class));
        idle();
        assertTrue(ad.isLoaded());
        ad.onShow();
        idle();
        // onShow arrives twice before onClose. The two load log lines come from the load at init
        // and the reload after closing, which is why the ad is loaded again.
        assertEquals(Arrays.asList("onShow", "onShow", "onClose"), events);
        assertTrue(ad.isLoaded());
        assertEquals(2, logs("GDT").stream().filter(log -> log.startsWith("interstitial load")).count());
    }

    @Test
    public void interstitialPassesTheSdkErrorCodeAndReloadsOnShowWhileUnloaded() {
        platform("gdt", "gdt_appkey", "1101152570", "gdt_appposid", "");
        InterSDK ad = new InterSDK();
        ad.onInit(listener(AdListener.class));
        idle();
        assertFalse(ad.isLoaded());
        ad.onShow();
        idle();
        // The SDK's own code 4001 reaches the listener. The show while unloaded triggers a reload
        // that fails again instead of showing, as the zero show logs confirm.
        assertEquals(Arrays.asList("onError 4001 app id or position id is empty",
                "onError 4001 app id or position id is empty"), events);
        assertEquals(0, logs("GDT").stream().filter(log -> log.startsWith("interstitial show")).count());
    }

    @Test
    public void splashRunsInTheHostContainerWithThePositionIdFromMetaData() {
        platform("gdt", "gdt_appkey", "1101152570");
        meta("gdt_startposid", "88633");
        new StartSDK().onInit(listener(AdListener.class));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash container is added during onInit itself, before any idle.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof RelativeLayout);
        idle();
        assertEquals(Arrays.asList("onShow", "onClose"), events);
        // The appId comes from the backend config and the posId from meta-data.
        assertEquals("splash appId=1101152570 posId=88633", logs("GDT").get(0));
    }

    @Test
    public void splashWithoutThePositionMetaDataReportsTheSdkError() {
        platform("gdt", "gdt_appkey", "1101152570");
        new StartSDK().onInit(listener(AdListener.class));
        idle();
        assertEquals(Arrays.asList("onError 4001 app id or position id is empty"), events);
    }

    @Test
    public void videoLoadsShowsAndRewardsThenLoadsTheNextAfterClose() {
        platform("gdt", "gdt_appkey", "1101152570", "gdt_videoposid", "60402");
        VideoSDK ad = new VideoSDK();
        ad.onInit(listener(VideoAdListener.class));
        // The video is not ready until idling delivers the load callback.
        assertFalse(ad.isLoaded());
        idle();
        assertTrue(ad.isLoaded());
        ad.onShow();
        // Showing marks the ad not loaded until the next load, which the following idle completes,
        // so the second show works.
        assertFalse(ad.isLoaded());
        idle();
        assertEquals(Arrays.asList("onShow", "onReward"), takeEvents());
        ad.onShow();
        idle();
        assertEquals(Arrays.asList("onShow", "onReward"), events);
    }

    @Test
    public void videoLoadErrorReachesTheListenerAs404() {
        platform("gdt", "gdt_appkey", "1101152570", "gdt_videoposid", "");
        VideoSDK ad = new VideoSDK();
        ad.onInit(listener(VideoAdListener.class));
        idle();
        ad.onShow();
        idle();
        // Only one error is recorded even though onShow was called, so a show while unloaded adds
        // no event.
        assertEquals(Arrays.asList("onError 404 app id or position id is empty"), events);
        assertFalse(ad.isLoaded());
    }
}
