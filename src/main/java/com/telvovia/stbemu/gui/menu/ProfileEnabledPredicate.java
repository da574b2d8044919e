package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.database.ProfileEntity;

import com.b.a.a.e_2;

/**
 * Stateless shared predicate over ProfileEntity. The verdict comes entirely from
 * ProfileListActionProvider.hasId, and other types throw ClassCastException.
 */
final class ProfileEnabledPredicate implements e_2 {

    private static final ProfileEnabledPredicate INSTANCE = new ProfileEnabledPredicate();

    private ProfileEnabledPredicate() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object profile) {
        return ProfileListActionProvider.hasId((ProfileEntity) profile);
    }
}
