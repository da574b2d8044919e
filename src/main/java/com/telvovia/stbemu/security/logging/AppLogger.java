/*
 * Wraps android.util.Log with a tag taken from a class's simple name; each method writes one
 * message at its level.
 */
package com.telvovia.stbemu.security.logging;

import android.util.Log;

/**
 * A logger tagged with its class's simple name.
 */
public class AppLogger {

	private final String tag;

	private AppLogger(String tag) {
		this.tag = tag;
	}

	/**
	 * Makes a new logger on each call; a nested class is tagged with its own simple name only.
	 */
	public static AppLogger getLogger(Class<?> type) {
		return new AppLogger(type.getSimpleName());
	}

	/**
	 * Writes at info level, just as info does.
	 */
	public void log(String message) {
		Log.i(tag, message);
	}

	public void debug(String message) {
		Log.d(tag, message);
	}

	public void info(String message) {
		Log.i(tag, message);
	}

	public void warn(String message) {
		Log.w(tag, message);
	}

	public void error(String message) {
		Log.e(tag, message);
	}
}
