// Stand-in for the GDT ad SDK's error: a code and a message.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** The error of a load without an app id or a position id, or null when both are given. */
    public static AdError ofMissingId(String appId, String posId) {
        if (appId == null || appId.isEmpty() || posId == null || posId.isEmpty()) {
            return new AdError(4001, "app id or position id is empty");
        }
        return null;
    }
}
