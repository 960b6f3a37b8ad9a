/*
 * Lets Lua scripts in a Cocos2d-x game report analytics events to TalkingData: accounts, levels,
 * recharges, virtual-currency rewards, item purchases and uses, missions, and custom events. Every
 * public method follows the same path. Lua calls it with its arguments and an integer Lua function
 * handle, and the SDK call runs on the Android UI thread. That runnable then queues a second
 * runnable on the GL thread, which calls the Lua function with a fixed label string and releases
 * the handle. The only shared state is the static activity reference and the account that
 * addAccount sets and setLevel reads.
 */
package com.sdk.tlkdata;

import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class TLKDataSDK {
    /**
     * Captured once, when the class is first loaded, and never refreshed, so every later call
     * posts to this same activity.
     */
    private static Cocos2dxActivity context = (Cocos2dxActivity) Cocos2dxActivity.getContext();
    /**
     * Stays null until addAccount's UI-thread work has run; setLevel reads it on that same thread.
     */
    private static TDGAAccount account=null;
    /**
     * Registers the player as an anonymous account on a fixed game server; call this before
     * setLevel so that the level has an account to attach to.
     */
    public static void addAccount(final String id, final int callback){
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The Lua callback runs on the GL thread because Cocos2d-x Lua state is driven
                // there; calling it from the UI thread would touch Lua off its thread.
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"玩家注册");
                // The handle is released right after its single use, so Lua must pass a fresh
                // function for each call.
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        // The TalkingData calls run on the UI thread; tasks posted to it run in order, so a
        // setLevel posted after addAccount sees the account it set.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                account = TDGAAccount.setAccount(id);
                account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
                account.setGameServer("玩酷服");
                Log.e("玩家注册id：",id);
                // The callback is posted only after the account is set up, so Lua learns of
                // completion only once the SDK call has returned.
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 设置当前角色等级
     * @param level
     */
    public static void setLevel(final int level, final int callback){
        // As in every method here, the callback runnable is built up front but does nothing until
        // the UI-thread task posts it.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"玩家升级");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If addAccount has not run first, the level is silently dropped, but the Lua
                // callback still fires, so Lua cannot tell the difference.
                if (account != null){
                    account.setLevel(level);
                }
                Log.e("玩家升级：",""+level);
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 充值请求统计
     * @param orderId
     * @param iapId
     * @param currencyAmount  人民币
     * @param currencyType
     * @param virtualCurrencyAmount  元宝数量
     * @param paymentType
     */
    public static void chargeRequest(final String orderId, final String iapId, final float currencyAmount, final String currencyType, final float virtualCurrencyAmount, final String paymentType, final int callback){
        // This log runs on the calling thread, before any work is queued, so it appears even if
        // the UI task is delayed.
        Log.e("==========","支付请求id:"+orderId+"人民币："+currencyAmount);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"充值请求");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // currencyAmount is real money and virtualCurrencyAmount is the in-game currency
                // granted; both are passed through unchanged as floats.
                TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 充值成功统计
     * @param orderId
     */
    public static void chargeSuccess(final String orderId, final int callback){
        Log.e("==========","支付成功id:"+orderId);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"充值成功");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the order id is sent here, so it must be the same orderId that was given to
                // chargeRequest for the same payment.
                TDGAVirtualCurrency.onChargeSuccess(orderId);
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 虚拟币奖励统计
     * @param virtualCurrencyAmount
     * @param reason
     */
    public static void getReward(final float virtualCurrencyAmount, final String reason, final int callback){
        Log.e("=============","获得奖励"+virtualCurrencyAmount+" "+reason);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"获得奖励");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Records currency granted for free; the reason string is passed through as the
                // reward's category.
                TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 获得物品统计
     * @param item
     * @param itemNumber
     * @param priceInVirtualCurrency
     */
    public static void getGoods(final String item, final int itemNumber, final float priceInVirtualCurrency, final int callback){
        Log.e("=============","物品："+item+"  数量："+itemNumber+" 花费："+priceInVirtualCurrency);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"获得物品");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The price is per the whole purchase in virtual currency, as given by Lua; no
                // conversion or validation is done.
                TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 使用物品统计
     * @param item
     * @param itemNumber
     */
    public static void useGoods(final String item, final int itemNumber, final int callback){
        Log.e("=============","使用物品："+item+" 数量："+itemNumber);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"使用物品");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Records consumption of itemNumber units of the named item.
                TDGAItem.onUse(item, itemNumber);
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 关卡开始
     * @param missionId
     */
    public static void levelBegin(final String missionId, final int callback){
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"关卡进入");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the other methods, this log is written on the UI thread, just before the
                // mission begins.
                Log.e("==========","关卡进入："+missionId);
                TDGAMission.onBegin(missionId);
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 关卡完成
     *  @param missionId
     */
    public static void levelCompleted(final String missionId, final int callback){
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // This log runs on the GL thread, after onCompleted has already run on the UI
                // thread.
                Log.e("==========","关卡完成："+missionId);
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"关卡完成");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TDGAMission.onCompleted(missionId);
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 关卡失败
     * @param missionId
     * @param cause
     */
    public static void levelFailed(final String missionId, final String cause, final int callback){
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Logged on the GL thread, after onFailed has run, with the cause text that was
                // sent.
                Log.e("==========","关卡失败："+missionId+" "+cause);
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"关卡失败");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // cause is passed through as the failure reason for this missionId.
                TDGAMission.onFailed(missionId,cause);
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 宠物升级
     * @param petName
     * @param petLevel
     */
    public static void petMsg(final String petName, final String petLevel, final int callback){
        Log.e("==========",petName+"升到"+petLevel+"级");
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"宠物升级");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The event carries one entry whose value is a built sentence; for example,
                // petName "A" and petLevel "5" give the same text that the log line above prints.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("宠物升级信息",petName+"升到"+petLevel+"级");
                TalkingDataGA.onEvent("宠物升级",map);
                context.runOnGLThread(runnable);
            }
        });
    }

    /**
     * 自定义事件
     * @param eventName  事件名称
     * @param key           key名称
     * @param value            key值
     */
    public static void giftMsg(final String eventName, final String key, final String value, final int callback){
        Log.e("==========",eventName+"："+key+"："+value);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback,"自定义事件");
                Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
            }
        };
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new single-entry map is built on each call, so every custom event carries
                // exactly the one key and value that Lua supplied.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put(key,value);
                // eventName becomes the TalkingData event id, so events sent with different names
                // are counted separately.
                TalkingDataGA.onEvent(eventName,map);
                context.runOnGLThread(runnable);
            }
        });
    }
}
