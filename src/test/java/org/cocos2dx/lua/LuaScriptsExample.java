package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.sdk.tlkdata.TLKDataSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.velnelin.uc.PluginIAP;

/**
 * The example, run by the README's start command: starts the app from its manifest (BaseApplication, then
 * AppActivity as the launcher), then plays the part of the game's Lua scripts, calling each Java method
 * once with its own callback handle. Run with -Drobolectric.logging=stdout, it prints logcat from the
 * start. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaScriptsExample {
    @Test
    public void playTheLuaScripts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(AppActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        TLKDataSDK.addAccount("player1", 1);
        TLKDataSDK.setLevel(2, 2);
        TLKDataSDK.chargeRequest("order1", "钻石60", 6f, "CNY", 60f, "UC", 3);
        TLKDataSDK.chargeSuccess("order1", 4);
        TLKDataSDK.getReward(50f, "每日签到", 5);
        TLKDataSDK.getGoods("体力药水", 2, 30f, 6);
        TLKDataSDK.useGoods("体力药水", 1, 7);
        TLKDataSDK.levelBegin("1-1", 8);
        TLKDataSDK.levelCompleted("1-1", 9);
        TLKDataSDK.levelFailed("1-2", "时间到", 10);
        TLKDataSDK.petMsg("小火龙", "5", 11);
        TLKDataSDK.giftMsg("礼包领取", "新手礼包", "1", 12);
        PluginIAP.Pay("示例游戏,6,钻石60,order2,pay001", 13);
        PluginIAP.exitGames(14);
        shadowOf(Looper.getMainLooper()).idle();
        // The player chooses to go on playing; the exit button would end this JVM.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
