/*
 * Application singleton that plants a debug log tree when the class is loaded, then in onCreate
 * records itself for static context lookups before building the app's dependency component.
 */
package com.telvovia.stbemu;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.telvovia.stbemu.di.AppComponent;

import timber.log.Timber;

public class App extends Application {

	private static App instance;

	static {
		Timber.plant(new Timber.DebugTree());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before AppComponent.create, so code run while the component is built can already
		// call getAppContext.
		instance = this;
		AppComponent.create(this);
	}

	public static Context getAppContext() {
		return instance;
	}

	public static Resources getAppResources() {
		return instance.getResources();
	}
}
