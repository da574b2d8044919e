/*
 * Plain holder for one APP_UPDATE row, read and written by DBUpdateDao through its getters and
 * setters.
 */
package com.telvovia.stbemu.database;

/**
 * An app update the update server offers, for one platform and its languages.
 */
public class DBUpdate {

	/**
	 * Boxed so it can be null before the first insert; the DAO then leaves the id unbound for
	 * SQLite to assign.
	 */
	private Long id;
	/**
	 * versionCode, type and ignored are primitives, so they default to 0 and false and are always
	 * written, matching their NOT NULL columns.
	 */
	private int versionCode;
	private String versionName;
	private String platform;
	private String languages;
	private int type;
	private String fileId;
	private boolean ignored;

	public DBUpdate() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getLanguages() {
		return languages;
	}

	public void setLanguages(String languages) {
		this.languages = languages;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public boolean isIgnored() {
		return ignored;
	}

	public void setIgnored(boolean ignored) {
		this.ignored = ignored;
	}
}
