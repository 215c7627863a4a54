// Stand-in for the Baidu game SDK's settings: the mode the SDK is started in.
package com.duoku.platform.single;

public class DKPlatformSettings {
    public enum SdkMode {
        SDK_PAY
    }
}
