package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.function.Predicate;
import com.telvovia.stbemu.database.ProfileEntity;

/**
 * Stateless shared predicate over ProfileEntity. The verdict comes entirely from
 * ProfileListActionProvider.hasId, and other types throw ClassCastException.
 */
final class ProfileHasIdPredicate implements Predicate {

    private static final ProfileHasIdPredicate INSTANCE = new ProfileHasIdPredicate();

    private ProfileHasIdPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object profile) {
        return ProfileListActionProvider.hasId((ProfileEntity) profile);
    }
}
