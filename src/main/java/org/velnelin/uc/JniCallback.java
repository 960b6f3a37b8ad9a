package org.velnelin.uc;

import cn.uc.paysdk.face.commons.Response;

public class JniCallback {
	/**
	 * 
	 * @param type
	 *            返回类型。 101：充值接口的订单查询支付结果； 200：提交订单接口的最终支付结果
	 * @param response
	 *            结果信息
	 * @category callback函数,当有支付等相关数据返回时,sdk 会调用此函数通知,如果具体值有需要可以在这里获
	 *           取。
	 */
	public static native void nativeResultCallback(int type, Response response);

	/**
	 * 
	 * @category callback函数,当SDK有错误消息需要上报时, sdk 会调用此函数
	 */
	public static native void nativeErrorCallback(int type, String message);
}
