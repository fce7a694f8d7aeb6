/*
 * Handles payment and exit through the EgamePay SDK. onCreate initialises the SDK and fills ITEMM,
 * which maps the item keys Lua passes, such as "coin1", to SDK tool aliases. doPay looks up the
 * key and turns each SDK outcome into a payFinish result string for Lua. doExit shows the SDK exit
 * prompt and calls AppActivity.onExit only when the player confirms.
 */
package com.obvizo.JSK;

import android.os.Bundle;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.obvizo.LuaAPI;

import java.util.HashMap;
import java.util.Map;

public class PayDianXin extends Mtor {

	/**
	 * The table is static, so all instances share it; repeated onCreate calls just overwrite the
	 * same 13 keys.
	 */
	private static HashMap<String, String> ITEMM = new HashMap<String, String>();

	@Override
	public void onCreate(AppActivity activity, Bundle savedInstanceState) {
		EgamePay.init(activity);
		
		ITEMM.put("coin1", "TOOL4");
		ITEMM.put("coin2", "TOOL3");
		ITEMM.put("coin3", "TOOL2");
		ITEMM.put("coin4", "TOOL1");

		ITEMM.put("diam1", "TOOL8");
		ITEMM.put("diam2", "TOOL7");
		ITEMM.put("diam3", "TOOL6");
		ITEMM.put("diam4", "TOOL5");

		ITEMM.put("pack1", "TOOL13");
		ITEMM.put("pack2", "TOOL12");
		ITEMM.put("pack3", "TOOL11");
		ITEMM.put("pack4", "TOOL10");

		ITEMM.put("revive", "TOOL9");
	}

	@Override
	public void onPause(AppActivity activity) {
		EgameAgent.onPause(activity);
	}

	@Override
	public void onResume(AppActivity activity) {
		EgameAgent.onResume(activity);
	}

	public void doPay(AppActivity activity, String index, final int luaFn) {
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", ITEMM.get(index));
		payParams.put("priority", "sms");
		EgamePay.pay(activity, payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				LuaAPI.payFinish("success", luaFn);
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				// The SDK error code is kept in the string, so code 5 gives "failed(5)".
				LuaAPI.payFinish("failed(" + errorInt + ")", luaFn);
			}

			@Override
			public void payCancel(Map<String, String> params) {
				LuaAPI.payFinish("cancel", luaFn);
			}
		});
	}
	public void doExit(final AppActivity activity) {
		EgamePay.exit(activity, new EgameExitListener() {
			@Override
			public void exit() {
				activity.onExit();
			}

			// Cancelling the prompt leaves the game running; the back key has already been
			// consumed.
			@Override
			public void cancel() {
			}
		});
	}

	public void moreGame(final AppActivity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				EgamePay.moreGame(activity);
			}
		});
	}
}
