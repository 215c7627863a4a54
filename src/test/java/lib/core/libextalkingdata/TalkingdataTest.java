/*
 * Checks the libextalkingdata plug-in. initSDK takes its ids from meta-data, and userAction maps
 * each func name, with string arguments, to one analytics call that the SDK logs under
 * "TalkingData".
 */
package lib.core.libextalkingdata;

import com.tendcloud.tenddata.TDGAAccount;

import org.junit.Test;

import java.util.List;

import lib.core.HostTestCase;

import static org.junit.Assert.assertEquals;

public class TalkingdataTest extends HostTestCase {

    /**
     * A new plug-in is built for each action, and all TalkingData logs so far are returned, so
     * callers read the last entry.
     */
    private List<String> action(String func, String... args) {
        new Talkingdata(activity).userAction(Talkingdata.class.getName(), func, args);
        return logs("TalkingData");
    }

    @Test
    public void initSdkPassesTheAppIdAndChannelFromMetaData() {
        meta("TALKINGDATA_APPID", "TD-1");
        meta("KENG_CHANNEL", "demo");
        Talkingdata.initSDK(activity);
        assertEquals("init appId=TD-1 channel=demo", logs("TalkingData").get(0));
    }

    @Test
    public void userSetsTheAccountsLevelAndAge() {
        action("user", "player-1", "5", "server-1", "30", "Hero");
        TDGAAccount account = TDGAAccount.setAccount("player-1");
        assertEquals(5, account.getLevel());
        assertEquals(30, account.getAge());
    }

    @Test
    public void eachFuncReachesItsAnalyticsCall() {
        // Each row holds the expected log line, then the func, then its string arguments. For
        // example, "useitems", "sword", "2", "80" must log "onPurchase sword x2 price=80.0", so
        // the count and price arrive parsed as numbers.
        String[][] cases = {
                {"onChargeRequest order-1 coins 6.0 CNY virtual=100.0 第三方支付", "pay", "order-1", "coins", "6", "100"},
                {"onChargeSuccess order-1", "paysuccess", "order-1"},
                {"onReward 50.0 daily", "rewarditems", "50", "daily"},
                {"onPurchase sword x2 price=80.0", "useitems", "sword", "2", "80"},
                {"onBegin level-1", "levelstart", "level-1"},
                {"onCompleted level-1", "levelwin", "level-1"},
                {"onFailed level-2 cause=time out", "levelfailed", "level-2", "time out"},
                {"onEvent share {msg=wechat}", "customevent", "share", "wechat"},
        };
        for (String[] c : cases) {
            List<String> logs = action(c[1], java.util.Arrays.copyOfRange(c, 2, c.length));
            assertEquals(c[1], c[0], logs.get(logs.size() - 1));
        }
        int before = logs("TalkingData").size();
        // An unknown func must add no log line.
        assertEquals(before, action("unknown", "x").size());
    }
}
