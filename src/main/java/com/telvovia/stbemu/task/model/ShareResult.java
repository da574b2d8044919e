/*
 * Gson response that nests a ShareInfo under result. The constructor fills it with an empty share
 * list and a null errMsg, and serverIp stays null until set.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ShareResult
{
	public ShareResult()
	{
		result = new ShareInfo();
	}

	@SerializedName("result")
	public ShareInfo result;

	public class ShareInfo
	{
		public ShareInfo()
		{
			errMsg = null;
			shares = new ArrayList<>();
		}

		@SerializedName("serverIP")
		public String serverIp;

		@SerializedName("errMsg")
		public String errMsg;

		@SerializedName("shares")
		public List<String> shares;
	}
}
