package com.telvovia.stbemu.bridge.api.task.json;

import com.google.gson.Gson;

/**
 * The app's one JSON mapper: fields take the names of their SerializedName annotation.
 */
public class JsonMapper {

	private static final JsonMapper INSTANCE = new JsonMapper();

	private final Gson gson = new Gson();

	public static JsonMapper getInstance() {
		return INSTANCE;
	}

	public String toJson(Object value) {
		return gson.toJson(value);
	}

	public <T> T fromJson(String json, java.lang.reflect.Type type) {
		return gson.fromJson(json, type);
	}
}
