// Stand-in for the analytics SDK's session agent: each call logs its event with the values given.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static final String TAG = "Analytics";

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "MobclickAgent debug mode " + debug);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "MobclickAgent resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "MobclickAgent pause " + context.getClass().getSimpleName());
	}
}
