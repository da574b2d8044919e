package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;
import com.telvovia.stbemu.database.ProfileEntity;

final class SerialSupplier implements f_2<String> {
    private final ProfileEntity config;

    private SerialSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static f_2<String> of(ProfileEntity config) { return new SerialSupplier(config); }

    @Override
    public String b() {
        return config.getSerialNumber();
    }
}
