/*
 * Bridges Lua script calls to the UC payment and game SDKs. Each static entry point posts its SDK
 * call to the UI thread. The outcome goes back to Lua through a runnable posted to the GL thread,
 * which calls the Lua function once and then releases it. Pay and its SDK listener share the
 * static result string: the listener writes it before posting, and the runnable reads it when it
 * runs. The PluginInterface methods are empty, and onInit returns false.
 */
package org.velnelin.uc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.plugin.PluginInterface;
import org.cocos2dx.plugin.PluginWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginIAP implements PluginInterface{
	private static final int HANDLER_SHOW_DIALOG = 1;
	static private Handler handler;
	/**
	 * Captured once at class initialization, so the running Cocos2dxActivity must already be
	 * available then. All UI-thread and GL-thread posting goes through this reference.
	 */
	private static Cocos2dxActivity context = (Cocos2dxActivity)Cocos2dxActivity.getContext();
	/**
	 * Static and shared by every Pay call. The runnable reads whatever value was last written when
	 * it actually runs on the GL thread.
	 */
	private static String result = "FAILED";
	

	private static Context mContext = null;

	/**
	 * Only stores the context in the static field. Pay and exitGames do not read mContext.
	 */
	PluginIAP(Context _context) {
		mContext = _context;
		
	}


	/*
	 * Starts a UC SDK payment. point holds app_name, order_amount, product_name,
	 * cp_order_id and pay_code separated by commas; the Lua callback receives
	 * "SUCCESS" or "FAILED".
	 */
	public static void Pay(final String point, final int callback) throws Exception {
		// Releases the Lua handle right after calling it, so the callback id is used once per
		// payment.
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// cocos2d-x lua script
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, result);
				// 清除lua的引用句柄
				Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
			}
		};

		SDKCallbackListener sdkCallback = new SDKCallbackListener() {
			@Override
			public void onErrorResponse(SDKError error) {
			    Log.e("=========","\u05a7\ufffd\ufffd\ufffd\ufffd"+error);
			    String msg = error.getMessage();
			    if(TextUtils.isEmpty(msg)){
			    	
			    }
			    // Set before posting so the GL-thread runnable hands Lua "FAILED".
			    result = "FAILED";
			    Log.e("=========","\u05a7\ufffd\ufffd\ufffd\ufffd"+result);
			    context.runOnGLThread(runnable);
			}

			@Override
			public void onSuccessful(int paraInt, Response response) {
			    //充值成功
		        result = "SUCCESS";
				// cocos2d-x lua script
				context.runOnGLThread(runnable);

			    // Per the JniCallback docs, type 101 is the recharge order-query result. Only that
			    // type has its data parsed here.
			    if(response.getType() == 101){
			        // Overwrites the response message with "00" before the order data is read.
			        response.setMessage("00");
			        
			        try {
						// Null or empty data skips parsing entirely.
						if(!TextUtils.isEmpty(response.getData())){
							JSONObject orderInfo = new JSONObject(response.getData());
							// getString throws JSONException for a missing required key, which the
							// catch below prints. EXT_INFO and ATTACH_INFO use optString, so a
							// missing key yields an empty string instead.
							String cpOrderId = orderInfo.getString("CP_ORDER_ID"); 
			                String tradeId = orderInfo.getString("TRADE_ID"); 
			                String payMoney = orderInfo.getString("PAY_MONEY");
			                String payType = orderInfo.getString("PAY_TYPE");
			                String orderStatus = orderInfo.getString("ORDER_STATUS");
			                String orderFinishTime = orderInfo.getString("ORDER_FINISH_TIME");
			                String proName = orderInfo.getString("PRO_NAME");
			                String extInfo = orderInfo.optString("EXT_INFO");
			                String attachInfo = orderInfo.optString("ATTACH_INFO");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
			    }
			}
        };
		// If SDKCore.pay throws, only the stack trace is printed and nothing here posts the Lua
		// callback.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					SDKCore.pay(context, getPayParam(point), sdkCallback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	 /**
	  * Maps the first five comma-separated fields onto the SDK intent extras; any extra fields are
	  * ignored. With fewer than five, indexing throws ArrayIndexOutOfBoundsException. For example,
	  * "Game,6.00,Gems,ord1," splits into four fields because split drops trailing empty strings,
	  * so fields[4] fails.
	  */
	 private static Intent getPayParam(String point) {
		    Intent payInitData =  new Intent();
		    String[] fields=point.split(",");
		   for(int i=0;i<fields.length;i++){
			   Log.e("==================getPayParam================", "getPayParam:"+fields[i]);
		   }
			payInitData.putExtra("app_name", fields[0]);
			payInitData.putExtra("order_amount",fields[1]);
			payInitData.putExtra("product_name", fields[2]);
			payInitData.putExtra("cp_order_id", fields[3]);
			payInitData.putExtra("pay_code",fields[4]);
			return payInitData;
	    }

	/**
	 * Lua always receives "SUCCESS" once the SDK exit dialog calls back, whatever the status code.
	 */
	public static void exitGames(final int callback){
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// cocos2d-x lua script
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, "SUCCESS");
				// 清除lua的引用句柄
				Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
			}
		};
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				UCGameSdk.defaultSdk().exit(context, new UCCallbackListener<String>() {
					@Override
					public void callback(int statuscode, String data) {
						context.runOnGLThread(runnable);
						// Only status code 10 finishes the activity and ends the process. Any
						// other code leaves the game running after Lua has been told "SUCCESS".
						if (10 == statuscode) {
							context.finish();
							System.exit(0);
						} 
					}
				});
			}
		});
	}

	@Override
	public boolean onInit(Map<String, String> cpInfo, PluginWrapper.PluginWrapperListener listener) {
		// Reports no initialization; cpInfo and listener are ignored.
		return false;
	}

	/**
	 * This and the following lifecycle hooks do nothing, so payment and exit depend solely on the
	 * static methods.
	 */
	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onAppBackground() {
		
	}

	@Override
	public void onAppForeground() {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	/**
	 * The debug flag is ignored.
	 */
	@Override
	public void setDebugMode(boolean debugModeOn) {
		
	}
}
