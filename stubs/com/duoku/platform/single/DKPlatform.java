// Stand-in for the Baidu game SDK and its pay center. Billing is not rebuilt: the pay center answers
// unpaid, always (a close, status 3014). Each other call logs what it is given and answers its callback.
package com.duoku.platform.single;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
    static DKPlatform instance = new DKPlatform();

    private final Handler main = new Handler(Looper.getMainLooper());

    public static DKPlatform getInstance() {
        return instance;
    }

    private void answer(String call, IDKSDKCallBack callBack, String response) {
        Log.i("DKPlatform", call + " -> " + response);
        main.post(() -> callBack.onResponse(response));
    }

    public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, IDKSDKCallBack callBack) {
        answer("init landscape=" + landscape + " mode=" + mode, callBack, "{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callBack) {
        answer("bdgameInit", callBack, "{\"function_code\":0}");
    }

    public void bdgamePause(Activity activity, IDKSDKCallBack callBack) {
        answer("bdgamePause", callBack, "{\"function_code\":0}");
    }

    public void bdgameExit(Activity activity, IDKSDKCallBack callBack) {
        answer("bdgameExit", callBack, "{\"function_code\":0}");
    }

    public void resumeBaiduMobileStatistic(Context context) {
        Log.i("DKPlatform", "resumeBaiduMobileStatistic");
    }

    public void pauseBaiduMobileStatistic(Context context) {
        Log.i("DKPlatform", "pauseBaiduMobileStatistic");
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object cmmmData, Object cmgbData,
                                        IDKSDKCallBack callBack) {
        answer("pay center " + props, callBack, "{\"function_status_code\":" + payStatus(props) + "}");
    }

    /** The pay center's status for an order: 3014, closed unpaid. */
    protected int payStatus(GamePropsInfo props) {
        return 3014;
    }
}
