/*
 * Gson response with a string list under result; both the list and errMsg start empty rather than
 * null.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StringListResponse
{
	@SerializedName("result")
	public List<String> result = new ArrayList<>();

	@SerializedName("errMsg")
	public String errMsg = "";
}
