/*
 * Holds the single global settings row and the accessors that the DaoSession interface exposes to
 * other parts of the program. The AppComponent constructor inserts it with id 1, aspect ratio 0,
 * auto start and remote control off and port 9999 when no row with id 1 exists. Most fields are
 * plain nullable values; isRemoteControlEnabled and getDeviceName are derived from the stored
 * remote control fields.
 */
package com.telvovia.stbemu.database;

/**
 * The global settings row (id 1); also reached as DaoSession.
 */
public class SettingsEntity implements DaoSession {

	private Long id;
	/**
	 * Id of a ProfileEntity; nothing here checks that such a profile exists.
	 */
	private Long currentProfileId;
	private Boolean autoStartOnBoot;
	private String language;
	private Integer aspectRatio;
	private String updatePath;
	private Boolean remoteControlEnabled;
	private String remoteControlName;
	private Integer remoteControlPort;
	private String remoteKey;
	private String providersUrl;
	private String updatesUrl;
	/**
	 * When imageVersion is set, AppComponent.getDevice copies the version, date and description of
	 * these three fields into each profile's StbDevice, even where the date or description is
	 * null.
	 */
	private String imageVersion;
	private String imageDate;
	private String imageDescription;

	public SettingsEntity() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public Long getCurrentProfileId() {
		return currentProfileId;
	}

	public void setCurrentProfileId(Long currentProfileId) {
		this.currentProfileId = currentProfileId;
	}

	@Override
	public Boolean getAutoStartOnBoot() {
		return autoStartOnBoot;
	}

	public void setAutoStartOnBoot(Boolean autoStartOnBoot) {
		this.autoStartOnBoot = autoStartOnBoot;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@Override
	public Integer getAspectRatio() {
		return aspectRatio;
	}

	@Override
	public void setAspectRatio(Integer aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	@Override
	public String getUpdatePath() {
		return updatePath;
	}

	@Override
	public void setUpdatePath(String updatePath) {
		this.updatePath = updatePath;
	}

	@Override
	public Boolean getRemoteControlEnabled() {
		return remoteControlEnabled;
	}

	public void setRemoteControlEnabled(Boolean remoteControlEnabled) {
		this.remoteControlEnabled = remoteControlEnabled;
	}

	@Override
	public String getRemoteControlName() {
		return remoteControlName;
	}

	public void setRemoteControlName(String remoteControlName) {
		this.remoteControlName = remoteControlName;
	}

	@Override
	public Integer getRemoteControlPort() {
		return remoteControlPort;
	}

	public void setRemoteControlPort(Integer remoteControlPort) {
		this.remoteControlPort = remoteControlPort;
	}

	public String getRemoteKey() {
		return remoteKey;
	}

	public void setRemoteKey(String remoteKey) {
		this.remoteKey = remoteKey;
	}

	public String getProvidersUrl() {
		return providersUrl;
	}

	public void setProvidersUrl(String providersUrl) {
		this.providersUrl = providersUrl;
	}

	public String getUpdatesUrl() {
		return updatesUrl;
	}

	public void setUpdatesUrl(String updatesUrl) {
		this.updatesUrl = updatesUrl;
	}

	public String getImageVersion() {
		return imageVersion;
	}

	public void setImageVersion(String imageVersion) {
		this.imageVersion = imageVersion;
	}

	public String getImageDate() {
		return imageDate;
	}

	public void setImageDate(String imageDate) {
		this.imageDate = imageDate;
	}

	public String getImageDescription() {
		return imageDescription;
	}

	public void setImageDescription(String imageDescription) {
		this.imageDescription = imageDescription;
	}

	public boolean isRemoteControlEnabled() {
		// Boolean.TRUE.equals turns a null field into false, so callers need no null check, unlike
		// getRemoteControlEnabled, which can return null.
		return Boolean.TRUE.equals(remoteControlEnabled);
	}

	/**
	 * The name the box announces on the LAN.
	 */
	public String getDeviceName() {
		// Returns the same field as getRemoteControlName, so setting the remote control name also
		// sets this; null when no name was set.
		return remoteControlName;
	}
}
