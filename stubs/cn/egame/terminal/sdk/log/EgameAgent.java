// Stand-in for the carrier's pay SDK's agent: each call is logged.
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;

public class EgameAgent {
	public static void onPause(Context context) {
		Log.i(EgamePay.TAG, "agent pause " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i(EgamePay.TAG, "agent resume " + context.getClass().getSimpleName());
	}
}
