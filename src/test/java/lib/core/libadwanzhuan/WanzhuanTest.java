/*
 * Checks the libadwanzhuan banner, interstitial, splash and video plug-ins against config served
 * under "wanzhuan", one id key per kind. The ad kinds differ in when they count as loaded and in
 * which events a show produces, and these tests fix both for each kind.
 */
package lib.core.libadwanzhuan;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.util.Arrays;

import lib.core.HostTestCase;
import zygame.listeners.AdListener;
import zygame.listeners.VideoAdListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WanzhuanTest extends HostTestCase {

    @Test
    public void bannerShowReachesTheHostListenerAndCloseHidesIt() {
        platform("wanzhuan", "B_APP_ID", "wz-banner");
        Banner banner = new Banner();
        banner.onInit(listener(AdListener.class));
        // The banner counts as loaded right after onInit, with no idle.
        assertTrue(banner.isLoaded());
        banner.onShow();
        idle();
        assertEquals(Arrays.asList("onShow"), events);
        // Showing clears isLoaded, and onClose sets it again while hiding the container.
        assertFalse(banner.isLoaded());

        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        banner.onClose();
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(banner.isLoaded());
    }

    @Test
    public void bannerErrorReachesTheHostListenerAs404() {
        platform("wanzhuan", "B_APP_ID", "");
        Banner banner = new Banner();
        banner.onInit(listener(AdListener.class));
        banner.onShow();
        idle();
        // The listener gets code 404 followed by the SDK's error text.
        assertEquals(Arrays.asList("onError 404 3000 app id is empty"), events);
    }

    @Test
    public void interstitialShowsAndRequestsTheNextAd() {
        platform("wanzhuan", "I_App_ID", "wz-inter");
        SDKAd ad = new SDKAd();
        ad.onInit(listener(AdListener.class));
        // The interstitial is not loaded after onInit. The first show only requests an ad and
        // gives no event; the second shows it and yields onClose alone, then requests the next ad.
        assertFalse(ad.isLoaded());
        ad.onShow();
        idle();
        assertTrue(ad.isLoaded());
        assertEquals(Arrays.asList(), events);
        ad.onShow();
        idle();
        assertEquals(Arrays.asList("onClose"), events);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void splashShowsAndClosesOrReportsAFixedError() {
        platform("wanzhuan", "S_App_ID", "wz-splash");
        new SDKStartAd().onInit(listener(AdListener.class));
        idle();
        assertEquals(Arrays.asList("onShow", "onClose"), takeEvents());

        // Serving "wanzhuan" again with an empty S_App_ID makes the next splash fail. Its error
        // message is the same fixed text whatever the SDK reports.
        platform("wanzhuan", "S_App_ID", "");
        new SDKStartAd().onInit(listener(AdListener.class));
        idle();
        assertEquals(Arrays.asList("onError 404 请求失败"), events);
    }

    @Test
    public void videoShowsRewardsAndIsNotReadyUntilTheNextLoads() {
        platform("wanzhuan", "V_App_ID", "wz-video");
        SDKVideo ad = new SDKVideo();
        ad.onInit(listener(VideoAdListener.class));
        assertFalse(ad.isLoaded());
        idle();
        assertTrue(ad.isLoaded());
        ad.onShow();
        // Not ready right after showing; the next load, run by the idle, makes it ready again.
        assertFalse(ad.isLoaded());
        idle();
        assertEquals(Arrays.asList("onShow", "onReward"), events);
        assertTrue(ad.isLoaded());
    }
}
