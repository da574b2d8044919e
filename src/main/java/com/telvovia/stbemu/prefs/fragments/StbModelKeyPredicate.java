package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Predicate;
import com.telvovia.stbemu.stb.models.helpers.StbModel;

/**
 * Matches the StbModel whose key equals the given name exactly. Input must be an StbModel.
 */
final class FirmwareKeyPredicate implements Predicate {
    private final String name;

    private FirmwareKeyPredicate(String name) {
        this.name = name;
    }

    public static Predicate of(String name) {
        return new FirmwareKeyPredicate(name);
    }

    @Override
    public boolean test(Object input) {
        return ((StbModel) input).getKey().equals(name);
    }
}
