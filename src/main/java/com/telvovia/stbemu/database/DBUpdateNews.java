package com.telvovia.stbemu.database;

/**
 * The news of an update in one language.
 */
public class DBUpdateNews {

	private Long id;
	private Long updateId;
	private String language;
	private String text;

	public DBUpdateNews() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getUpdateId() {
		return updateId;
	}

	public void setUpdateId(Long updateId) {
		this.updateId = updateId;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * To-one relationship: the update these news belong to.
	 */
	public void setUpdate(DBUpdate update) {
		this.updateId = update == null ? null : update.getId();
	}
}
