/*
 * Holds one static WeChat setting read by the wxapi code.
 */
package com.lornedex.scanpeep.wxapi.util;

/**
 * 微信相关静态变量
 */
public class WeiXinConstants {
	
	/**
	 * Inlined as a compile-time constant; recompile users after changing it.
	 */
	public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 注册的微信APPID
}
