/*
 * Static entry points that Lua scripts call through the Cocos2d-x Java bridge.
 * AppActivity.onCreate calls init, which stores the activity and its Mtor map and registers
 * Collect and PayDianXin, so every other method depends on init having run. A payment goes from
 * Lua_Pay on the UI thread to PayDianXin.doPay and comes back through payFinish on the GL thread.
 */
package com.obvizo;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.obvizo.JSK.AppActivity;
import com.obvizo.JSK.Mtor;
import com.obvizo.JSK.PayDianXin;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * 供 Lua 调用的静态接口
 */

public class LuaAPI {
	private static AppActivity s_instance = null;
	private static HashMap<Class<?>, Mtor> s_mtorm = null;

	public static void init(AppActivity instance,
			HashMap<Class<?>, Mtor> mtorm) {
		s_instance = instance;
		s_mtorm = mtorm;
		s_mtorm.put(Collect.class, new Collect());
		s_mtorm.put(PayDianXin.class, new PayDianXin());
	}

	public static String Lua_GetDeviceId() {
		TelephonyManager tm = (TelephonyManager) s_instance
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			if (tm.getDeviceId() != null) {
				return tm.getDeviceId();
			}
		}
		// Returns an empty string when the telephony service or the device id is unavailable.
		return "";
	}

	public static boolean Lua_GetMusicEnabled() {
		return true;
	}

	public static void Lua_Pay(final String index, final int luaFn) {
		// 在界面线程中处理支付
		s_instance.runOnUiThread(new Runnable() {
			public void run() {
				TelephonyManager tm = (TelephonyManager) s_instance
						.getSystemService(Context.TELEPHONY_SERVICE);
				// 读取 非空 SubscriberId 就表示有SIM 卡
				String imsi = tm.getSubscriberId();
				// A null or empty subscriber id is taken to mean there is no SIM, and Lua receives
				// an error string instead of a payment attempt.
				if (imsi != null && !imsi.equals("")) {
					Mtor mtor = s_mtorm.get(PayDianXin.class);
					if (mtor != null) {
						mtor.doPay(s_instance, index, luaFn);
					} else {
						payFinish("没有可支付的运营商", luaFn);
					}
				} else {
					payFinish("无法识别的SIM卡", luaFn);
				}
			}
		});
	}

	public static void payFinish(final String result, final int luaFn) {
		// 在GL线程中回调Lua并释放回调函数
		s_instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFn, result);
				// The handle is released right after the call, so each luaFn handle must reach
				// payFinish exactly once.
				Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFn);
			}
		});
	}

	public static boolean Lua_GetMoreGameEnabled() {
		return true;
	}

	/** 显示更多游戏 */
	public static void Lua_MoreGame() {
		((PayDianXin) s_mtorm.get(PayDianXin.class)).moreGame(s_instance);
	}
}
