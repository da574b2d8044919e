package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;
import com.telvovia.stbemu.database.ProfileEntity;

final class McProxyUrlSupplier implements f_2<String> {
    private final ProfileEntity config;

    private McProxyUrlSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static f_2<String> of(ProfileEntity config) { return new McProxyUrlSupplier(config); }

    @Override
    public String b() {
        return config.getMcProxyUrl();
    }
}
