// Stand-in for the TalkingData game analytics service: nothing is sent; each call logs the values it receives.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
    static void log(String call) {
        Log.i("TalkingData", call);
    }

    public static void init(Context context, String appId, String channel) {
        log("init appId=" + appId + " channel=" + channel);
    }

    public static void onEvent(String eventId, Map<String, Object> data) {
        log("onEvent " + eventId + " " + data);
    }
}
