package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.stb.models.helpers.StbModel;

/**
 * Holds the StbModel captured when the firmware list was built. On each firmware change it
 * rebuilds user agents and resolutions before the new value is stored, and always accepts.
 */
final class FirmwareChangeListener implements Preference.OnPreferenceChangeListener {

    private final ProfileSettingsFragment fragment;
    private final Optional helper;

    private FirmwareChangeListener(ProfileSettingsFragment fragment, Optional helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    public static Preference.OnPreferenceChangeListener create(ProfileSettingsFragment fragment, Optional helper) {
        return new FirmwareChangeListener(fragment, helper);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        fragment.updateUserAgents2((StbModel) helper.get(), (String) value);
        fragment.updateDisplayResolutions((StbModel) helper.get(), (String) value);
        return true;
    }
}
