package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.database.ProfileEntity;

import com.b.a.a.e_2;

/**
 * Stateless shared predicate over ProfileEntity. The verdict comes entirely from
 * ProfileListActionProvider.isNotNull, and other types throw ClassCastException.
 */
final class ProfileVisibilityPredicate implements e_2 {

    private static final ProfileVisibilityPredicate INSTANCE = new ProfileVisibilityPredicate();

    private ProfileVisibilityPredicate() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object profile) {
        return ProfileListActionProvider.isNotNull((ProfileEntity) profile);
    }
}
