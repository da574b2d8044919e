/*
 * Holds the id and name of a stored remote control layout, with plain getters and setters and no
 * logic.
 */
package com.telvovia.stbemu.database;

/**
 * A remote control layout.
 */
public class RemoteControl {

	private Long id;
	private String name;

	public RemoteControl() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
