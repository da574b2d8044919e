/*
 * Gson response that carries an arbitrary key-to-value map under result, plus an errMsg that
 * starts empty.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MapResult
{
	@SerializedName("result")
	public Map<String, Object> result = new HashMap<>();

	@SerializedName("errMsg")
	public String errMsg = "";
}
