/*
 * Stub payment module: doPay reports "success" to Lua at once without contacting any SDK.
 */
package com.obvizo.JSK;

import com.obvizo.LuaAPI;

public class PayLianTong extends Mtor
{
	public void doPay(AppActivity instance, String index, final int luaFn) {
		LuaAPI.payFinish("success", luaFn);
	}
}
