/*
 * Robolectric tests that build AppActivity anew for each test and check what it does by reading,
 * tag by tag, the messages that the stubbed SDKs and the Lua bridge write to the log. A payment is
 * started through LuaAPI.Lua_Pay, and its answer reaches the Lua log only after the main looper is
 * drained, because the stub runOnGLThread posts work there. A subscriber id set on the shadow
 * TelephonyManager plays the part of an inserted SIM. One test swaps the always-failing stub pay
 * SDK for ShadowEgamePay through @Config.
 */
package com.obvizo.JSK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;

import com.obvizo.Collect;
import com.obvizo.LuaAPI;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void launch() {
		// setup() runs the activity through create, start and resume, so every test begins with a
		// visible, resumed activity.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Keeps only the message texts, in the order they were logged, so tests can compare them with
	 * equals or contains.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private void insertSim() {
		// The pay tests count a subscriber id on the activity's TelephonyManager as a SIM being
		// present.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setSubscriberId("460030123456789");
	}

	/** Pays for item with Lua function 7 and returns what Lua got once the GL thread ran. */
	private List<String> pay(String item) {
		LuaAPI.Lua_Pay(item, 7);
		// Nothing may reach Lua before the looper runs, which proves the answer goes through a
		// posted task and not straight back to the caller.
		assertEquals(0, logs(Cocos2dxLuaJavaBridge.TAG).size());
		shadowOf(Looper.getMainLooper()).idle();
		return logs(Cocos2dxLuaJavaBridge.TAG);
	}

	/**
	 * Equality with this exact pair fails on a missing release, on a second answer, or on answers
	 * in the wrong order.
	 */
	private static List<String> luaGot(String result) {
		return Arrays.asList("function 7 got \"" + result + "\"", "function 7 released");
	}

	@Test
	public void launchRegistersAndCreatesModulesInLandscape() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue(logs(MobclickAgent.TAG).contains("UMGameAgent init AppActivity"));
		assertTrue(logs(EgamePay.TAG).contains("init AppActivity"));
	}

	@Test
	public void pauseAndResumeReachEveryModule() {
		// After this, both analytics agents must log a pause, UMGameAgent must log a resume, and
		// the carrier agent must log a pause.
		controller.pause().resume();
		assertTrue(logs(MobclickAgent.TAG).containsAll(Arrays.asList("UMGameAgent pause AppActivity",
				"MobclickAgent pause AppActivity", "UMGameAgent resume AppActivity")));
		assertTrue(logs(EgamePay.TAG).contains("agent pause AppActivity"));
	}

	@Test
	public void backShowsExitPromptAndCancelKeepsGameRunning() {
		// onKeyDown must return true, meaning the Back key was consumed and not passed on.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Clicking the button dismisses the dialog through a posted message, so the looper has to
		// run before isShowing turns false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void tipShowsLongToastFromAnyThread() throws InterruptedException {
		// tip is called off the main thread; after join, idle runs whatever it posted so that the
		// toast exists.
		Thread lua = new Thread(new Runnable() {
			public void run() {
				activity.tip("level up");
			}
		});
		lua.start();
		lua.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("level up", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void deviceIdIsEmptyWithoutOne() {
		// With no device id set, the expected result is an empty string, not null.
		assertEquals("", LuaAPI.Lua_GetDeviceId());
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("860000000000001");
		assertEquals("860000000000001", LuaAPI.Lua_GetDeviceId());
	}

	@Test
	public void payWithoutSimReportsUnknownSim() {
		assertEquals(luaGot("无法识别的SIM卡"), pay("coin1"));
	}

	@Test
	public void payAsksPaySdkForItemsToolAndReportsFailureOnce() {
		insertSim();
		// The stub pay SDK always calls payFailed with NOT_CHARGED, which is -1, so Lua expects
		// "failed(-1)" exactly once.
		assertEquals(luaGot("failed(" + EgamePay.NOT_CHARGED + ")"), pay("coin1"));
		// For item coin1 the request must carry toolsAlias TOOL4 and priority sms.
		assertTrue(logs(EgamePay.TAG).contains("pay toolsAlias=TOOL4 priority=sms"));
	}

	@Test
	@Config(shadows = ShadowEgamePay.class)
	public void paidAndCancelledPaymentsReachLuaOnce() {
		insertSim();
		// paid is a static field, so it is set before each pay and is not left to its previous
		// value.
		ShadowEgamePay.paid = true;
		assertEquals(luaGot("success"), pay("revive"));
		// Clearing the log lets the second pay be compared on its own lines.
		ShadowLog.clear();
		ShadowEgamePay.paid = false;
		assertEquals(luaGot("cancel"), pay("revive"));
	}

	@Test
	public void moreGamesOpenAndOptionsAreEnabled() {
		LuaAPI.Lua_MoreGame();
		assertTrue(logs(EgamePay.TAG).contains("moreGame AppActivity"));
		assertTrue(LuaAPI.Lua_GetMoreGameEnabled());
		assertTrue(LuaAPI.Lua_GetMusicEnabled());
	}

	@Test
	public void levelEventsKeepTheirId() {
		Collect.Lua_StarLevel("3");
		Collect.Lua_FailLevel("3");
		Collect.Lua_FinishLevel("4");
		assertTrue(logs(MobclickAgent.TAG).containsAll(Arrays.asList("UMGameAgent level \"3\" started",
				"UMGameAgent level \"3\" failed", "UMGameAgent level \"4\" finished")));
	}

	@Test
	public void economyEventsTruncateFloats() {
		// The stub's int parameters show the truncation: 9.99 gives 9, 100.5 gives 100, 1.7 gives
		// 1 and 0.5 gives 0.
		Collect.Lua_Pay(9.99f, 100.5f, 1f);
		Collect.Lua_Buy("sword", 2f, 9.99f);
		Collect.Lua_Use("potion", 1.7f, 0.5f);
		assertTrue(logs(MobclickAgent.TAG).containsAll(Arrays.asList("UMGameAgent pay 9 for coin 100 from source 1",
				"UMGameAgent buy of item \"sword\" x2 at 9", "UMGameAgent use of item \"potion\" x1 at 0")));
	}

	@Test
	public void otherChannelsFinishAtOnce() {
		// The base PayChannel reports success on its own, with no SIM and no pay SDK call.
		new PayChannel().doPay(activity, "coin1", 7);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(luaGot("success"), logs(Cocos2dxLuaJavaBridge.TAG));
		ShadowLog.clear();
		new PayLianTong().doPay(activity, "coin1", 7);
		// The two calls together are expected to produce just one success report and one release.
		new PayYiDong().doPay(activity, "coin1", 7);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(luaGot("success"), logs(Cocos2dxLuaJavaBridge.TAG));
		assertTrue(new PayYiDong().getMusicEnabled());
	}
}
