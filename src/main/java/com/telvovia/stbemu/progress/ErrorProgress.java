package com.telvovia.stbemu.progress;

import com.telvovia.stbemu.interfaces.update.UpdateManager;

/**
 * A download event telling of an error; its message is what is shown.
 */
public class ErrorProgress implements UpdateManager.Progress {
	private final String message;

	public ErrorProgress(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
