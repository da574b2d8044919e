/*
 * Gson model holding one server string under the key server.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

public final class ServerInfo
{
	@SerializedName("server")
	public String server;
}
