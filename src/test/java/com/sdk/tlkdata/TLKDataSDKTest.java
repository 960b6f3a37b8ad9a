/*
 * Checks under Robolectric what each TLKDataSDK call writes: any analytics record goes to logcat
 * at once, and the answer to its Lua handle appears only when the main looper runs the work posted
 * through runOnGLThread. calls() merges the TalkingData and bridge tags in write order, and
 * runGLThread drains the queue. So each expected list shows all of a test's records before its
 * answers. Each answer is a call followed by a release of the same handle.
 */
package com.sdk.tlkdata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TLKDataSDKTest {
    /**
     * setup runs onCreate, which stores the activity as the static Cocos2dxActivity context.
     * Clearing the log afterwards drops startup lines such as TalkingDataGA.init, so calls() sees
     * only the test's own writes.
     */
    @Before
    public void startApp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLog.clear();
    }

    /** The analytics records and the answers to Lua, in the order they were written. */
    static List<String> calls() {
        List<String> calls = new ArrayList<String>();
        // Lines under any other tag, such as SDKCore, are skipped, and the two kept tags stay
        // interleaved as written.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("TalkingData") || item.tag.equals("Cocos2dxLuaJavaBridge")) {
                calls.add(item.msg);
            }
        }
        return calls;
    }

    /**
     * runOnGLThread posts to the main looper, so idling runs every queued answer in posting order;
     * until then no bridge line exists.
     */
    static void runGLThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountAndLevel() {
        // Only this test adds accounts, so TLKDataSDK holds none yet: this level is set on no account.
        TLKDataSDK.setLevel(3, 1);
        TLKDataSDK.addAccount("p1", 2);
        TLKDataSDK.addAccount("p2", 3);
        TLKDataSDK.setLevel(7, 4);
        runGLThread();
        // Handle 1 answers 玩家升级 yet writes no TDGAAccount line, and level 7 lands on p2, the
        // account added last.
        assertEquals(Arrays.asList(
                "TDGAAccount.setAccount p1", "TDGAAccount p1 setAccountType ANONYMOUS", "TDGAAccount p1 setGameServer 玩酷服",
                "TDGAAccount.setAccount p2", "TDGAAccount p2 setAccountType ANONYMOUS", "TDGAAccount p2 setGameServer 玩酷服",
                "TDGAAccount p2 setLevel 7",
                "callLuaFunctionWithString 1 玩家升级", "releaseLuaFunction 1",
                "callLuaFunctionWithString 2 玩家注册", "releaseLuaFunction 2",
                "callLuaFunctionWithString 3 玩家注册", "releaseLuaFunction 3",
                "callLuaFunctionWithString 4 玩家升级", "releaseLuaFunction 4"), calls());
    }

    @Test
    public void paymentTrackingAnswersAfterItsRecord() {
        TLKDataSDK.chargeRequest("o1", "gem60", 6f, "CNY", 60f, "alipay", 5);
        // The record is written at once while the answer to handle 5 still waits in the queue.
        assertEquals(Arrays.asList("TDGAVirtualCurrency.onChargeRequest o1 gem60 6.0 CNY 60.0 alipay"), calls());
        runGLThread();
        TLKDataSDK.chargeSuccess("o1", 6);
        runGLThread();
        // Because the queue was drained in between, answer 5 comes before the onChargeSuccess
        // record rather than after it.
        assertEquals(Arrays.asList(
                "TDGAVirtualCurrency.onChargeRequest o1 gem60 6.0 CNY 60.0 alipay",
                "callLuaFunctionWithString 5 充值请求", "releaseLuaFunction 5",
                "TDGAVirtualCurrency.onChargeSuccess o1",
                "callLuaFunctionWithString 6 充值成功", "releaseLuaFunction 6"), calls());
    }

    @Test
    public void rewardsAndGoods() {
        TLKDataSDK.getReward(50f, "签到", 7);
        TLKDataSDK.getGoods("血瓶", 2, 30f, 8);
        TLKDataSDK.useGoods("血瓶", 1, 9);
        runGLThread();
        assertEquals(Arrays.asList(
                "TDGAVirtualCurrency.onReward 50.0 签到", "TDGAItem.onPurchase 血瓶 2 30.0", "TDGAItem.onUse 血瓶 1",
                "callLuaFunctionWithString 7 获得奖励", "releaseLuaFunction 7",
                "callLuaFunctionWithString 8 获得物品", "releaseLuaFunction 8",
                "callLuaFunctionWithString 9 使用物品", "releaseLuaFunction 9"), calls());
    }

    @Test
    public void missions() {
        TLKDataSDK.levelBegin("1-1", 10);
        TLKDataSDK.levelCompleted("1-1", 11);
        TLKDataSDK.levelFailed("1-2", "超时", 12);
        runGLThread();
        assertEquals(Arrays.asList(
                "TDGAMission.onBegin 1-1", "TDGAMission.onCompleted 1-1", "TDGAMission.onFailed 1-2 超时",
                "callLuaFunctionWithString 10 关卡进入", "releaseLuaFunction 10",
                "callLuaFunctionWithString 11 关卡完成", "releaseLuaFunction 11",
                "callLuaFunctionWithString 12 关卡失败", "releaseLuaFunction 12"), calls());
    }

    @Test
    public void customEvents() {
        TLKDataSDK.petMsg("小龙", "5", 13);
        TLKDataSDK.giftMsg("礼包", "gift", "vip", 14);
        runGLThread();
        // petMsg folds the name and level into one value under the key 宠物升级信息. giftMsg uses its
        // second and third arguments as key and value and answers 自定义事件 rather than its event
        // name.
        assertEquals(Arrays.asList(
                "TalkingDataGA.onEvent 宠物升级 {宠物升级信息=小龙升到5级}", "TalkingDataGA.onEvent 礼包 {gift=vip}",
                "callLuaFunctionWithString 13 宠物升级", "releaseLuaFunction 13",
                "callLuaFunctionWithString 14 自定义事件", "releaseLuaFunction 14"), calls());
    }
}
