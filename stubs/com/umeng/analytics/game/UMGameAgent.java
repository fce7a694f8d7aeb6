// Stand-in for the analytics SDK's game agent: each call logs its event with the values given.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
	/**
	 * Events only go to the log here; the analytics SDK records them and reports them to its
	 * service.
	 */
	private static void event(String text) {
		Log.i(MobclickAgent.TAG, "UMGameAgent " + text);
	}

	public static void setDebugMode(boolean debug) {
		event("debug mode " + debug);
	}

	public static void init(Context context) {
		event("init " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		event("resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		event("pause " + context.getClass().getSimpleName());
	}

	public static void startLevel(String level) {
		event("level \"" + level + "\" started");
	}

	public static void failLevel(String level) {
		event("level \"" + level + "\" failed");
	}

	public static void finishLevel(String level) {
		event("level \"" + level + "\" finished");
	}

	public static void pay(int money, int coin, int source) {
		event("pay " + money + " for coin " + coin + " from source " + source);
	}

	public static void buy(String item, int number, int price) {
		event("buy of item \"" + item + "\" x" + number + " at " + price);
	}

	public static void use(String item, int number, int price) {
		event("use of item \"" + item + "\" x" + number + " at " + price);
	}
}
