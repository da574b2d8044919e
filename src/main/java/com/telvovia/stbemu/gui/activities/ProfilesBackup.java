package com.telvovia.stbemu.gui.activities;

import java.util.List;

import com.google.gson.JsonObject;
import com.telvovia.stbemu.database.ProfileEntity;

/**
 * The profiles.json entry of a backup archive: the profiles with their portal data, and the
 * metadata holding the app_version that wrote it.
 */
public class ProfilesBackup {
	public List<ProfileEntity> profiles;
	public JsonObject metadata;
}
