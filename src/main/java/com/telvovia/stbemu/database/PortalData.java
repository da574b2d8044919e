/*
 * Holds one stored key and value of a profile's portal settings, grouped under a section name;
 * ProfileEntity.getPortalDataList loads the rows whose profileId equals the profile's id.
 */
package com.telvovia.stbemu.database;

/**
 * One key-value pair of a profile's portal settings, in a section.
 */
public class PortalData {

	private Long id;
	/**
	 * Links the row to its ProfileEntity; getPortalDataList matches on this value.
	 */
	private Long profileId;
	private String section;
	private String key;
	private String value;

	public PortalData() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getProfileId() {
		return profileId;
	}

	public void setProfileId(Long profileId) {
		this.profileId = profileId;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
