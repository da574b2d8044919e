package com.telvovia.stbemu.database;

/**
 * A key of a remote control; a key code is stored once per remote control.
 */
public class RemoteControlKey {

	private Long id;
	private Long remoteControlId;
	private String keyName;
	private Integer keyCode;

	public RemoteControlKey() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRemoteControlId() {
		return remoteControlId;
	}

	public void setRemoteControlId(Long remoteControlId) {
		this.remoteControlId = remoteControlId;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public Integer getKeyCode() {
		return keyCode;
	}

	public void setKeyCode(Integer keyCode) {
		this.keyCode = keyCode;
	}
}
