/*
 * Gson model of a track: its pid, a name, and an array of language strings, stored as passed to
 * the constructor.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

public class CodecTrack
{
	@SerializedName("pid")
	public int pid;

	@SerializedName("name")
	public String name;

	@SerializedName("lang")
	public String[] lang;

	public CodecTrack(int pid, String name, String[] lang)
	{
		this.pid = pid;
		this.name = name;
		this.lang = lang;
	}
}
