/*
 * Checks the libadlanmei video plug-in, whose SDK init runs only after a delay. After 2 s of
 * looper time there is no init log and no ready ad; after 4 s there are both. A show before the ad
 * is ready gives no event, and each later show gives one onReward.
 */
package lib.core.libadlanmei;

import org.junit.Test;

import java.util.Arrays;

import lib.core.HostTestCase;
import zygame.listeners.VideoAdListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LanmeiTest extends HostTestCase {

    @Test
    public void videoIsReadyOnlyAfterTheThreeSecondDelayThenRewards() {
        platform("lanmei", "MD_KEY", "lm-key");
        VideoSDK ad = new VideoSDK();
        ad.onInit(listener(VideoAdListener.class));
        idle(2);
        assertFalse(ad.isLoaded());
        assertFalse(logs("LamVideo").stream().anyMatch(log -> log.startsWith("init")));
        ad.onShow();
        idle(2);
        assertTrue(ad.isLoaded());
        assertEquals("init key=lm-key channel=ipeak", logs("LamVideo").get(0));
        assertEquals(Arrays.asList(), events);

        ad.onShow();
        assertFalse(ad.isLoaded());
        idle();
        assertEquals(Arrays.asList("onReward"), events);

        ad.onShow();
        idle();
        assertEquals(Arrays.asList("onReward", "onReward"), events);
    }

    @Test
    public void videoWithoutAnAppKeyNeverBecomesReady() {
        // An empty MD_KEY keeps the ad unready, and the SDK message is appended to the host's
        // load-failure log line.
        platform("lanmei", "MD_KEY", "");
        VideoSDK ad = new VideoSDK();
        ad.onInit(listener(VideoAdListener.class));
        idle();
        assertFalse(ad.isLoaded());
        assertTrue(logs("KengSDK").contains("蓝莓视频广告没有加载完成，失败原因:app key is empty"));
    }
}
