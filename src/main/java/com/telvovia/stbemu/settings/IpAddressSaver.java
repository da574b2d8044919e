/*
 * Stores each string it receives as the IP address of the ProfileEntity captured at creation,
 * calling setIpAddress directly on that entity.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

final class IpAddressSaver implements Consumer<String> {
    private final ProfileEntity config;

    private IpAddressSaver(ProfileEntity config) {
        this.config = config;
    }

    public static Consumer<String> of(ProfileEntity config) { return new IpAddressSaver(config); }

    @Override
    public void accept(String value) {
        config.setIpAddress(value);
    }
}
