/*
 * Application subclass that only runs the default Application startup.
 */
package com.obvizo.JSK;

import android.app.Application;

public class AppApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
