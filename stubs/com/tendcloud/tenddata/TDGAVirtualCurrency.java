// Stand-in for TalkingData's virtual currency analytics: logs each charge and reward.
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
                                       double virtualCurrencyAmount, String paymentType) {
        TalkingDataGA.log("onChargeRequest " + orderId + " " + iapId + " " + currencyAmount + " " + currencyType
                + " virtual=" + virtualCurrencyAmount + " " + paymentType);
    }

    /**
     * Only logs the order id, unlike the real SDK, which matches it to the earlier charge request.
     */
    public static void onChargeSuccess(String orderId) {
        TalkingDataGA.log("onChargeSuccess " + orderId);
    }

    public static void onReward(double virtualCurrencyAmount, String reason) {
        TalkingDataGA.log("onReward " + virtualCurrencyAmount + " " + reason);
    }
}
