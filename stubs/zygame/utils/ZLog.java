// Stand-in for the host framework's log: android.util.Log under the host's tag.
package zygame.utils;

import android.util.Log;

public class ZLog {
    private static final String TAG = "KengSDK";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warring(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
