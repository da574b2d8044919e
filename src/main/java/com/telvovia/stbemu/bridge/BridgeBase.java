/*
 * Base that JS bridge classes extend. The constructor takes the activity and browser from the
 * event target and the device and firmware updater from the app component, and the log helpers tag
 * each message with the bridge class and the calling method's name.
 */
package com.telvovia.stbemu.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;

import com.telvovia.stbemu.core.interfaces.StbBrowser;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.portal.mag.device.StbDevice;
import timber.log.Timber;

/**
 * Base of the JS bridges: the hosting activity, the page's browser, the emulated firmware and call
 * logging.
 */
public abstract class BridgeBase {

	protected final Activity activity;
	protected final StbBrowser browser;
	protected final StbDevice firmware;
	protected final FirmwareUpdater updater;

	public BridgeBase(EventTarget target) {
		this.activity = target.activity;
		this.browser = target.browser;
		this.firmware = AppComponent.getInstance().getDevice();
		this.updater = AppComponent.getInstance().getFirmwareUpdater();
	}

	public Context getContext() {
		return activity;
	}

	/**
	 * The flash of the current profile's box.
	 */
	protected FlashController getFlashController() {
		// Built anew on each call from the rdir store the portal settings hold at that moment.
		return new FlashController(AppComponent.getInstance().getPortalSettings().getRdir());
	}

	private String caller() {
		// The stack index is fixed, so the intended method is named only when a bridge method
		// calls a log helper directly; an extra call layer in between would log a different
		// method.
		return getClass().getSimpleName() + "." + Thread.currentThread().getStackTrace()[3].getMethodName();
	}

	protected void logEvent(Object... args) {
		Timber.d("%s(%s)", caller(), Arrays.toString(args));
	}

	protected void logCall(Object arg) {
		Timber.d("%s(%s)", caller(), arg);
	}

	/**
	 * Returns its argument, so a bridge can log and return a value in one expression.
	 */
	protected <T> T logResult(T result) {
		Timber.d("%s() = %s", caller(), result);
		return result;
	}

	protected <T> T logEventResult(T result) {
		Timber.d("%s: %s", caller(), result);
		return result;
	}
}
