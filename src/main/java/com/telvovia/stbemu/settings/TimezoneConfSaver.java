/*
 * Writes each accepted timezone string into the ProfileEntity captured by of() through
 * setTimezone. Every saver made from one profile changes that same entity.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

final class TimezoneConfSaver implements Consumer<String> {
    private final ProfileEntity config;

    private TimezoneConfSaver(ProfileEntity config) {
        this.config = config;
    }

    public static Consumer<String> of(ProfileEntity config) { return new TimezoneConfSaver(config); }

    @Override
    public void accept(String value) {
        config.setTimezone(value);
    }
}
