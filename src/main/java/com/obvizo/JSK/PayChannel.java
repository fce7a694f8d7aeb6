package com.obvizo.JSK;

import com.obvizo.LuaAPI;

public class PayChannel extends Mtor{
	/**
	 * Reports success at once without charging; payFinish still releases luaFn.
	 */
	public void doPay(AppActivity instance, String index, final int luaFn) {
		LuaAPI.payFinish("success", luaFn);
	}
}
