package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.function.Predicate;
import com.telvovia.stbemu.database.ProfileEntity;

/**
 * Stateless shared predicate over ProfileEntity. The verdict comes entirely from
 * ProfileListActionProvider.isNotNull, and other types throw ClassCastException.
 */
final class ProfileVisibilityPredicate implements Predicate {

    private static final ProfileVisibilityPredicate INSTANCE = new ProfileVisibilityPredicate();

    private ProfileVisibilityPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object profile) {
        return ProfileListActionProvider.isNotNull((ProfileEntity) profile);
    }
}
