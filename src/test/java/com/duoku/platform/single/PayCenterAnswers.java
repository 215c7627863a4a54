package com.duoku.platform.single;

import com.duoku.platform.single.item.GamePropsInfo;

/** Test code only: makes the Baidu pay center stand-in answer a given status, paid (3010) among them. */
public class PayCenterAnswers {
    public static void answer(int status) {
        DKPlatform.instance = new DKPlatform() {
            @Override
            protected int payStatus(GamePropsInfo props) {
                return status;
            }
        };
    }

    public static void restore() {
        DKPlatform.instance = new DKPlatform();
    }
}
