// Stand-in for the Mintegral ad SDK's entry: builds the config map of an app id and key, and logs the init it is given.
package com.mintegral.msdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> config, Context context) {
        Log.i("Mintegral", "init appId=" + config.get("appId") + " appKey=" + config.get("appKey") + " context=" + context);
    }
}
