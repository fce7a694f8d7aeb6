/*
 * Hosts the Cocos2d-x game and passes its Android lifecycle on to every Mtor in mtorm. LuaAPI.init
 * fills that map during onCreate, and the same map then drives the resume, pause and exit
 * callbacks. The back key goes to the PayDianXin entry, whose exit prompt can end in onExit.
 */
package com.obvizo.JSK;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.obvizo.LuaAPI;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	private HashMap<Class<?>, Mtor> mtorm = new HashMap<Class<?>, Mtor>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 此处可以声明横屏或者竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		// Must run before the loop below, because it is what registers the Mtor instances; HashMap
		// order means the callback order among them is not fixed.
		LuaAPI.init(this, mtorm);
		for (Map.Entry<Class<?>, Mtor> e : mtorm.entrySet()) {
			e.getValue().onCreate(this, savedInstanceState);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (Map.Entry<Class<?>, Mtor> e : mtorm.entrySet()) {
			e.getValue().onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (Map.Entry<Class<?>, Mtor> e : mtorm.entrySet()) {
			e.getValue().onPause(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mtorm.get(PayDianXin.class).doExit(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onExit() {
		for (Map.Entry<Class<?>, Mtor> e : mtorm.entrySet()) {
			e.getValue().onExit(this);
		}
		finish();
		System.exit(0);
	}

	public void tip(final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(AppActivity.this, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
}
