package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.function.Predicate;
import com.telvovia.stbemu.database.ProfileEntity;

/**
 * Stateless shared predicate over ProfileEntity. The verdict comes entirely from
 * ProfileListActionProvider.isNotNull, and other types throw ClassCastException.
 */
final class ProfileNotNullPredicate implements Predicate {

    private static final ProfileNotNullPredicate INSTANCE = new ProfileNotNullPredicate();

    private ProfileNotNullPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object profile) {
        return ProfileListActionProvider.isNotNull((ProfileEntity) profile);
    }
}
