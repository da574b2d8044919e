/*
 * Gson response whose nested status reads ok by default, with errMsg starting empty.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

public class StatusResult
{
	@SerializedName("result")
	public StatusInfo result = new StatusInfo();

	@SerializedName("errMsg")
	public String errMsg = "";

	public class StatusInfo
	{
		@SerializedName("status")
		public String status = "ok";
	}
}
