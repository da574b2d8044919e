package com.telvovia.stbemu.security;

import java.util.UUID;

import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.database.UpdateSettings;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.playback.control.PlayerController;
import com.telvovia.stbemu.storage.AppSettings2;

/**
 * The app's settings row and its profiles: which profile is current, and new profiles.
 */
public class AppSetup {

	private final AppSettings2 repository;

	public AppSetup(AppSettings2 repository) {
		this.repository = repository;
	}

	public static AppSetup getInstance() {
		return AppComponent.getInstance().getAppSetup();
	}

	public SettingsEntity getSettings() {
		return repository.load(SettingsEntity.class, 1L);
	}

	/**
	 * The update check settings row, stored when first asked for: every day at 03:00.
	 */
	public UpdateSettings getUpdateSettings() {
		UpdateSettings settings = repository.load(UpdateSettings.class, 1L);
		if (settings == null) {
			settings = new UpdateSettings();
			settings.setId(1L);
			settings.setDays("1:2:3:4:5:6:7");
			settings.setTime("03:00");
			repository.insert(settings);
		}
		return settings;
	}

	public ProfileEntity getCurrentProfile() {
		Long id = getSettings().getCurrentProfileId();
		return id == null ? null : repository.load(ProfileEntity.class, id);
	}

	public PlayerController getProfileSettings() {
		return getCurrentProfile();
	}

	public void setProfileId(Long profileId) {
		SettingsEntity settings = getSettings();
		settings.setCurrentProfileId(profileId);
		repository.update(settings);
	}

	/**
	 * Stores a new profile with its own uuid, and the box's MAC address (vendor prefix 00:1A:79) and
	 * serial number taken from it; the first profile becomes the current one.
	 */
	public ProfileEntity createProfile(String name) {
		ProfileEntity profile = new ProfileEntity();
		profile.setUuid(UUID.randomUUID().toString());
		String hex = profile.getUuid().replace("-", "").toUpperCase();
		profile.setMacAddress("00:1A:79:" + hex.substring(0, 2) + ":" + hex.substring(2, 4) + ":" + hex.substring(4, 6));
		profile.setSerialNumber(hex.substring(19));
		profile.setGraphicResolution("tvsystem_res");
		profile.setName(name);
		profile.setTasksData("");
		profile.setPortalUrlEditable(true);
		profile.setMediaPlayer("exo");
		repository.insert(profile);
		if (getSettings().getCurrentProfileId() == null) {
			setProfileId(profile.getId());
		}
		return profile;
	}
}
