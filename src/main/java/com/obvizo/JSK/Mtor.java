/*
 * Base for the modules AppActivity drives; each hook is empty by default, so subclasses override
 * only the lifecycle, exit or payment calls they need.
 */
package com.obvizo.JSK;

import android.os.Bundle;

public abstract class Mtor {
	public void onCreate(AppActivity instance, Bundle savedInstanceState) {
	}

	public void onResume(AppActivity activity) {
	}

	public void onPause(AppActivity activity) {
	}

	public void onExit(AppActivity activity) {
	}

	public void doExit(AppActivity activity) {
	}

	public void doPay(AppActivity activity, String index, int luaFn) {
	}
}
