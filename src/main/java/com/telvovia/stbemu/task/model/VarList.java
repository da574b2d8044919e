/*
 * Gson model holding a list of strings under the key varList, which starts empty.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VarList
{
	@SerializedName("varList")
	public List<String> varList = new ArrayList<>();
}
