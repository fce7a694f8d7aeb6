package com.obvizo.JSK;

import com.obvizo.LuaAPI;

public class PayChannel extends Mtor{
	/**
	 * Reports success at once without charging; payFinish still releases luaFu.
	 */
	public void doPay(AppActivity instance, String index, final int luaFu) {
		LuaAPI.payFinish("success", luaFu);
	}
}
