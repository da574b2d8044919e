/*
 * Stores each string it receives through setNtpUrl on the ProfileEntity captured at creation,
 * writing to the profile directly.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

final class NtpUrlSaver implements Consumer<String> {
    private final ProfileEntity config;

    private NtpUrlSaver(ProfileEntity config) {
        this.config = config;
    }

    public static Consumer<String> of(ProfileEntity config) { return new NtpUrlSaver(config); }

    @Override
    public void accept(String value) {
        config.setNtpUrl(value);
    }
}
