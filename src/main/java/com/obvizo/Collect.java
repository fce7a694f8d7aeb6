/*
 * Forwards app lifecycle events, game progress and purchases to the Umeng game analytics agents.
 * AppActivity calls onCreate, onResume and onPause through its Mtor map after LuaAPI.init has
 * registered this class, and Lua scripts call the static Lua_ methods directly.
 */
package com.obvizo;

import android.os.Bundle;

import com.obvizo.JSK.AppActivity;
import com.obvizo.JSK.Mtor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

/**
 * 统计相关功能
 */
public class Collect extends Mtor {

	@Override
	public void onCreate(AppActivity instance, Bundle savedInstanceState) {
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(instance);
		MobclickAgent.setDebugMode(false);
	}

	@Override
	public void onResume(AppActivity instance) {
		UMGameAgent.onResume(instance);
		MobclickAgent.onResume(instance);
	}

	@Override
	public void onPause(AppActivity instance) {
		
		UMGameAgent.onPause(instance);
		MobclickAgent.onPause(instance);
	}

	public static void Lua_StarLevel(String levelid)
	{
		UMGameAgent.startLevel(levelid);
	}
	
	public static void Lua_FailLevel(String levelid)
	{
		UMGameAgent.failLevel(levelid);
	}
	
	public static void Lua_FinishLevel(String levelid)
	{
		UMGameAgent.finishLevel(levelid);
	}
	
	public static void Lua_Pay(float val, float coin, float source)
	{
		// Each float is truncated toward zero by the int cast, so 9.99 becomes 9 and -1.5 becomes
		// -1; the values arrive from Lua as floats.
		UMGameAgent.pay((int)val, (int)coin, (int)source);
	}
	
	public static void Lua_Buy(String item, float num, float price)
	{
		UMGameAgent.buy(item, (int)num, (int)price);
	}
	
	public static void Lua_Use(String item, float num, float price)
	{
		UMGameAgent.use(item, (int)num, (int)price);
	}
}
