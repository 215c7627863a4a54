// Stand-in for TalkingData's item analytics: logs each purchase.
package com.tendcloud.tenddata;

public class TDGAItem {
    public static void onPurchase(String item, int number, double priceInVirtualCurrency) {
        TalkingDataGA.log("onPurchase " + item + " x" + number + " price=" + priceInVirtualCurrency);
    }
}
