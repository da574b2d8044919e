package com.telvovia.stbemu.database;

/**
 * The global settings row as the app's parts inject it; SettingsEntity is the stored row itself.
 */
public interface DaoSession {

	Long getCurrentProfileId();

	Boolean getAutoStartOnBoot();

	Integer getAspectRatio();

	void setAspectRatio(Integer aspectRatio);

	String getUpdatePath();

	void setUpdatePath(String updatePath);

	Boolean getRemoteControlEnabled();

	String getRemoteControlName();

	Integer getRemoteControlPort();
}
