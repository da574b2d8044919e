/*
 * Gson model holding one string under the JSON key code.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

public class CodeResponse
{
	@SerializedName("code")
	public String code;
}
