// Stand-in for TalkingData's TDGAVirtualCurrency: each call records its event, with every value it was
// given, in logcat under the tag TalkingData.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
            double virtualCurrencyAmount, String paymentType) {
        Log.i("TalkingData", "TDGAVirtualCurrency.onChargeRequest " + orderId + " " + iapId + " " + currencyAmount
                + " " + currencyType + " " + virtualCurrencyAmount + " " + paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        Log.i("TalkingData", "TDGAVirtualCurrency.onChargeSuccess " + orderId);
    }

    public static void onReward(double virtualCurrencyAmount, String reason) {
        Log.i("TalkingData", "TDGAVirtualCurrency.onReward " + virtualCurrencyAmount + " " + reason);
    }
}
