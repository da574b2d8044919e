package com.telvovia.stbemu.stb.api.task.settings;

import com.telvovia.stbemu.bridge.api.task.json.JsonMapper;

/**
 * The JSON mapper as the task models reach it.
 */
public final class GsonHolder {

	private GsonHolder() {
	}

	public static JsonMapper get() {
		return JsonMapper.getInstance();
	}
}
