package com.telvovia.stbemu.bridge;

import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.portal.mag.device.StbDevice;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.storage.AppSettings2;

/**
 * Keeps the emulated firmware's image strings in the settings row, so the box starts with them.
 */
public class FirmwareUpdater {

	private final AppSetup appSetup;
	private final AppSettings2 repository;

	public FirmwareUpdater(AppSetup appSetup, AppSettings2 repository) {
		this.appSetup = appSetup;
		this.repository = repository;
	}

	public void update(StbDevice firmware) {
		SettingsEntity settings = appSetup.getSettings();
		settings.setImageVersion(firmware.getImageVersion());
		settings.setImageDate(firmware.getImageDate());
		settings.setImageDescription(firmware.getImageDescription());
		repository.update(settings);
	}
}
