package com.obvizo.JSK;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test only: a pay SDK that answers paid (or cancelled, when paid is false).
 */
@Implements(EgamePay.class)
public class ShadowEgamePay {
	static boolean paid;

	@Implementation
	protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payCancel(params);
		}
	}
}
