/*
 * Adapts ProfileListActionProvider.addProfileItem to an annimon Consumer so it runs once per
 * profile. All profiles in one pass share the provider, submenu, counter and selected id held
 * here, so the counter's state carries across profiles.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.SubMenu;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Per-profile callback that passes each profile to ProfileListActionProvider.addProfileItem, with the
 * captured provider, submenu, shared counter and the current profile id.
 */
final class ProfileListSubMenuConsumer implements Consumer {

    private final ProfileListActionProvider provider;

    private final SubMenu menu;

    private final AtomicInteger counter;

    /**
     * This is a boxed Long, so it can be null. It is passed to addProfileItem unchanged for every
     * profile.
     */
    private final Long selected;

    private ProfileListSubMenuConsumer(ProfileListActionProvider provider, SubMenu menu, AtomicInteger counter, Long selected) {
        this.provider = provider;
        this.menu = menu;
        this.counter = counter;
        this.selected = selected;
    }

    public static Consumer create(ProfileListActionProvider provider, SubMenu menu, AtomicInteger counter, Long selected) {
        return new ProfileListSubMenuConsumer(provider, menu, counter, selected);
    }

    @Override
    public void accept(Object profile) {
        // A non-ProfileEntity argument throws ClassCastException at this cast.
        ProfileListActionProvider.addProfileItem(provider, menu, counter, selected, (ProfileEntity) profile);
    }
}
