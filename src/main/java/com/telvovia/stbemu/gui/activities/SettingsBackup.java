package com.telvovia.stbemu.gui.activities;

import com.google.gson.JsonObject;
import com.telvovia.stbemu.database.SettingsEntity;

/**
 * The settings.json entry of a backup archive.
 */
public class SettingsBackup {
	public SettingsEntity settings;
	public JsonObject metadata;
}
