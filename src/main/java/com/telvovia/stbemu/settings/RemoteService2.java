package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class RemoteService2 implements Supplier<String> {
    private final ProfileEntity config;

    private RemoteService2(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new RemoteService2(config); }

    @Override
    public String get() {
        return config.getVideoMode();
    }
}
