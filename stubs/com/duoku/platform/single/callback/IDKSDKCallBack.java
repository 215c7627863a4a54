// Stand-in for the Baidu game SDK's callback: each call answers with a JSON text.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
    void onResponse(String response);
}
