/*
 * Checks PluginIAP's two entry points by reading the bridge's logcat lines. Pay takes one
 * comma-separated point of five fields. It answers its handle FAILED when SDKCore refuses and
 * SUCCESS when the PaidSDKCore shadow reports a paid order, and a point one field short gets no
 * answer. exitGames shows the exit dialog, whose continue button answers SUCCESS and leaves the
 * activity running.
 */
package org.velnelin.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PluginIAPTest {
    /** Answers every payment as paid, with type 101 order data; it lies among the tests alone. */
    @Implements(SDKCore.class)
    public static class PaidSDKCore {
        /**
         * Keeps the intent Pay built so the test can read its extras; only the paid test sets it.
         */
        static Intent payData;
        static String message;

        @Implementation
        protected static void pay(Activity activity, Intent payData, SDKCallbackListener listener) {
            PaidSDKCore.payData = payData;
            // The anonymous Response overrides setMessage to capture the reply, since the plain
            // Response drops it; type 101 and the order JSON are what the paid path receives.
            listener.onSuccessful(200, new Response(101, "{\"CP_ORDER_ID\":\"order1\",\"TRADE_ID\":\"t1\","
                    + "\"PAY_MONEY\":\"6.00\",\"PAY_TYPE\":\"1\",\"ORDER_STATUS\":\"S\","
                    + "\"ORDER_FINISH_TIME\":\"20261217\",\"PRO_NAME\":\"钻石\"}") {
                @Override
                public void setMessage(String message) {
                    PaidSDKCore.message = message;
                }
            });
        }
    }

    @Before
    public void startApp() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** The answers to Lua, in the order they were written. */
    static List<String> answers() {
        // Idles first so answers posted to the main looper are written before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> answers = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
            answers.add(item.msg);
        }
        return answers;
    }

    @Test
    public void unpaidAnswersFailed() throws Exception {
        PluginIAP.Pay("示例游戏,6,钻石,order1,code1", 21);
        // The default SDKCore refuses through onErrorResponse, so the handle gets FAILED and is
        // then released.
        assertEquals(Arrays.asList("callLuaFunctionWithString 21 FAILED", "releaseLuaFunction 21"), answers());
    }

    @Test
    @Config(shadows = PaidSDKCore.class)
    public void paidAnswersSuccessAndReadsTheOrder() throws Exception {
        PluginIAP.Pay("示例游戏,6,钻石,order1,code1", 22);
        assertEquals(Arrays.asList("callLuaFunctionWithString 22 SUCCESS", "releaseLuaFunction 22"), answers());
        Intent payData = PaidSDKCore.payData;
        // The five comma-separated fields land in order in these five extras.
        assertEquals(Arrays.asList("示例游戏", "6", "钻石", "order1", "code1"), Arrays.asList(
                payData.getStringExtra("app_name"), payData.getStringExtra("order_amount"),
                payData.getStringExtra("product_name"), payData.getStringExtra("cp_order_id"),
                payData.getStringExtra("pay_code")));
        assertEquals("00", PaidSDKCore.message);
    }

    @Test
    public void shortPointIsCaughtAndKeepsItsHandle() throws Exception {
        // Four fields instead of five: Pay must return without throwing and write neither a call
        // nor a release, so handle 23 is never released.
        PluginIAP.Pay("示例游戏,6,钻石,order1", 23);
        assertEquals(Collections.emptyList(), answers());
    }

    @Test
    public void continueAnswersSuccessAndKeepsPlaying() {
        // exitGames goes through UCGameSdk.exit, whose negative button calls back with the
        // continue status.
        PluginIAP.exitGames(24);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(Arrays.asList("callLuaFunctionWithString 24 SUCCESS", "releaseLuaFunction 24"), answers());
        // The dialog's context wraps the activity that PluginIAP holds.
        assertFalse(((Activity) ((ContextWrapper) dialog.getContext()).getBaseContext()).isFinishing());
    }
}
