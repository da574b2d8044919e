/*
 * Change listener for the portal URL preference that accepts every new value as is; storing it on
 * the profile is left to the fragment's shared-preference callback.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class PortalUrlChangeListener implements Preference.OnPreferenceChangeListener {
    private final ProfileSettingsFragment fragment;

    private PortalUrlChangeListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Preference.OnPreferenceChangeListener create(ProfileSettingsFragment fragment) {
        return new PortalUrlChangeListener(fragment);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
