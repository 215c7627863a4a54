/*
 * Checks the libpaybaidu plug-in against pay code 1, which maps to code "1001" and the product
 * ("100 coins", 6). Each pay call opens the pay center and logs its arguments. PayCenterAnswers
 * sets the status it answers, and the plug-in turns that status into listener events.
 */
package lib.core.libpaybaidu;

import com.duoku.platform.single.PayCenterAnswers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lib.core.HostTestCase;
import zygame.core.KengSDK;
import zygame.data.ProductData;
import zygame.handler.PayHandler;
import zygame.listeners.PayListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SDKPayTest extends HostTestCase {
    private SDKPay pay;

    @Before
    public void setUpPay() {
        PayHandler.getInstance().payCodes.put("Baidu", 1, "1001", new ProductData("100 coins", 6));
        pay = new SDKPay();
        pay.onInit(listener(PayListener.class));
    }

    @After
    public void restorePayCenter() {
        // Puts back the default pay center after each test, because answer replaces a static
        // instance that later tests would otherwise see.
        PayCenterAnswers.restore();
    }

    private String payCenterCall() {
        // Returns the first pay-center log line, or "" when none was logged.
        return logs("DKPlatform").stream().filter(log -> log.startsWith("pay center")).findFirst().orElse("");
    }

    @Test
    public void payOfAKnownIdOpensThePayCenterWhichAnswersUnpaid() {
        pay.pay(1);
        idle();
        assertEquals(Arrays.asList("onPostPay false 1", "onPostError 404 支付失败"), events);
        assertTrue(payCenterCall(), payCenterCall().matches(
                "pay center propsId=1001 price=6 title=100 coins userData=\\w{8} thirdPay=qpfangshua -> .*"));
    }

    @Test
    public void unknownPayIdLogsTheErrorAndOpensNoPayCenter() {
        pay.pay(77);
        idle();
        assertEquals(Collections.emptyList(), events);
        assertEquals("", payCenterCall());
        assertTrue(logs("KengSDK").contains("计费点信息获取失败，暂无法支付！1"));
    }

    @Test
    public void testPayChargesOneCent() {
        KengSDK.getInstance().setTestPay(true);
        pay.pay(1);
        // With test pay on, the price sent is 0.01 instead of the product's 6.
        assertTrue(payCenterCall(), payCenterCall().contains(" price=0.01 "));
    }

    @Test
    public void eachPayCenterStatusReachesTheListenerAsItsCodeSays() {
        List<String> unpaid = Arrays.asList("onPostPay false 1", "onPostError 404 支付失败");
        // 3010, the paid status, gives onPostPay true. 3011 and 3012 give the same two events as
        // the default unpaid answer. 3013 and 3015 give no event at all.
        Object[][] cases = {
                {3010, Arrays.asList("onPostPay true 1")},
                {3011, unpaid},
                {3012, unpaid},
                {3013, Collections.emptyList()},
                {3015, Collections.emptyList()},
        };
        for (Object[] c : cases) {
            PayCenterAnswers.answer((Integer) c[0]);
            pay.pay(1);
            idle();
            assertEquals("status " + c[0], c[1], takeEvents());
        }
    }

    @Test
    public void exitClosesTheGame() {
        assertTrue(pay.onExit());
        assertFalse(activity.isFinishing());
        // onExit returns true at once, but the activity finishes only after the idle runs what
        // onExit posted.
        idle();
        assertTrue(activity.isFinishing());
    }
}
