/*
 * Rebuilds the user-agent and display-resolution lists on the fragment for a newly chosen firmware
 * key and always accepts the change.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.stb.models.helpers.StbModel;

final class FirmwareChangeListener implements Preference.OnPreferenceChangeListener {

    private final ProfileSettingsFragment fragment;
    private final Optional<StbModel> model;

    private FirmwareChangeListener(ProfileSettingsFragment fragment, Optional<StbModel> model) {
        this.fragment = fragment;
        this.model = model;
    }

    public static Preference.OnPreferenceChangeListener create(ProfileSettingsFragment fragment, Optional<StbModel> model) {
        return new FirmwareChangeListener(fragment, model);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        // model.get() cannot fail here, since updateFirmwares builds this listener only after
        // finding the model; it runs before the new value is stored.
        fragment.updateUserAgents(model.get(), (String) value);
        fragment.updateDisplayResolutions(model.get(), (String) value);
        return true;
    }
}
