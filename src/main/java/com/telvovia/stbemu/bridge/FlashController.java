package com.telvovia.stbemu.bridge;

import com.telvovia.stbemu.settings.Store;

/**
 * The emulated box's flash: a command reads its value from the box's rdir settings.
 */
public class FlashController {

	private final Store rdir;

	public FlashController(Store rdir) {
		this.rdir = rdir;
	}

	public int execute(String command) {
		return rdir.getInt(command);
	}
}
