// Stand-in for the host framework's core: holds the host's test-pay switch, off by default.
package zygame.core;

public class KengSDK {
    private static final KengSDK instance = new KengSDK();

    private boolean testPay;

    public static KengSDK getInstance() {
        return instance;
    }

    public boolean isTestPay() {
        return testPay;
    }

    public void setTestPay(boolean testPay) {
        this.testPay = testPay;
    }
}
