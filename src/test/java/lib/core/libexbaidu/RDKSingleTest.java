/*
 * Checks the libexbaidu plug-in: onInit runs two SDK stages, and the log order asserts init before
 * bdgameInit. onPause pauses the game unless the meta-data disables it.
 */
package lib.core.libexbaidu;

import org.junit.Test;

import java.util.Arrays;

import lib.core.HostTestCase;
import zygame.listeners.CommonCallListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RDKSingleTest extends HostTestCase {

    @Test
    public void initRunsBothStagesAndPausePausesTheGame() {
        RDKSingle plugin = new RDKSingle();
        plugin.onInit(listener(CommonCallListener.class));
        idle();
        assertEquals(Arrays.asList("init landscape=false mode=SDK_PAY -> {\"function_code\":5001}",
                "bdgameInit -> {\"function_code\":0}"), logs("DKPlatform"));
        assertTrue(logs("KengSDK").contains("百度品宣插件初始化2结束，输出结果：{\"function_code\":0}"));

        plugin.onPause();
        idle();
        assertTrue(logs("DKPlatform").contains("bdgamePause -> {\"function_code\":0}"));
        assertTrue(logs("KengSDK").contains("百度品宣统计插件暂停"));
    }

    @Test
    public void pauseIsSkippedWhenTheMetaDataDisablesIt() {
        // The value "open" for DK_GAME_PAUSE_DISABLE is enough to skip the pause call.
        meta("DK_GAME_PAUSE_DISABLE", "open");
        new RDKSingle().onPause();
        idle();
        assertFalse(logs("DKPlatform").contains("bdgamePause -> {\"function_code\":0}"));
    }
}
