package com.telvovia.stbemu.engine.core;

import android.app.Activity;

import com.telvovia.stbemu.core.interfaces.StbBrowser;

/**
 * What a JS bridge acts on: the hosting activity and the browser the page runs in.
 */
public class EventTarget {

	public final Activity activity;
	public final StbBrowser browser;

	public EventTarget(Activity activity, StbBrowser browser) {
		this.activity = activity;
		this.browser = browser;
	}
}
