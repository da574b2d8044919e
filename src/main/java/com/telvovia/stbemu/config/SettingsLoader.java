package com.telvovia.stbemu.config;

import android.content.Context;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.security.AppSetup;

/**
 * Loads the settings the box starts with: a profile is created and made current when no current
 * profile exists.
 */
public class SettingsLoader {

	private final AppSetup appSetup;

	public SettingsLoader(AppSetup appSetup) {
		this.appSetup = appSetup;
	}

	public void load(Context context) {
		if (appSetup.getCurrentProfile() == null) {
			appSetup.setProfileId(appSetup.createProfile(context.getString(R.string.default_profile_name)).getId());
		}
	}
}
