/*
 * Payment module whose overridden hooks have empty bodies, so creating, paying or exiting through
 * it has no effect; getMusicEnabled always returns true.
 */
package com.obvizo.JSK;

import android.os.Bundle;

public class PayYiDong extends Mtor {
	
	public void onCreate(AppActivity instance, Bundle savedInstanceState) {

	}
	
	public void doPay(AppActivity instance, String index, int luaFn) {

	}
	
	public void doExit(AppActivity activity) {

	}

	public boolean getMusicEnabled() {
		return true;
	}
}
