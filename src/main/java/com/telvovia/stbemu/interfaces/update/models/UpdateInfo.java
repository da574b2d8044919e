package com.telvovia.stbemu.interfaces.update.models;

import java.util.List;

/**
 * One update offered by the update server.
 */
public class UpdateInfo {
	public int versionCode;
	public String versionName;
	public String platform;
	public List<String> languages;
	public int type;
	public String fileId;
	public List<UpdateNews> news;
}
