/*
 * Checks the LibAdMin init, interstitial and rewarded-video plug-ins. Each test serves a backend
 * config under the platform name "min", runs onInit with the recording listener, idles the main
 * looper so the load callbacks arrive, then asserts the recorded events and isLoaded. The expected
 * lists fix the callback names, their order and their count, so adding, dropping or reordering a
 * listener call breaks these tests.
 */
package lib.core.LibAdMin;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import lib.core.HostTestCase;
import zygame.listeners.AdListener;
import zygame.listeners.CommonCallListener;
import zygame.listeners.VideoAdListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MintegralTest extends HostTestCase {

    @Test
    public void initPassesTheBackendAppIdAndKeyToTheSdk() {
        platform("min", "MIN_APPID", "118690", "MIN_APPKEY", "k-1");
        new SDKInit().onInit(listener(CommonCallListener.class));
        // Only the start of the first log line is checked: the backend values of MIN_APPID and
        // MIN_APPKEY, followed by the host activity as context.
        assertTrue(logs("Mintegral").get(0).startsWith("init appId=118690 appKey=k-1 context=" + activity));
    }

    @Test
    public void interstitialLoadsOnInitThenShowsAndCloses() {
        platform("min", "MIN_INTERID", "21310");
        SDKInterstitial ad = new SDKInterstitial();
        ad.onInit(listener(AdListener.class));
        idle();
        assertTrue(ad.isLoaded());
        ad.onShow();
        idle();
        // This is the full list for one init plus one show, with onDataResuest appearing twice
        // before onShow. isLoaded is false afterwards, so closing does not count as a new load.
        assertEquals(Arrays.asList("onDataResuest", "onDataResuest", "onShow", "onClose"), events);
        assertFalse(ad.isLoaded());
    }

    @Test
    public void interstitialShowWhileUnloadedReloadsInsteadOfShowing() {
        platform("min", "MIN_INTERID", "21310");
        SDKInterstitial ad = new SDKInterstitial();
        ad.onInit(listener(AdListener.class));
        idle();
        ad.onShow();
        idle();
        // Drops the events of the first load and show, so only the second show is checked: showing
        // while unloaded gives load events without onShow and leaves the ad loaded.
        takeEvents();
        ad.onShow();
        idle();
        assertEquals(Arrays.asList("onDataResuest", "onDataResuest"), events);
        assertTrue(ad.isLoaded());
    }

    @Test
    public void loadErrorsReachTheListenerAs404WithTheSdkMessage() {
        // Empty unit ids make both loads fail. Both listeners write to the one events list, so
        // each plug-in contributes one error carrying the SDK message.
        platform("min", "MIN_INTERID", "", "MIN_VIDEOID", "");
        SDKInterstitial inter = new SDKInterstitial();
        inter.onInit(listener(AdListener.class));
        SDKVideo video = new SDKVideo();
        video.onInit(listener(VideoAdListener.class));
        idle();
        assertEquals(Arrays.asList("onError 404 unit id is empty", "onError 404 unit id is empty"), events);
        assertFalse(inter.isLoaded());
        assertFalse(video.isLoaded());
    }

    @Test
    public void videoLoadsShowsAndRewardsOnClose() {
        platform("min", "MIN_VIDEOID", "21311");
        SDKVideo ad = new SDKVideo();
        ad.onInit(listener(VideoAdListener.class));
        idle();
        assertTrue(ad.isLoaded());
        ad.onShow();
        idle();
        assertEquals(Arrays.asList("onShow", "onReward"), events);
    }

    @Test
    public void videoClosedBeforeTheEndGivesNoReward() throws ReflectiveOperationException {
        platform("min", "MIN_VIDEOID", "21311");
        SDKVideo ad = new SDKVideo();
        ad.onInit(listener(VideoAdListener.class));
        idle();
        // Reflection reads the private handler field and the listener stored in it, so the test
        // can play the SDK closing the video without a reward. Renaming either field breaks this
        // test.
        Field handler = SDKVideo.class.getDeclaredField("mMTGRewardVideoHandler");
        Field sdkListener = MTGRewardVideoHandler.class.getDeclaredField("listener");
        handler.setAccessible(true);
        sdkListener.setAccessible(true);
        ((RewardVideoListener) sdkListener.get(handler.get(ad))).onAdClose(false, "reward 1", 1);
        idle();
        // Closing without a reward must produce no event at all, not even onClose.
        assertEquals(Arrays.asList(), events);
    }
}
