// Stand-in for the host framework's order id source: a new random id of 32 hex characters each call.
package zygame.handler;

import java.util.UUID;

public class PayOrderIDHandler {
    public static String getOrderID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
