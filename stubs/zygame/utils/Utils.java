// Stand-in for the host framework's utilities: the current Activity that the host sets, and what plug-ins ask of it.
package zygame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import b362.c367.e452.x458;

public class Utils {
    private static Activity activity;

    public static void setContext(Activity current) {
        activity = current;
    }

    public static Context getContext() {
        return activity;
    }

    /** The host app's meta-data value under key, or null when absent. */
    public static String getMetaDataKey(String key) {
        return x458.getMetaDataKey(activity, key);
    }

    public static boolean getIsLandScape() {
        int orientation = activity.getRequestedOrientation();
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    public static void showLongToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }

    /** Closes the game: finishes the activity. */
    public static void close() {
        activity.finish();
    }
}
