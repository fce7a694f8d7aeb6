/*
 * Sets device and subscriber ids on the shadow TelephonyManager before the activity is built, then
 * calls the Lua-facing entry points in the order a play session would. After each call it drains
 * the main looper, so that posted work such as Lua answers is logged before that step's marker
 * line.
 */
package com.obvizo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.obvizo.JSK.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): launches the game's Java side under Robolectric and does what the Lua
 * scripts do, printing the log. It asserts nothing; `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Queued main-looper tasks run first, so each step's log lines appear above its "> " marker.
	 */
	private static void idle(String done) {
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("> " + done);
	}

	@Test
	public void run() {
		// Routing ShadowLog to standard output prints every Log call as it happens.
		ShadowLog.stream = System.out;
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		shadowOf(tm).setDeviceId("860000000000001");
		shadowOf(tm).setSubscriberId("460030123456789");

		// Because the ids were set before this point, the launch and Lua_Pay both see a device id
		// and a SIM.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		idle("launch");
		// Lua_GetDeviceId runs while the argument string is built, before idle is called.
		idle("Lua_GetDeviceId returned \"" + LuaAPI.Lua_GetDeviceId() + "\"");
		Collect.Lua_StarLevel("1");
		idle("Collect.Lua_StarLevel(\"1\")");
		LuaAPI.Lua_Pay("coin1", 1);
		idle("Lua_Pay(\"coin1\", 1)");
		Collect.Lua_Buy("revive", 1f, 2.5f);
		idle("Collect.Lua_Buy(\"revive\", 1, 2.5)");
		Collect.Lua_FinishLevel("1");
		idle("Collect.Lua_FinishLevel(\"1\")");
		LuaAPI.Lua_MoreGame();
		idle("Lua_MoreGame");

		controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		idle("Back: exit prompt showing " + prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The pause, along with the dismissal posted by the click, is flushed by the next idle, so
		// the final line shows the state after both.
		controller.pause();
		idle("cancel, then pause");
		System.out.println("> exit prompt showing " + prompt.isShowing() + ", game finishing "
				+ controller.get().isFinishing());
	}
}
