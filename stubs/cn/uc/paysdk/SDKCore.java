// Stand-in for the UC pay SDK's SDKCore, a billing service that is not rebuilt here: registerEnvironment
// only records itself, and pay always answers unpaid.
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {
    public static void registerEnvironment(Application application) {
        Log.i("SDKCore", "registerEnvironment " + application.getPackageName());
    }

    /** Records the order and refuses it: no payment is ever made. */
    public static void pay(Activity activity, Intent payData, SDKCallbackListener listener) {
        Log.i("SDKCore", "pay " + payData.getExtras());
        listener.onErrorResponse(new SDKError("unpaid: order " + payData.getStringExtra("cp_order_id") + " refused"));
    }
}
