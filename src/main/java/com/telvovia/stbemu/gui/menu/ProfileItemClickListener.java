package com.telvovia.stbemu.gui.menu;

import android.view.MenuItem;

import com.telvovia.stbemu.database.ProfileEntity;

/**
 * Click listener bound to one profile. The boolean from ProfileListActionProvider.onProfileSelected is
 * the click result, and true marks the click as handled.
 */
final class ProfileItemClickListener implements MenuItem.OnMenuItemClickListener {

    private final ProfileListActionProvider provider;

    private final ProfileEntity profile;

    private ProfileItemClickListener(ProfileListActionProvider provider, ProfileEntity profile) {
        this.provider = provider;
        this.profile = profile;
    }

    public static MenuItem.OnMenuItemClickListener create(ProfileListActionProvider provider, ProfileEntity profile) {
        return new ProfileItemClickListener(provider, profile);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ProfileListActionProvider.onProfileSelected(provider, profile, item);
    }
}
