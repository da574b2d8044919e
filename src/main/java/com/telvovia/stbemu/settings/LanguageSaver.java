/*
 * Stores each string it receives as the language of the ProfileEntity captured at creation,
 * calling setLanguage directly on that entity.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

final class LanguageSaver implements Consumer<String> {
    private final ProfileEntity config;

    private LanguageSaver(ProfileEntity config) {
        this.config = config;
    }

    public static Consumer<String> of(ProfileEntity config) { return new LanguageSaver(config); }

    @Override
    public void accept(String value) {
        config.setLanguage(value);
    }
}
