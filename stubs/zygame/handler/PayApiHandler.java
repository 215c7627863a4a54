// Stand-in for the host framework's pay report to its game server: logs the order it is given.
package zygame.handler;

import zygame.utils.ZLog;

public class PayApiHandler {
    public static void client(String orderId, int payId, int status, boolean paid, String extra) {
        ZLog.log("PayApiHandler.client order=" + orderId + " id=" + payId + " status=" + status + " paid=" + paid + " extra=" + extra);
    }
}
