/*
 * Stores each string it receives through setIpAddrConf on the ProfileEntity captured at creation.
 * The write goes to the profile rather than through PortalSettings.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

final class IpAddrConfSaver implements Consumer<String> {
    private final ProfileEntity config;

    private IpAddrConfSaver(ProfileEntity config) {
        this.config = config;
    }

    public static Consumer<String> of(ProfileEntity config) { return new IpAddrConfSaver(config); }

    @Override
    public void accept(String value) {
        config.setIpAddrConf(value);
    }
}
