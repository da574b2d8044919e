package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.stb.models.helpers.StbModel;

/**
 * Matches the StbModel whose key equals the given name exactly. Input must be an StbModel.
 */
final class FirmwareKeyPredicate implements com.b.a.a.e_2 {
    private final String name;

    private FirmwareKeyPredicate(String name) {
        this.name = name;
    }

    public static com.b.a.a.e_2 of(String name) {
        return new FirmwareKeyPredicate(name);
    }

    @Override
    public boolean a(Object input) {
        return ((StbModel) input).getKey().equals(name);
    }
}
