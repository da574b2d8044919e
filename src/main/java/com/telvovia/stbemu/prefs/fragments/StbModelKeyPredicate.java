package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Predicate;
import com.telvovia.stbemu.stb.models.helpers.StbModel;

/**
 * Matches the StbModel whose key equals the given key exactly. Input must be an StbModel.
 */
final class StbModelKeyPredicate implements Predicate {
    private final String key;

    private StbModelKeyPredicate(String key) {
        this.key = key;
    }

    public static Predicate of(String key) {
        return new StbModelKeyPredicate(key);
    }

    @Override
    public boolean test(Object input) {
        return ((StbModel) input).getKey().equals(key);
    }
}
