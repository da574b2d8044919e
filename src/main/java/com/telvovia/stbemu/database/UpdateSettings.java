/*
 * Holds the schedule row for update checks, which UpdateSettingsDao stores in UPDATE_SETTINGS; its
 * fields are plain values with no checks.
 */
package com.telvovia.stbemu.database;

/**
 * When updates are checked: the weekdays (Calendar.DAY_OF_WEEK numbers joined by ":") and the time (HH:mm).
 */
public class UpdateSettings {

	private Long id;
	private String days;
	private String time;
	/**
	 * Both check times are primitive longs: they start at 0, are never null and are always
	 * written, matching the NOT NULL columns in UpdateSettingsDao.
	 */
	private long nextCheckTime;
	private long lastCheckTime;

	public UpdateSettings() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public long getNextCheckTime() {
		return nextCheckTime;
	}

	public void setNextCheckTime(long nextCheckTime) {
		this.nextCheckTime = nextCheckTime;
	}

	public long getLastCheckTime() {
		return lastCheckTime;
	}

	public void setLastCheckTime(long lastCheckTime) {
		this.lastCheckTime = lastCheckTime;
	}
}
