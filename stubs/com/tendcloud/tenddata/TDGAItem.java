// Stand-in for TalkingData's TDGAItem: each call records its event, with every value it was given, in
// logcat under the tag TalkingData.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {
    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        Log.i("TalkingData", "TDGAItem.onPurchase " + item + " " + itemNumber + " " + priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        Log.i("TalkingData", "TDGAItem.onUse " + item + " " + itemNumber);
    }
}
