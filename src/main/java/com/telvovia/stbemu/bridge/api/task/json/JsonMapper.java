package com.telvovia.stbemu.bridge.api.task.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's one JSON mapper: fields take the names of Gson's own annotation or of com.google.a.a.c_2.
 */
public class JsonMapper {

	private static final JsonMapper INSTANCE = new JsonMapper();

	private final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
		com.google.a.a.c_2 name = field.getAnnotation(com.google.a.a.c_2.class);
		return name != null ? name.a() : FieldNamingPolicy.IDENTITY.translateName(field);
	}).create();

	public static JsonMapper getInstance() {
		return INSTANCE;
	}

	public String toJson(Object value) {
		return gson.toJson(value);
	}

	public <T> T fromJson(String json, java.lang.reflect.Type type) {
		return gson.fromJson(json, type);
	}

	public String b(Object value) {
		return toJson(value);
	}
}
